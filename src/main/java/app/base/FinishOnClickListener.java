/*
 * Return-control listener: a click finishes the activity currently hosting the given
 * ActionBarFragment.
 */
package app.base;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final ActionBarFragment fragment;

    FinishOnClickListener(ActionBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
