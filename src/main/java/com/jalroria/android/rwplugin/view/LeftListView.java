/*
 * Builds the left-hand title list. It inflates a ListView, binds a LeftListAdapter over the titles
 * and remembers the last clicked row. Both setListener and every row click pass the selected
 * WdTitle to the TitleSelectListener.
 */
package com.jalroria.android.rwplugin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.ui.PageIndexProvider;
import app.ui.LeftListAdapter;
import com.jalroria.android.rwplugin.R;
import data.model.WdTitle;

import java.util.List;

/**
 * Left list of titles. The adapter reads getCurrentIndex back through PageIndexProvider to mark the
 * current row.
 */
public class LeftListView implements AdapterView.OnItemClickListener, PageIndexProvider {

    private List<WdTitle> titles;
    private Context context;
    private LayoutInflater inflater;
    private View rootView;
    private ListView listView;
    private LeftListAdapter adapter;

    private TitleSelectListener listener;

    /**
     * Starts at row 0, so the first title counts as selected before any click.
     */
    private int selectedIndex = 0;

    /**
     * 初始化左侧列表项
     */
    public LeftListView(Context context, List<WdTitle> wdTitles) {

        this.context = context;
        // The list is held by reference; the adapter and both callbacks index into this same list.
        titles = wdTitles;

        initViews();
        bindAdapter();
    }

    /**
     * 初始化所有的View
     */
    private void initViews() {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = inflater.inflate(R.layout.layout_child_left_list_view, null, false);

        listView = (ListView) rootView.findViewById(R.id.left_title_list);

    }

    private void bindAdapter() {
        adapter = new LeftListAdapter(context, titles, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * 提供给跟Adapter交互获取当前被选择项的index
     */
    @Override
    public int getCurrentIndex() {
        return selectedIndex;
    }

    public void setListener(TitleSelectListener l) {
        listener = l;

        // Fires at once with the current selection, so setting the listener reports row 0 right
        // away. This needs a non-null listener and a non-empty title list, or the call throws.
        getListener().onItemSelected(titles.get(selectedIndex));

    }

    public View getRootView() {
        return rootView;
    }

    public TitleSelectListener getListener() {
        return listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int index, long id) {

        // Stored before the callback, so getCurrentIndex already returns the new row inside it.
        // Clicks before setListener throw.
        selectedIndex = index;

        getListener().onItemSelected(titles.get(index));
    }

}
