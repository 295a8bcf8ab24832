/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalroria.android.commonlibrary.db;

public class PAD_PZ_QX_Util {
}
