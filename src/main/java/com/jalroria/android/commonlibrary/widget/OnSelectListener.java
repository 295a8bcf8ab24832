/*
 * Callback that PickerScrollView calls with the selected item once scrolling settles.
 */
package com.jalroria.android.commonlibrary.widget;

public interface OnSelectListener {
	public void onSelect(Pickers pickers);
}
