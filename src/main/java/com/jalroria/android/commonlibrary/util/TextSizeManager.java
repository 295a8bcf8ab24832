/*
 * Tracks the current font-size level as a string type held in static fields and applies the
 * matching size to TextViews. init loads the type from preferences, and checkTextSizeChanged
 * compares the stored preference with the cached type and updates the cache. The setTextSize
 * helpers then pick a size from the cached type: "2" picks middle, "3" picks big, and any other
 * value picks small. The default type is "1" on pads or when pad detection is off, and "2"
 * otherwise.
 */
package com.jalroria.android.commonlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.config.AppConfig;

import com.jalroria.android.commonlibrary.changeskin.SkinManager;

import org.apache.commons.lang3.StringUtils;

/**
 * 对外接口
 */
public class TextSizeManager {

    /**
     * init and checkTextSizeChanged write this; the setTextSize methods read it.
     */
    public static String currentTextSizeType = "1";//当前记录字体大小

    public static String lastTextSizeType = "";//上一次的字体大小

    public static TextSizeManager instance;

    /**
     * Creates the instance on first call and returns the same one afterwards; the state it works
     * on is static, so every instance shares it.
     */
    public static TextSizeManager getInstance() {
        if(instance==null) {
            instance=new TextSizeManager();
        }
        return instance;
    }

    /**
     * Set by init, and preferred over SkinManager.appContext when dimension resources are looked
     * up.
     */
    public static Context appContext;

    public void init(Context context) {
        // A null context leaves both appContext and the cached type unchanged.
        if(context != null) {
            appContext = context;
            SharedPreferences preferences = AppConfig.getPreferences(context);
            // Pads, and setups where judgePadOrPhone is false, default to type "1"; phones default
            // to "2", so a phone with no saved choice starts at the middle size.
            if (SkinManager.isPad || !SkinManager.judgePadOrPhone) {
                currentTextSizeType = preferences.getString(AppConfig.textSizeTypeKey,"1");
            }else{
                currentTextSizeType = preferences.getString(AppConfig.textSizeTypeKey,"2");
            }
            Log.i("主题替换", "init_currentTextSizeType(初始化，当前字体大小):" + currentTextSizeType);
        }
    }

    /**
     * A null context counts as changed. Otherwise this is true when the stored type differs from
     * the cached one, or when lastTextSizeType passes StringUtils.isNotBlank and differs from the cache.
     */
    public boolean checkTextSizeChanged(Context currentContext) {
        boolean returnBool=false;

        if(currentContext!=null){
            SharedPreferences preferences = AppConfig.getPreferences(currentContext);
            String newType;
            if (SkinManager.isPad || !SkinManager.judgePadOrPhone) {
                newType = preferences.getString(AppConfig.textSizeTypeKey,"1");
            }else{
                newType = preferences.getString(AppConfig.textSizeTypeKey,"2");
            }

            Log.i("主题替换", "checkCurrentTextSizeType_newtype(检测，当前记录字体设置):" + newType);
            Log.i("主题替换", "checkCurrentTextSizeType_currentTextSizeType(检测，当前缓存字体设置):" + currentTextSizeType);
            Log.i("主题替换", "checkCurrentTextSizeType_oldTextSizeType(检测，上一次的字体设置):" + lastTextSizeType);
            // Updating the cache here makes the next call with the same preference return false:
            // cache "1" and stored "3" give true and set the cache to "3", and a second call gives
            // false unless lastTextSizeType is non-blank and not "3".
            if(!currentTextSizeType.equals(newType)){
                returnBool=true;
                currentTextSizeType = newType;
            }else{
                if(StringUtils.isNotBlank(lastTextSizeType)&&!lastTextSizeType.equals(currentTextSizeType)){
                    returnBool=true;
                }
            }
        }else{
            returnBool=true;
        }

        return returnBool;
    }

    public void setTextSizeBySpec(View view, String textSizeSpec) {
        if(view instanceof TextView) {
            // appContext comes from init, and before init the skin manager's context is used; with
            // neither set, the lookup throws inside applyTextSize and nothing changes.
            Context context = appContext != null ? appContext : SkinManager.appContext;
            // Only the listed spec strings do anything; any other spec, or a view that is not a
            // TextView, is ignored.
            if ("27sp".equals(textSizeSpec)) {
                setTextSize27sp(view, context);
            }
            if ("25sp".equals(textSizeSpec)) {
                setTextSize25sp(view, context);
            }
            if ("23sp".equals(textSizeSpec)) {
                setTextSize23sp(view, context);
            }
            if ("21sp".equals(textSizeSpec)) {
                setTextSize21sp(view, context);
            }
            if ("18sp".equals(textSizeSpec)) {
                setTextSize18sp(view, context);
            }
            if ("16sp".equals(textSizeSpec)) {
                setTextSize16sp(view, context);
            }
            if ("15sp".equals(textSizeSpec)) {
                setTextSize15sp(view, context);
            }
            if ("21sp".equals(textSizeSpec)) {
                setTextSize21sp(view, context);
            }
            if ("14sp".equals(textSizeSpec)) {
                setTextSize14sp(view, context);
            }
        }
    }

