package com.jalroria.android.rwplugin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalroria.android.rwplugin.R;
import com.jalroria.android.rwplugin.view.WaveProgressView;

/**
 * Binds layout views into the fragment fields and wires the two click handlers. reset() clears the
 * references again.
 */
public class StatisticsPageFragment$$ViewInjector<T extends StatisticsPageFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View clickView;
        View view;

        view = (View) finder.findRequiredView(source, R.id.card_name, "field 'card_name'");
        target.card_name = (TextView) finder.castView(view, R.id.card_name, "field 'card_name'");

        view = (View) finder.findRequiredView(source, R.id.wave_progress,
                "field 'wave_progress'");
        target.wave_progress = (WaveProgressView) finder.castView(view, R.id.wave_progress, "field 'wave_progress'");

        view = (View) finder.findRequiredView(source, R.id.statistics_log, "field 'statistics_log' and method 'onClickIconPicture'");
        target.statistics_log = (ImageView) finder.castView(view, R.id.statistics_log, "field 'statistics_log'");
        clickView = view;
        // The debouncing listener keeps a fast double tap from running the handler twice.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickIconPicture();
            }
        });

        view = (View) finder.findRequiredView(source, R.id.statistics_icon,
                "field 'statistics_icon'");
        target.statistics_icon = (ImageView) finder.castView(view, R.id.statistics_icon, "field 'statistics_icon'");

        // This container is bound only for its click and has no field.
        view = (View) finder.findRequiredView(source, R.id.mine_plan_linear_layout, "method 'onOpenMinePlan'");
        clickView = view;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenMinePlan();
            }
        });
    }

    @Override
    public void reset(T target) {
        // After reset these fields are null, so no method that touches them may run afterwards.
        target.card_name = null;
        target.wave_progress = null;
        target.statistics_log = null;
        target.statistics_icon = null;
    }
}
