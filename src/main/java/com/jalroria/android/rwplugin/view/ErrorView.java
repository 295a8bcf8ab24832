/*
 * Inflates a single-message error panel, writes the given message in 21sp text and exposes the
 * inflated view through getRootView. All of this happens in the constructor.
 */
package com.jalroria.android.rwplugin.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalroria.android.commonlibrary.util.TextSizeManager;
import com.jalroria.android.rwplugin.R;

public class ErrorView {

    private Context context;

    private View rootView;
    private TextView tipText;

    public ErrorView(Context context, String message) {

        this.context = context;

        showTip(message);

    }

    private void showTip(String message) {

        rootView = View.inflate(context, R.layout.layout_child_main_error, null);

        tipText = (TextView) rootView.findViewById(R.id.error_tip);
        // The 21sp size from TextSizeManager replaces whatever size the layout gives error_tip.
        TextSizeManager.getInstance().setTextSize21sp(tipText, context);
        tipText.setText(message);

    }

    public View getRootView() {
        return rootView;
    }

}