    /**
     * 按当前字体类型，用传入的像素值设置控件字体大小
     * @param view 控件，仅处理 TextView
     * @return 是否已设置
     */
    public boolean setTextSize(View view,float smallTextSize,float middleTextSize,float bigTextSize) {
        boolean returnBool=false;
        if (view != null && (view instanceof TextView)) {
            TextView textView = (TextView) view;
            // Sizes are raw pixels, so callers must convert from sp or dp themselves.
            if ("2".equals(currentTextSizeType)) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, middleTextSize);
            } else if ("3".equals(currentTextSizeType)) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX , bigTextSize);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX , smallTextSize);
            }
            // Returns true for any TextView, since pixel sizes need no lookup.
            returnBool=true;
        }
        return returnBool;
    }

    private boolean applyTextSize(View view, Context context, String smallName, String middleName, String bigName) {
        boolean result = false;
        if (view != null && (view instanceof TextView)) {
            try {
                TextView textView = (TextView) view;
                // getIdentifier returns 0 for a missing dimen name and getDimensionPixelSize then
                // throws; the catch below absorbs it, so a missing resource leaves the view
                // unchanged and returns false.
                int smallTextSize=context.getResources().getDimensionPixelSize(context.getResources().getIdentifier(smallName, "dimen", context.getPackageName()));
                int middleTextSize=context.getResources().getDimensionPixelSize(context.getResources().getIdentifier(middleName, "dimen", context.getPackageName()));
                int bigTextSize=context.getResources().getDimensionPixelSize(context.getResources().getIdentifier(bigName, "dimen", context.getPackageName()));

                // A non-positive middle or big size falls through to small: with type "3" and a
                // big size of 0, the small size is applied instead.
                if ("2".equals(currentTextSizeType)&&middleTextSize>0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, middleTextSize);
                } else if ("3".equals(currentTextSizeType)&&bigTextSize>0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX , bigTextSize);
                } else {
                    // If small is not positive either, nothing is set, yet result still becomes
                    // true.
                    if(smallTextSize>0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
                    }
                }
                result=true;
            } catch (Exception e) {
            }

        }
        return result;
    }

    /**27sp
     * 按当前字体类型，用 common_text_size_27sp 系列尺寸资源设置控件字体大小
     * @param view 控件，仅处理 TextView
     * @return 是否已设置
     */
    public boolean setTextSize27sp(View view,Context context) {
        // Each wrapper differs only in its resource prefix; adding a size needs dimens named
        // prefix, prefix_middle and prefix_big, plus a branch in setTextSizeBySpec.
        return applyTextSize(view, context, "common_text_size_27sp", "common_text_size_27sp_middle", "common_text_size_27sp_big");
    }


    /**25sp
     * 按当前字体类型，用 common_text_size_25sp 系列尺寸资源设置控件字体大小
     * @param view 控件，仅处理 TextView
     * @return 是否已设置
     */
    public boolean setTextSize25sp(View view,Context context) {
        return applyTextSize(view, context, "common_text_size_25sp", "common_text_size_25sp_middle", "common_text_size_25sp_big");
    }

    /**23sp
     * 按当前字体类型，用 common_text_size_23sp 系列尺寸资源设置控件字体大小
     * @param view 控件，仅处理 TextView
     * @return 是否已设置
     */
    public boolean setTextSize23sp(View view,Context context) {
        return applyTextSize(view, context, "common_text_size_23sp", "common_text_size_23sp_middle", "common_text_size_23sp_big");
    }

    /**21sp
     * 按当前字体类型，用 common_text_size_21sp 系列尺寸资源设置控件字体大小
     * @param view 控件，仅处理 TextView
     * @return 是否已设置
     */
    public boolean setTextSize21sp(View view,Context context) {
        return applyTextSize(view, context, "common_text_size_21sp", "common_text_size_21sp_middle", "common_text_size_21sp_big");
    }

    /**18sp
     * 按当前字体类型，用 common_text_size_18sp 系列尺寸资源设置控件字体大小
     * @param view 控件，仅处理 TextView
     * @return 是否已设置
     */
    public boolean setTextSize18sp(View view,Context context) {
        return applyTextSize(view, context, "common_text_size_18sp", "common_text_size_18sp_middle", "common_text_size_18sp_big");
    }

    /**16sp
     * 按当前字体类型，用 common_text_size_16sp 系列尺寸资源设置控件字体大小
     * @param view 控件，仅处理 TextView
     * @return 是否已设置
     */
    public boolean setTextSize16sp(View view,Context context) {
        return applyTextSize(view, context, "common_text_size_16sp", "common_text_size_16sp_middle", "common_text_size_16sp_big");
    }

    /**15sp
     * 按当前字体类型，用 common_text_size_15sp 系列尺寸资源设置控件字体大小
     * @param view 控件，仅处理 TextView
     * @return 是否已设置
     */
    public boolean setTextSize15sp(View view,Context context) {
        return applyTextSize(view, context, "common_text_size_15sp", "common_text_size_15sp_middle", "common_text_size_15sp_big");
    }

    /**14sp
     * 按当前字体类型，用 common_text_size_14sp 系列尺寸资源设置控件字体大小
     * @param view 控件，仅处理 TextView
     * @return 是否已设置
     */
    public boolean setTextSize14sp(View view,Context context) {
        return applyTextSize(view, context, "common_text_size_14sp", "common_text_size_14sp_middle", "common_text_size_14sp_big");
    }

}
