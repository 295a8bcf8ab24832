package app.ui;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.icon.IconDrawableFactory;
import app.setup.AppConfig;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.rwplugin.R;

import data.model.WdTitle;

import java.util.List;

/**
 * Left-hand list of WdTitle rows. The row at the selector's current index is drawn in the checked
 * style.
 */
public class LeftListAdapter extends ArrayAdapter<WdTitle> {
    private Context context;
    private PageIndexProvider selector;

    public LeftListAdapter(Context context, List<WdTitle> objects, PageIndexProvider selector) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context, 0, objects);
        this.context = context;
        this.selector = selector;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WdTitle item = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ItemViewHolder viewHolder; // view lookup cache stored in tag
        View view;
        if (convertView == null) {
            // If there's no view to re-use, inflate a brand new view for row
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_child_left_list_item, parent, false);
            viewHolder = new ItemViewHolder(view);
            // Cache the viewHolder object inside the fresh view
            view.setTag(viewHolder);
        } else {
            // View is being recycled, retrieve the viewHolder object from tag
            view = convertView;
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        final String fileUrl = item.getFileUrl();
        final String fileName = item.getFileName();
        final String resourceName = item.getResourceName();

        // A null drawable hides the icon, and setBackground(null) below also clears whatever a
        // recycled row still showed.
        StateListDrawable stateListDrawable = IconDrawableFactory.createStateListDrawable(context, fileUrl, fileName, resourceName);
        if (stateListDrawable == null) {
            viewHolder.icon.setVisibility(View.GONE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
        }
        viewHolder.icon.setBackground(stateListDrawable);

        // Populate the data into the template view using the data object
        viewHolder.title.setText(item.getWdmc());


        // Both branches set background and text colour, so a recycled row never keeps the previous
        // row's selection look.
        if (selector.getCurrentIndex() == position) {
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.fragment_left_item_background_checked));
            // 标题颜色
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.rw_left_listitem_checked_textcolor));
            // In test mode the same resource names are registered with the skin manager for this
            // view and title.
            if (AppConfig.testMode) {
                // 主题皮肤
                SkinManager.getInstance().setSkinAttribute(view, "background", "fragment_left_item_background_checked");
                // 标题颜色
                SkinManager.getInstance().setSkinAttribute(viewHolder.title, "textColor", "rw_left_listitem_checked_textcolor");
            }
        } else {
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.fragment_left_item_background_unchecked));
            // 标题颜色
            viewHolder.title.setTextColor(context.getResources().getColor(R.color.rw_left_listitem_unchecked_textcolor));
            if (AppConfig.testMode) {
                // 主题皮肤
                SkinManager.getInstance().setSkinAttribute(view, "background", "fragment_left_item_background_unchecked");
                // 标题颜色
                SkinManager.getInstance().setSkinAttribute(viewHolder.title, "textColor", "rw_left_listitem_unchecked_textcolor");
            }
        }

        // Runs after the per-row attributes are registered, so the skin covers this row's current
        // selection state.
        if (AppConfig.testMode) {
            SkinManager.getInstance().isSkinTag(AppConfig.skinTag);
            SkinManager.getInstance().applySkin(view);
        }

        // Return the completed view to render on screen
        return view;
    }
}
