package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;
import com.jalroria.android.commonlibrary.util.TextSizeManager;
import com.jalroria.android.rwplugin.R;

/**
 * Spinner adapter over ContentValues rows, each shown by its CXMLMC value. It starts empty; rows
 * are added through the ArrayAdapter methods.
 */
public class ContentSpinnerAdapter extends ArrayAdapter<ContentValues> {
    public ContentSpinnerAdapter(Context context) {
        // Resource id 0 is passed because both views inflate their own layouts.
        super(context, 0);
    }

    /**
     * Builds a dropdown row. Every item must hold a non-null CXMLMC value, since its toString
     * result is shown.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        SpinnerViewHolder viewHolder; // view lookup cache stored in tag
        View view;
        if (convertView == null) {
            // If there's no view to re-use, inflate a brand new view for row
            view = LayoutInflater.from(getContext()).inflate(R.layout.common_spinner_item_dropdown_no_key, parent, false);
            viewHolder = new SpinnerViewHolder(view);
            // The skin is applied only when a row is first inflated; recycled rows keep the skin
            // they were given then.
            SkinManager.getInstance().applySkin(view);
            // Cache the viewHolder object inside the fresh view
            view.setTag(viewHolder);

        } else {
            // View is being recycled, retrieve the viewHolder object from tag
            view = convertView;
            viewHolder = (SpinnerViewHolder) convertView.getTag();
        }

        // Get the data item for this position
        ContentValues values = getItem(position);
        // Populate the data into the template view using the data object
        viewHolder.label.setText(values.get("CXMLMC").toString());
        // Text size is set on every bind, so recycled rows get it as well as fresh ones.
        TextSizeManager.getInstance().setTextSize21sp(viewHolder.label, getContext());
        // Return the completed view to render on screen
        return view;
    }

    /**
     * Builds the collapsed selection view with the same binding rules as the dropdown rows, but a
     * different layout.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        SpinnerViewHolder viewHolder; // view lookup cache stored in tag
        View view;
        if (convertView == null) {
            // If there's no view to re-use, inflate a brand new view for row
            view = LayoutInflater.from(getContext()).inflate(R.layout.common_spinner_item_no_key, parent, false);
            // Forces full width and wrapped height, replacing the params generated from the parent
            // during inflation.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            viewHolder = new SpinnerViewHolder(view);
            SkinManager.getInstance().applySkin(view);
            // Cache the viewHolder object inside the fresh view
            view.setTag(viewHolder);

        } else {
            // View is being recycled, retrieve the viewHolder object from tag
            view = convertView;
            viewHolder = (SpinnerViewHolder) convertView.getTag();
        }

        // Get the data item for this position
        ContentValues values = getItem(position);
        // Populate the data into the template view using the data object
        viewHolder.label.setText(values.get("CXMLMC").toString());
        TextSizeManager.getInstance().setTextSize21sp(viewHolder.label, getContext());
        return view;
    }
}
