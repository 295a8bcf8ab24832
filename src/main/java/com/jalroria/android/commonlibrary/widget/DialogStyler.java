/*
 * Restyles platform AlertDialog and ProgressDialog instances. The window width comes from a dimen
 * named custom_dialog_width, found by name. The title, message and button views are reached
 * through private framework fields by reflection, tagged with a skin spec string under
 * IdRes.skin_tag and handed to SkinManager.applySkin. styleProgressDialog runs the AlertDialog
 * styling first, then tags the ProgressDialog's own text views. These views exist only once the
 * dialog is created, for example after show(); an earlier call finds them null and skips them.
 */
package com.jalroria.android.commonlibrary.widget;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.TextView;

import app.resource.IdRes;
import com.jalroria.android.commonlibrary.changeskin.SkinManager;

import java.lang.reflect.Field;

public class DialogStyler {

    public static void styleAlertDialog(Context context, AlertDialog dialog) {

        // This step has its own try block, so a missing dimen does not stop the text styling
        // below: getIdentifier returns 0 and the size lookup throws. The height stays
        // WRAP_CONTENT.
        try {
            int width = context.getResources().getDimensionPixelSize(context.getResources()
                    .getIdentifier("custom_dialog_width", "dimen", context.getPackageName()));
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A missing field throws NoSuchFieldException and skips every later step of this
            // block, buttons included. Runtime exceptions, such as a failed cast, are not caught
            // here and reach the caller.
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mTitle = mAlertController.getClass().getDeclaredField("mTitleView");
            Field mMessage = mAlertController.getClass().getDeclaredField("mMessageView");

            mTitle.setAccessible(true);
            mMessage.setAccessible(true);

            TextView mTitleView = (TextView) mTitle.get(mAlertController);
            TextView mMessageView = (TextView) mMessage.get(mAlertController);

            if (mTitleView != null) {
                // Each tag carries a text size and a colour key: the title gets 25sp and the
                // message 21sp. The positive button gets the main colour and the negative button
                // black, both at 21sp.
                mTitleView.setTag(IdRes.skin_tag, "skin#textSizeStyle:25sp;textColor:text_color_black");
                SkinManager.getInstance().applySkin(mTitleView);
            }
            if (mMessageView != null) {
                mMessageView.setTag(IdRes.skin_tag, "skin#textSizeStyle:21sp;textColor:text_color_black");
                SkinManager.getInstance().applySkin(mMessageView);
            }

            if (dialog.getButton(DialogInterface.BUTTON_POSITIVE)!=null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTag(IdRes.skin_tag,
                        "skin#textSizeStyle:21sp;textColor:text_color_maincolor");
                SkinManager.getInstance().applySkin(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            }

            if (dialog.getButton(DialogInterface.BUTTON_NEGATIVE)!=null) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTag(IdRes.skin_tag,
                        "skin#textSizeStyle:21sp;textColor:text_color_black");
                SkinManager.getInstance().applySkin(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * ProgressDialog extends AlertDialog, so the shared styling runs first. Its message view is
     * then tagged again through ProgressDialog's own field, and the number and percent views get
     * 16sp. Any of the three that is null is skipped.
     */
    public static void styleProgressDialog(Context context, ProgressDialog dialog) {

        styleAlertDialog(context, dialog);

        try {
            Field message = ProgressDialog.class.getDeclaredField("mMessageView");
            Field progressNumber= ProgressDialog.class.getDeclaredField("mProgressNumber");
            Field progressPercent= ProgressDialog.class.getDeclaredField("mProgressPercent");
            message.setAccessible(true);
            progressNumber.setAccessible(true);
            progressPercent.setAccessible(true);

            TextView messageView = (TextView) message.get(dialog);
            TextView progressNumberView = (TextView) progressNumber.get(dialog);
            TextView progressPercentView = (TextView) progressPercent.get(dialog);

            if (messageView!=null) {
                messageView.setTag(IdRes.skin_tag, "skin#textSizeStyle:21sp;textColor:text_color_black");
                SkinManager.getInstance().applySkin(messageView);
            }

            if (progressNumberView!=null) {
                progressNumberView.setTag(IdRes.skin_tag, "skin#textSizeStyle:16sp;textColor:text_color_black");
                SkinManager.getInstance().applySkin(progressNumberView);
            }

            if(progressPercentView!=null) {
                progressPercentView.setTag(IdRes.skin_tag, "skin#textSizeStyle:16sp;textColor:text_color_black");
                SkinManager.getInstance().applySkin(progressPercentView);
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
