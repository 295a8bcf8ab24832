/*
 * Keeps the skin settings and applies skin resources to views through tags stored on each view.
 * init, or applySkinPackage for another installed package, sets the static context, builds the
 * SkinResources and reads the switches from bool resources; until then changeSkinEnabled is false
 * and nothing is applied. setSkinAttribute records an attr:entry pair in a "skin#attr:entry;..."
 * string under the IdRes.skin_tag key and applies it at once, while applySkin walks a view tree
 * and reapplies every recorded pair. Each pair goes to the SkinAttrType whose name matches.
 */
package com.jalroria.android.commonlibrary.changeskin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.jalroria.android.commonlibrary.util.TextSizeManager;

import app.resource.IdRes;

import org.apache.commons.lang3.StringUtils;

/**
 * 类功能描述: 皮肤管理类
 */
public class SkinManager {
    /**
     * Read from the is_change_skin bool by init; while false, applySkin and setSkinAttribute do
     * nothing and getSkinDrawable returns null.
     */
    public static boolean changeSkinEnabled = false;//是否开启换肤功能
    public static boolean useNewSkin = false;//是否启用新皮肤的资源
    /**
     * Added as "_" plus this value to every resource name looked up; null means no suffix.
     */
    private static String skinSuffix; //指定皮肤内容
    /**
     * 是否检测平板还是手机
     */
    public static boolean judgePadOrPhone = true;
    /**
     * 是否是平板
     */
    public static boolean isPad = true;
    private static SkinManager instance = null;

    /**
     * 换肤功能使用的应用上下文
     */
    public static Context appContext;
    private static SkinResources skinResources = null;

    /**
     * 初始化换肤功能
     */
    public static boolean skinInitialized = false;
    /**
     * True while applySkinPackage runs init, so init skips the TextSizeManager setup that
     * applySkinPackage then does with the activity.
     */
    public boolean loadingPackage = false;

    /**
     * Creates the shared instance on the first call.
     */
    public static SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    /**
     * 根据换肤属性类型生成新的tag值
     */
    private String buildSkinTag(String tag, String attrName, String entryName) {
        // The tag is rebuilt, not edited: each saved pair is copied, the one with the same
        // attribute takes the new entry, and pairs without exactly one colon are dropped. E.g.
        // "skin#textColor:c1;background:b1;" with textColor and c2 gives
        // "skin#textColor:c2;background:b1;"; with src and s1 it gives the old pairs plus
        // "src:s1;". Names holding '#', ';' or ':' split wrongly.
        String newTag = "skin#";
        boolean updated = false;
        if (!tag.equals("")) {
            if (isSkinTag(tag)) {
                String[] attrs = tag.split("#")[1].split(";");
                for (String attr : attrs) {
                    String[] tags = attr.split(":");
                    if (tags.length == 2) {
                        String savedAttrName = tags[0];
                        String savedEntryName = tags[1];
                        if (savedAttrName.equals(attrName)) {
                            savedEntryName = entryName;
                            updated = true;
                        }
                        newTag += savedAttrName + ":" + savedEntryName + ";";
                    }
                }
            }
        }
        if (!updated) {
            newTag += attrName + ":" + entryName + ";";
        }
        return newTag;
    }

    /**
     * 应用皮肤标签
     */
    private void applySkinTag(View view, String[] tags) {
        // tags[1] is everything after the single '#', e.g. "background:b1;textColor:c1;"; entries
        // that do not split into exactly two parts are skipped.
        String[] attrs = tags[1].split(";");
        for (String attr : attrs) {
            String[] values = attr.split(":");
            if (values.length == 2) {
                applyAttribute(getSkinResources(), view, values[0], values[1]);
            }
        }
    }

