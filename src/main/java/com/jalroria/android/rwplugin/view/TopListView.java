package com.jalroria.android.rwplugin.view;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.ui.LeftListAdapter;
import app.ui.PageIndexProvider;
import data.model.WdTitle;

import java.util.List;

/**
 * Row of titles along the top, drawn with the left list's rows. The row at getCurrentIndex is
 * drawn checked.
 */
public class TopListView implements View.OnClickListener, PageIndexProvider {

    private List<WdTitle> titles;
    private HorizontalScrollView rootView;
    private LinearLayout rowContainer;
    private LeftListAdapter adapter;

    private TitleSelectListener listener;

    /**
     * Starts at 0, so setListener reports the first title straight away.
     */
    private int selectedIndex = 0;

    public TopListView(Context context, List<WdTitle> wdTitles) {
        titles = wdTitles;
        rootView = new HorizontalScrollView(context);
        rowContainer = new LinearLayout(context);
        rowContainer.setOrientation(LinearLayout.HORIZONTAL);
        rootView.addView(rowContainer);
        adapter = new LeftListAdapter(context, titles, this);
        bindRows();
    }

    /**
     * Builds one row per title, so the rows show the current selection.
     */
    private void bindRows() {
        rowContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, rowContainer);
            row.setOnClickListener(this);
            rowContainer.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public int getCurrentIndex() {
        return selectedIndex;
    }

    /**
     * Fires onItemSelected at once for the current title, as LeftListView does.
     */
    public void setListener(TitleSelectListener l) {
        listener = l;

        listener.onItemSelected(titles.get(selectedIndex));
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View row) {
        selectedIndex = rowContainer.indexOfChild(row);
        bindRows();

        listener.onItemSelected(titles.get(selectedIndex));
    }
}
