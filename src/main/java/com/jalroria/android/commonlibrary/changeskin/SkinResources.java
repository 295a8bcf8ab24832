/*
 * Looks up skin resources by name in one Resources object for one package, adding "_" plus the
 * suffix when one is set. Each getter resolves the name with getIdentifier, which returns 0 when
 * nothing matches, and reading id 0 throws NotFoundException. All getters but getColor turn that
 * into a default (false, "", null or 0), which callers read as not found.
 */
package com.jalroria.android.commonlibrary.changeskin;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * 皮肤资源包的管理类
 */
public class SkinResources {
    private Resources resources;
    private String packageName;
    private String suffix;

    public SkinResources(Resources res, String packageName, String suffix) {
        this.resources = res;
        this.packageName = packageName;
        // Null becomes "", so withSuffix leaves names unchanged.
        this.suffix = suffix == null ? "" : suffix;
    }

    public boolean getBoolean(String resName) {
        try {
            String resourceName = withSuffix(resName);
            int resId = resources.getIdentifier(resourceName, "bool", packageName);
            return resources.getBoolean(resId);
        } catch (Resources.NotFoundException e) {
            return false;
        }

    }

    /**
     * Unlike getBoolean, tells a missing bool ("") apart from a false one ("false").
     */
    public String getBooleanString(String resName) {
        try {
            String resourceName = withSuffix(resName);
            int resId = resources.getIdentifier(resourceName, "bool", packageName);
            return String.valueOf(resources.getBoolean(resId));
        } catch (Resources.NotFoundException e) {
            return "";
        }

    }

    public Drawable getDrawable(String resName) {
        try {
            String resourceName = withSuffix(resName);
            int resId = resources.getIdentifier(resourceName, "drawable", packageName);
            return resources.getDrawable(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public float getDimension(String resName) {
        try {
            String resourceName = withSuffix(resName);
            int resId = resources.getIdentifier(resourceName, "dimen", packageName);
            // The result is in pixels; a missing dimen gives 0, the same as a real zero.
            return resources.getDimension(resId);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    public String getString(String resName) {
        try {
            String resourceName = withSuffix(resName);
            int resId = resources.getIdentifier(resourceName, "string", packageName);
            return resources.getString(resId);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    public int getColor(String resName) {
        String resourceName = withSuffix(resName);
        int resId = resources.getIdentifier(resourceName, "color", packageName);
        // No catch: a missing color throws to the caller, and BACKGROUND catches it.
        return resources.getColor(resId);
    }

    public ColorStateList getColorStateList(String resName) {
        try {
            String resourceName = withSuffix(resName);
            int resId = resources.getIdentifier(resourceName, "color", packageName);
            return resources.getColorStateList(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private String withSuffix(String resName) {
        // E.g. suffix "dark" turns "bg_main" into "bg_main_dark".
        return TextUtils.isEmpty(suffix) ? resName : resName + "_" + suffix;
    }
}
