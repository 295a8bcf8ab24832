/*
 * Callback whose single method receives the clicked object as a plain Object.
 */
package com.jalroria.android.rwplugin.view;

public interface CurrentClickCallback {
    void currentOnClickListener(Object obj);
}
