/*
 * A fragment whose whole view is one centred text view showing the app name; it reads no arguments
 * and keeps no state.
 */
package com.valleren.industry2016.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valleren.industry2016.R;

/** The home page's top bar: the app's title. */
public class HomeTopBarFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView title = new TextView(getActivity());
		title.setText(R.string.app_name);
		title.setGravity(Gravity.CENTER);
		// setTextSize without a unit takes scaled pixels, so 18 follows the user's font size
		// setting.
		title.setTextSize(18);
		return title;
	}
}
