/*
 * Caches a spinner row's label TextView; ContentSpinnerAdapter keeps it in the row's tag.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.jalroria.android.rwplugin.R;

class SpinnerViewHolder {
    TextView label;

    public SpinnerViewHolder(View view) {
        label = (TextView) view.findViewById(R.id.spinner_item_value);
    }
}
