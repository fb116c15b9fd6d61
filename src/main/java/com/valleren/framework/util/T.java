/*
 * Shows a short toast from any thread by handing the work to the main looper.
 */
package com.valleren.framework.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class T {
	/** Request listeners call this from their worker thread, so the toast is shown on the main thread. */
	public static void shortT(final Context context, final String text) {
		// The Handler is bound to the main looper rather than the caller's, so run executes on the
		// UI thread whichever thread called shortT.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
