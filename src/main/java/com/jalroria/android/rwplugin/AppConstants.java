/*
 * Empty final class with no constants or members.
 */
package com.jalroria.android.rwplugin;

public final class AppConstants {
}
