/*
 * Immutable pair: both fields are set only by the constructor and have no setters, so an item
 * keeps its text and value.
 */
package com.jalroria.android.commonlibrary.widget;

/**
 * PickerScrollView的选项：显示的文字和选中后的值
 */
public class Pickers {

    private String displayText;

    private String value;

    public Pickers(String displayText, String value) {
        this.displayText = displayText;
        this.value = value;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getValue() {
        return value;
    }
}
