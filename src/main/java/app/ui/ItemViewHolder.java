/*
 * Caches the icon, title and container views of a left-list row; LeftListAdapter keeps it in the
 * row's tag so recycled rows skip findViewById.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalroria.android.rwplugin.R;

class ItemViewHolder {
    ImageView icon;
    TextView title;
    LinearLayout container;

    public ItemViewHolder(View view) {
        icon = (ImageView) view.findViewById(R.id.rw_image_id);
        title = (TextView) view.findViewById(R.id.rw_title_id);
        container = (LinearLayout) view.findViewById(R.id.left_list_item_linear_layout);
    }
}
