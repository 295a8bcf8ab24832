/*
 * Rescales a context's display metrics so that designWidth density-independent pixels span the
 * shorter side of the screen, letting layouts sized for that width fill the device. adjustDensity
 * applies the change to the application context, and to activity when that field is set.
 */
package com.jalroria.android.commonlibrary.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 按设计宽度调整屏幕密度
 */
public class ScreenDensityAdapter {

    private Application application;
    private Activity activity = null;

    private float designWidth = 600.0f;

    public ScreenDensityAdapter(Application application, float forDesignWidth) {
        this.application = application;
        this.designWidth = forDesignWidth;
    }

    public void adjustDensity() {
        if (application != null) {
            applyDensity(application, designWidth);
        }
        if (activity != null) {
            applyDensity(activity, designWidth);
        }
    }

    private static void applyDensity(Context context, float designWidth) {
        Point size = new Point();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        //取当前显示设备宽高中的较小值
        int currentWidth;

        // The shorter side is used so orientation does not matter: 1080x1920 and 1920x1080 both
        // give 1080.
        currentWidth = size.x > size.y ? size.y : size.x;

        //计算目标density
        float targetDensity = currentWidth / designWidth;
        //字体缩放比例与density相同
        float targetScaleDensity = targetDensity;
        //对应的densityDpi
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);

        //将density等参数赋给当前设备
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // With 1080 px and designWidth 600, density becomes 1.8 and densityDpi 288 (160 × 1.8,
        // cast down); scaledDensity is set equal to density, so the user's font scale setting is
        // not applied.
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaleDensity;
        displayMetrics.densityDpi = targetDensityDpi;
    }

}
