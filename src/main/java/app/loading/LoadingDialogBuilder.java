package app.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import app.resource.DimensionRes;

public class LoadingDialogBuilder {
  protected LayoutInflater inflater;
  private int gravity = Gravity.BOTTOM;
  /**
   * Defaults to not cancelable, including by touches outside the dialog.
   */
  boolean cancelable = false;
  boolean canceledOnTouchOutside = false;
  private String label = "";
  int gifResId = 0, width, height;
  Context dialogContext, resourcesContext;
  
  /**
   * Initialize the size and the inflater of the dialog.
   * @param dialogContext the context to use to create the dialog.
   * @param resourcesContext the context to load resources from.
   */
  public LoadingDialogBuilder(Context dialogContext,
      Context resourcesContext) {
    this.dialogContext = dialogContext;
    this.resourcesContext = resourcesContext;
    
    // Width and height come from the same dimension, so the loading area is square.
    width = resourcesContext.getResources().getDimensionPixelOffset(
        DimensionRes.common_length_line_height_70dp);
    
    height = resourcesContext.getResources().getDimensionPixelOffset(
        DimensionRes.common_length_line_height_70dp);
    
    // The inflater comes from resourcesContext, so layouts load from that context's resources.
    inflater = (LayoutInflater) resourcesContext
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }
  
	/**
	 * Create a LoadingDialog object and return it.
	 */
  public LoadingDialog create() {
	// Each call returns a new dialog that shares this builder and any changes made to it.
	return new LoadingDialog(this);
  }
}
