/*
 * On each fragment resume or pause, passes L.d one line made of the event and the given page name.
 */
package com.valleren.industry2016.util;

import android.content.Context;

import com.valleren.framework.util.L;

/** Stand-in for page statistics: no analytics service is available, so page visits are only logged. */
public class StatisticsUtil {
	public static void onFragmentResume(Context context, String page) {
		L.d("page resume: " + page);
	}

	public static void onFragmentPause(Context context, String page) {
		L.d("page pause: " + page);
	}
}
