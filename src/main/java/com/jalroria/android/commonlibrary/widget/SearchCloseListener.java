/*
 * Click listener for the action bar's search close button; each click calls the holder's
 * showSearchButton.
 */
package com.jalroria.android.commonlibrary.widget;

import android.view.View;

class SearchCloseListener implements View.OnClickListener {
    final ActionBarHolder holder;

    SearchCloseListener(ActionBarHolder holder) {
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        holder.showSearchButton();
    }
}
