/*
 * Binds four views of SimpleStatisticsFragment to its fields by resource ID and wires two of them,
 * the no-data tip and the "more" view, to the fragment's click handlers. reset clears the same
 * four fields.
 */
package com.jalroria.android.rwplugin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalroria.android.rwplugin.R;

public class SimpleStatisticsFragment$$ViewInjector<T extends SimpleStatisticsFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        // 绑定控件
        target.tab_view = finder.castView(finder.findRequiredView(source, R.id.tab_view, "field 'tab_view'"), R.id.tab_view, "field 'tab_view'");
        // The same View reference serves both the field and the listener. findRequiredView fails
        // if the ID is absent, and its message names both the field and the method.
        View view = finder.findRequiredView(source, R.id.not_data_tip, "field 'not_data_tip' and method 'onClickDataTip'");
        target.not_data_tip = finder.castView(view, R.id.not_data_tip, "field 'not_data_tip'");
        // DebouncingOnClickListener drops rapid repeat clicks, so onClickDataTip does not run
        // twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDataTip();
            }
        });
        target.simple_statistics_view_page = finder.castView(finder.findRequiredView(source, R.id.simple_statistics_view_page, "field 'simple_statistics_view_page'"), R.id.simple_statistics_view_page, "field 'simple_statistics_view_page'");
        View view2 = finder.findRequiredView(source, R.id.more_rw, "field 'more_rw' and method 'onClickMoreRw'");
        target.more_rw = finder.castView(view2, R.id.more_rw, "field 'more_rw'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMoreRw();
            }
        });
    }

    /**
     * Nulling the fields drops the fragment's references to the views once they are unbound.
     */
    @Override
    public void reset(T target) {
        target.tab_view = null;
        target.not_data_tip = null;
        target.simple_statistics_view_page = null;
        target.more_rw = null;
    }

}
