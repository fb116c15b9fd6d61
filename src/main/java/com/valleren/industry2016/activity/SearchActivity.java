/*
 * A Fragment whose whole view is a single-line text field hinted with the platform's search
 * string; nothing here reads the input.
 */
package com.valleren.industry2016.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/** The search screen: a search field. */
public class SearchActivity extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		EditText search = new EditText(getActivity());
		search.setHint(android.R.string.search_go);
		search.setSingleLine();
		return search;
	}
}
