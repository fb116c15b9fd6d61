/*
 * Shows the brand name passed in the intent as both the window title and the screen's only text.
 */
package com.valleren.industry2016.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** A brand's page, titled with its name (extra modularName); extra brandID names the brand. */
public class BrandDetailListActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String name = getIntent().getStringExtra("modularName");
		setTitle(name);
		TextView text = new TextView(this);
		text.setText(name);
		setContentView(text);
	}
}
