/*
 * Pager adapter over a fixed list of views that tags each page with its position, so a data-set
 * change rebuilds only the page at the provider's current index.
 */
package app.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class IndexedPageAdapter extends PagerAdapter {
    private List<View> views;
    private PageIndexProvider indexProvider;

    public IndexedPageAdapter(List<View> views, PageIndexProvider indexProvider) {
        this.views = views;
        this.indexProvider = indexProvider;
    }

    public void clearViews(ViewGroup container) {

        container.removeAllViews();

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
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // The tag is read back as an Integer by getItemPosition.
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal failures are printed, not thrown.
        try {
            container.removeView(views.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemPosition(Object object) {
        // E.g. with current index 2, the page tagged 2 reports POSITION_NONE and is destroyed and
        // re-instantiated on notifyDataSetChanged, while every other page stays.
        View view = (View) object;
        if (indexProvider.getCurrentIndex() == (Integer) view.getTag()) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
