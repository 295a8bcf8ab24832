/*
 * Binds the views of a StatisticsPageFragment layout to its fields and click handlers. inject
 * looks up each view by id, casts it into the target's field, and hooks debounced clicks on
 * statistics_log and mine_plan_linear_layout to onClickIconPicture and onOpenMinePlan. reset
 * clears the stored fields again.
 */
package com.jalroria.android.rwplugin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalroria.android.rwplugin.R;

public class StatisticsPageFragment$$ViewInjector<T extends StatisticsPageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The text given to findRequiredView only labels the
        // error raised when that id is missing from the layout.
        View view;

        view = finder.findRequiredView(source, R.id.card_name, "field 'card_name'");
        target.card_name = finder.castView(view, R.id.card_name, "field 'card_name'");

        view = finder.findRequiredView(source, R.id.wave_progress,
                "field 'wave_progress'");
        target.wave_progress = finder.castView(view, R.id.wave_progress, "field 'wave_progress'");

        view = finder.findRequiredView(source, R.id.statistics_log, "field 'statistics_log' and method 'onClickIconPicture'");
        target.statistics_log = finder.castView(view, R.id.statistics_log, "field 'statistics_log'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickIconPicture();
            }
        });

        view = finder.findRequiredView(source, R.id.statistics_icon,
                "field 'statistics_icon'");
        target.statistics_icon = finder.castView(view, R.id.statistics_icon, "field 'statistics_icon'");

        // This view only gets a listener and is never stored, so reset has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.mine_plan_linear_layout, "method 'onOpenMinePlan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenMinePlan();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.card_name = null;
        target.wave_progress = null;
        target.statistics_log = null;
        target.statistics_icon = null;
    }
}