    public static boolean isLargeScreen(Context context) {
        // Masks out the size bits of screenLayout; large and xlarge both compare at or above
        // SCREENLAYOUT_SIZE_LARGE.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private void applyAttribute(SkinResources skinResources, View view, String attrName, String entryName) {
        try {
            // Null when init has not set appContext; then nothing is applied.
            if (skinResources == null) {
                return;
            }
            // Each check compares attrName with one constant's name and applies it on a match; the
            // names are distinct, so at most one applies. A new SkinAttrType constant must be
            // added to this chain too, or its tags are ignored. Exceptions from apply end in the
            // catch below.
            if (applyAttributeType(SkinAttrType.BACKGROUND, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.TEXTCOLOR, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.TEXTCOLORHINT, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.SRC, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.BUTTON, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.LAYOUTWIDTH, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.LAYOUTHEIGHT, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.TEXTSIZE, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.TEXT_SIZE_EXT, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.TEXT_SIZE_IN_CURRENT_TEXTSIZE_STYLE, skinResources, view, attrName,
                    entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.TEXT, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.DRAWABLESTART, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.DRAWABLELEFTA, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.DRAWABLELEFTABIG, skinResources, view, attrName, entryName)) {
                return;
            }
            if (applyAttributeType(SkinAttrType.DRAWABLETOP, skinResources, view, attrName, entryName)) {
                return;
            }

            if (applyAttributeType(SkinAttrType.DIVIDER, skinResources, view, attrName, entryName)) {
                return;
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * 根据属性名称与属性类型进行上色，成功返回true
     */
    private boolean applyAttributeType(SkinAttrType skinAttrType, SkinResources skinResources, View view,
            String attrName, String entryName) {
        if (skinAttrType.getAttrName().equals(attrName)) {
            skinAttrType.apply(view, entryName, skinResources);
            return true;
        }
        return false;
    }

    /**
     * 递归生成换肤View
     */
    private void applySkinRecursive(View view) {
        try {
            // shouldTraverse applies the tag of a non-group view itself, so a leaf root is skinned
            // by that call alone; a group has its own tag applied here, then its children are
            // visited.
            if (shouldTraverse(view)) {
                restoreSkinTag(view);

                int childCount = ((ViewGroup) view).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = ((ViewGroup) view).getChildAt(i);
                    // For a leaf child this call applies its tag and returns false; a child group
                    // recurses and is restored there, so each view is applied once per pass.
                    if (shouldTraverse(childView)) {
                        applySkinRecursive(childView);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 保存换肤标签
     */
    private void saveSkinTag(View view, String attrName, String entryName) {
        try {
            // getSkinTag also moves a skin tag from the plain view tag to the keyed slot, so its
            // pairs survive the merge.
            String skinTag = getSkinTag(view);
            String newSkinTag = buildSkinTag(skinTag, attrName, entryName);
            view.setTag(IdRes.skin_tag, newSkinTag);
        } catch (Exception ignored) {
        }
    }

    /**
     * 是否是 "skin#..." 格式的皮肤标签
     */
    public boolean isSkinTag(String skinTag) {
        // String.split drops trailing empty strings, so "skin#" alone gives one part and fails,
        // while "skin#a:b;" gives two. More than one '#' also fails.
        String[] strs = skinTag.split("#");
        return strs.length == 2 && strs[0].equals("skin");
    }

    /**
     * 是否是可以递归的View类型, 不是则直接应用其皮肤标签
     */
    private boolean shouldTraverse(View view) {
        if (view instanceof ViewGroup) {
            return true;
        } else {
            // Side effect: a non-group view's skin tag is applied here.
            restoreSkinTag(view);
        }
        return false;
    }

    /**
     * 读取View上保存的皮肤标签并应用
     */
    private void restoreSkinTag(View view) {
        if (view.getTag(IdRes.skin_tag) != null) {
            // The keyed tag wins over the plain tag; a keyed value that is not a skin tag is
            // cleared.
            String skinTag = view.getTag(IdRes.skin_tag).toString();
            if (isSkinTag(skinTag)) {
                String[] tags = skinTag.split("#");
                applySkinTag(view, tags);
            } else {
                view.setTag(IdRes.skin_tag, null);
            }
        } else if (view.getTag() != null) {
            // A skin tag found in the plain view tag is moved to the keyed slot and the plain tag
            // cleared, so later passes read the keyed one; any other plain tag is left alone.
            String skinTag = view.getTag().toString();
            if (isSkinTag(skinTag)) {
                view.setTag(IdRes.skin_tag, skinTag);
                view.setTag(null);
                String[] tags = skinTag.split("#");
                applySkinTag(view, tags);
            }
        }
    }

    /**
     * 获取view的皮肤标签, 没有时返回空字符串
     */
    private String getSkinTag(View view) {
        // Same migration as restoreSkinTag, without applying; "" means no skin tag, which
        // buildSkinTag treats as a fresh start.
        String skinTag = "";
        if (view.getTag(IdRes.skin_tag) != null) {
            skinTag = view.getTag(IdRes.skin_tag).toString();
            if (!isSkinTag(skinTag)) {
                view.setTag(IdRes.skin_tag, null);
                skinTag = "";
            }
        } else if (view.getTag() != null) {
            String tag = view.getTag().toString();
            if (isSkinTag(tag)) {
                view.setTag(IdRes.skin_tag, tag);
                view.setTag(null);
                skinTag = tag;
            }
        }
        return skinTag;
    }

    /**
     * 返回皮肤图片
     */
    public Drawable getSkinDrawable(String drawableName) {
        Drawable drawable = null;
        // Null when skinning is off, before init, or when the drawable is not found.
        if (changeSkinEnabled) {
            SkinResources skinResources = getSkinResources();
            if (skinResources != null) {
                drawable = skinResources.getDrawable(drawableName);
            }
        }
        return drawable;
    }

    public void applySkinPackage(Activity activity, final String skinPackageName) {
        if (activity == null) {
            return;
        }
        // A blank name does nothing. createPackageContext gives a context for another installed
        // package, and that context is passed to init.
        if (StringUtils.isNotBlank(skinPackageName)) {
            try {
                loadingPackage = true;
                Context context = activity.createPackageContext(skinPackageName, 0);
                init(context);
                TextSizeManager.getInstance().init(activity);
                loadingPackage = false;
            } catch (PackageManager.NameNotFoundException exception) {
                loadingPackage = false;
            }
        }
    }

    /**
     * 对一个 View 及其子 View 应用皮肤
     */
    public void applySkin(View view) {
        if (!changeSkinEnabled) {
            return;
        }
        if (view != null) {
            applySkinRecursive(view);
        }
    }

    /**
     * 设置属性
     */
    public void setSkinAttribute(View view, String attrName, String entryName) {
        if (!changeSkinEnabled) {
            return;
        }
        // Blank names are ignored. The pair is stored before it is applied, so later applySkin
        // passes reapply it even if no resource is found now.
        if (view != null && StringUtils.isNotBlank(attrName) && StringUtils.isNotBlank(entryName)) {
            saveSkinTag(view, attrName, entryName);
            SkinResources skinResources = getSkinResources();
            applyAttribute(skinResources, view, attrName, entryName);
        }
    }

    /**
     * 获取皮肤资源包管理
     */
    public SkinResources getSkinResources() {
        // Created lazily from appContext; stays null while appContext is null, and init replaces
        // it each time it runs.
        if (skinResources == null && appContext != null) {
            skinResources = new SkinResources(appContext.getResources(), appContext.getPackageName(),
                    SkinManager.skinSuffix);
        }
        return skinResources;
    }

    public void init(Context context) {
        if (null == context) {
            return;
        }
        // 初始化换肤功能
        if (context.getApplicationContext() != null) {
            // The static field keeps the application context when there is one, rather than the
            // passed Activity or other short-lived context.
            SkinManager.appContext = context.getApplicationContext();
        } else {
            SkinManager.appContext = context;
        }

        // Rebuilt on every init so a new context or suffix takes effect.
        skinResources = new SkinResources(SkinManager.appContext.getResources(), SkinManager.appContext
                .getPackageName(), SkinManager.skinSuffix);
        // A missing bool reads as false, so a package without these flags turns skinning off.
        //是否要进行换肤操作
        SkinManager.changeSkinEnabled = getSkinResources().getBoolean("is_change_skin");
        //是否启用新皮肤的资源
        SkinManager.useNewSkin = getSkinResources().getBoolean("is_use_new_skin");
        // getBooleanString returns "" only when the bool is missing, so judgePadOrPhone keeps its
        // current value unless the resource exists.
        if (!"".equals(getSkinResources().getBooleanString("is_judge_pad_or_photo"))) {
            SkinManager.judgePadOrPhone = getSkinResources().getBoolean("is_judge_pad_or_photo");
            Log.i("主题替换", "isJudgePadOrPhoto(是否检测平板还是手机):" + judgePadOrPhone);
        }
        // Screen size is read from the passed context, not appContext.
        isPad = SkinManager.isLargeScreen(context);
        Log.i("主题替换", "ischangeskin(是否进行主题替换):" + changeSkinEnabled);
        Log.i("主题替换", "isUseNewSkin(是否用新主题):" + useNewSkin);
        Log.i("主题替换", "isPad(是否是平板):" + isPad);

        // During applySkinPackage the context belongs to another package, so TextSizeManager is
        // set up afterwards with the activity instead.
        if (!loadingPackage)
            TextSizeManager.getInstance().init(context);
    }

}
