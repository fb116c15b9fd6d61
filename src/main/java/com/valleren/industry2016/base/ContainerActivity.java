/*
 * Hosts any fragment class given in the intent: it creates the fragment by reflection and fills
 * the activity's content area with it.
 */
package com.valleren.industry2016.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.valleren.framework.util.L;

/** Shows the fragment class of extra "fragment", with extra "bundle" as its arguments. */
public class ContainerActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After a restart the fragment manager restores the earlier fragment, so adding one again
		// would stack a second copy.
		if (savedInstanceState != null) {
			return;
		}
		try {
			Class<?> type = (Class<?>) getIntent().getSerializableExtra("fragment");
			// The class needs a no-argument constructor that reflection can reach; a missing or
			// wrong extra ends up in the catch, which closes the activity.
			Fragment fragment = (Fragment) type.getDeclaredConstructor().newInstance();
			fragment.setArguments(getIntent().getBundleExtra("bundle"));
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		} catch (Exception e) {
			L.e("ContainerActivity: " + e);
			finish();
		}
	}
}
