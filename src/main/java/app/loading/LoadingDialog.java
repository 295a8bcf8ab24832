/*
 * Shows a full-screen dialog with a transparent background, a message line and an animated loading
 * image, all configured by a LoadingDialogBuilder. The constructor copies the builder's cancel
 * flags. onCreate, which Dialog runs on the first show, inflates the layout through the builder's
 * inflater, sizes the message text and then adds a MovieView at the builder's width and height.
 * The builder stays shared, so a gif id resolved by one dialog is reused by later ones; resources
 * come from resourcesContext, while the window belongs to dialogContext.
 */
package app.loading;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resource.IdRes;
import com.jalroria.android.rwplugin.R;
import com.jalroria.android.commonlibrary.util.TextSizeManager;

public class LoadingDialog extends Dialog {

  public final static String TAG =
    LoadingDialog.class.getSimpleName();

  private LoadingDialogBuilder builder;
  
  /**
   * Null until onCreate has run, which happens on the first show.
   */
  TextView messageView;
  
  
  LoadingDialog(LoadingDialogBuilder builder) {
    super(builder.dialogContext, 
        android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    this.builder = builder;
    setCancelable(this.builder.cancelable);
    setCanceledOnTouchOutside(this.builder.canceledOnTouchOutside);
  }

  /**
   * The box takes the builder's width and height, which the builder constructor reads from the
   * same dimension, so it is square.
   */
  private void setupLoadingImage(View view) {
    LinearLayout loadingLayout = (LinearLayout) view.findViewById(
        IdRes.customloadingdialog_layout);

    ViewGroup.LayoutParams layoutParams = 
        loadingLayout.getLayoutParams();
    layoutParams.width = builder.width;
    layoutParams.height = builder.height;
    loadingLayout.setLayoutParams(layoutParams);

    MovieView movieView = null;

    if (builder.gifResId == 0) {
      if (builder.resourcesContext != null) {
        // The lookup is written back into the shared builder. Later dialogs from the same builder
        // take the else branch and decode the same id from resourcesContext.
        builder.gifResId = builder.resourcesContext.
            getResources().getIdentifier(
            "loading_gif", "drawable", 
            builder.resourcesContext.getPackageName()); 

        // A null fallback context makes MovieView open the resource from resourcesContext.
        movieView = new MovieView(
            builder.resourcesContext, null, builder.gifResId, 
            builder.width, builder.height);
      }
    } else {
      // The id was looked up in resourcesContext, so it is decoded from there.
      movieView = new MovieView(
          builder.resourcesContext, 
          null, builder.gifResId, 
          builder.width, builder.height);
    }
    loadingLayout.addView(movieView);
  }

  /**
   * Force the dialog to fill the window with a transparent
   * background.
   */
  public void configureWindow() {
    Window window = getWindow();
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 
        ViewGroup.LayoutParams.MATCH_PARENT);
    window.setBackgroundDrawable(
        new ColorDrawable(Color.TRANSPARENT));
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View loadingView = builder.inflater.inflate(
        R.layout.custom_loading_dialog, null, false);
    messageView = (TextView) loadingView.findViewById(IdRes.loading_tv);
    TextSizeManager.getInstance().setTextSize21sp(messageView, builder.resourcesContext);
    
    setContentView(loadingView);
    setupLoadingImage(loadingView);
    configureWindow();
  }
  
  @Override
  public void show() {
    // Dialog's show runs onCreate only on the first call, so the text size is set again here on
    // every show.
    super.show();
    TextSizeManager.getInstance().setTextSize21sp(messageView, builder.resourcesContext);
  }
}
