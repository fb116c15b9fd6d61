/*
 * Sends debug and error lines to the Android log, all under one tag.
 */
package com.valleren.framework.util;

import android.util.Log;

public class L {
	private static final String TAG = "industry";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
