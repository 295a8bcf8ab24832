/*
 * Pager adapter that shows a fixed list of views and takes tab titles from a separately supplied
 * WdTitle list, matched by position.
 */
package app.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import data.model.WdTitle;

import java.util.List;

public class TitledPageAdapter extends PagerAdapter {
    private List<View> views;
    private List<WdTitle> titles;

    public TitledPageAdapter(List<View> views) {
        this.views = views;
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs setTitles to have been called with at least as many titles as views; otherwise
        // titles is null or the index is out of range.
        return titles.get(position).getWdmc();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    public void setTitles(List<WdTitle> titles) {
        // Notifies so the pager refreshes its titles.
        this.titles = titles;
        notifyDataSetChanged();
    }

}
