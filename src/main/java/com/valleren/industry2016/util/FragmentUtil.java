/*
 * Swaps a fragment into android.R.id.content through the application's fragment manager and
 * records the swap on the back stack.
 */
package com.valleren.industry2016.util;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valleren.industry2016.IndustryApplication;

public class FragmentUtil {
	/** Shows the fragment in place of the screen's content; Back returns to what was there. */
	public static void startFragment(Activity activity, Fragment fragment, Bundle bundle) {
		// Arguments are set before the commit, because a fragment that is already added may refuse
		// new ones.
		fragment.setArguments(bundle);
		IndustryApplication.getInstance().getFragmentManager().beginTransaction()
				.replace(android.R.id.content, fragment).addToBackStack(null).commit();
	}
}
