package app.icon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * Builds a title row's icon from an image file on the sdcard or from a drawable resource of the
 * given context.
 */
public class IconDrawableFactory {

    /**
     * The file fileUrl/fileName is used when both are given, otherwise the drawable named
     * resourceName. Returns null when no image is found, so the caller hides its icon.
     */
    public static StateListDrawable createStateListDrawable(Context context, String fileUrl, String fileName, String resourceName) {
        Drawable drawable = null;
        if (StringUtils.isNotBlank(fileUrl) && StringUtils.isNotBlank(fileName)) {
            File file = new File(fileUrl, fileName);
            if (file.isFile()) {
                drawable = Drawable.createFromPath(file.getAbsolutePath());
            }
        } else if (StringUtils.isNotBlank(resourceName)) {
            int id = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
            if (id != 0) {
                drawable = context.getResources().getDrawable(id);
            }
        }
        if (drawable == null) {
            return null;
        }
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{}, drawable);
        return stateListDrawable;
    }
}
