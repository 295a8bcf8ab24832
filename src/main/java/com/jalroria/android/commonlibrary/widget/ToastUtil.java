/*
 * Builds and shows Toasts with a custom layout named common_toast_tv, resolved by name at run
 * time. One Toast, its Context, its view and the last duration live in static fields. makeToast
 * reuses the cached Toast when given an equal context and rewrites its text through
 * updateToastView; otherwise it builds a new one. showToast stores the result and shows it.
 * measureTextWidth reads the cached context when it is given no TextView.
 */
package com.jalroria.android.commonlibrary.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.apache.commons.lang3.StringUtils;

import app.resource.DimensionRes;
import app.screen.DisplayUtils;
import com.jalroria.android.commonlibrary.util.TextSizeManager;

public class ToastUtil {
    private static Toast toast;
    private static int duration = Toast.LENGTH_SHORT;
    private static Context context;
    private static View toastView;

    /**
     * Text size comes from v when it is a TextView; otherwise it comes from the 21sp dimen, which
     * needs a context cached by an earlier makeToast. Any non-negative textSize overrides both and
     * is truncated, so 18.7 becomes 18. Pass a negative value to keep the view's size.
     */
    public static int measureTextWidth(View v, String text, float textSize) {
        int ts = v != null && v instanceof TextView ? (int)((TextView) v).getTextSize()
                : (int)(context.getResources().getDimension(DimensionRes.common_text_size_21sp));
        if (textSize>=0) {
            ts = (int) textSize;
        }
        return  DisplayUtils.measureTextWidth(ts,text);
    }

    /**
     * 静态方法返回一个改变样式后的Toast，外部进行show操作
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        // Reuse needs an existing Toast and a context equal to the cached one. A different context
        // rebuilds the Toast and replaces the cache.
        if (ToastUtil.toast != null && ToastUtil.context != null && ToastUtil.context.equals(context)) {
            updateToastView(ToastUtil.toast, text, context);
        } else {
            ToastUtil.context = context;
            toast = Toast.makeText(context, text, duration);
            int toastLayoutResId = context.getResources().getIdentifier("common_toast_tv", "layout", context.getPackageName());
            int toastTextViewResId = context.getResources().getIdentifier("common_toast_textview", "id", context.getPackageName());
            toastView = LayoutInflater.from(context).inflate(toastLayoutResId, null);
            TextView tv = (TextView) toastView.findViewById(toastTextViewResId);
            // If the layout lacks the text view, the Toast keeps the default view from makeText.
            if (toastView != null && tv != null) {
                tv.setText(text);
                TextSizeManager.getInstance().setTextSize21sp(tv, context);
                toast.setView(toastView);
            }
        }

        // A new Toast already has its duration from makeText. This branch matters for a reused
        // Toast, whose duration changes only when it differs from the last cached value.
        if (ToastUtil.duration != duration) {
            ToastUtil.duration = duration;
            toast.setDuration(duration);
        }
        return toast;
    }

    /**
     * 静态工具方法显示一个改变样式后的Toast
     */
    public static void showToast(Context context, String text, int duration) {
        toast = makeToast(context, text, duration);
        toast.show();
    }

    /**
     * If the current view holds the text view, its text is replaced in place at MATCH_PARENT
     * width. Otherwise the custom layout is inflated again, and if that fails the plain Toast text
     * is set. When StringUtils.isNotBlank(text) is false, nothing changes.
     */
    public static void updateToastView(Toast toast, CharSequence text, Context context) {
        // A view inflated in the else branch is set on the cached ToastUtil.toast; when called
        // from makeToast, that is the same object as the toast argument.
        TextView textView = (TextView) toast.getView().findViewById(context.getResources()
                .getIdentifier("common_toast_textview", "id", context.getPackageName()));
        if (textView != null && StringUtils.isNotBlank(text)) {
            TextSizeManager.getInstance().setTextSize21sp(textView, context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setText(text);
        } else if (StringUtils.isNotBlank(text)) {
            //引用自定义布局，文字使用自定义格式
            int toastLayoutResId = context.getResources().getIdentifier("common_toast_tv", "layout", context.getPackageName());
            int toastTextViewResId = context.getResources().getIdentifier("common_toast_textview", "id", context.getPackageName());
            View view = LayoutInflater.from(context).inflate(toastLayoutResId, null);
            if (view!=null && view.findViewById(toastTextViewResId)!=null) {
                TextView tv = (TextView)view.findViewById(toastTextViewResId);
                tv.setText(text);
                TextSizeManager.getInstance().setTextSize21sp(tv, context);
                ToastUtil.toast.setView(view);
            } else {
                toast.setText(text);
            }
        }
    }
}
