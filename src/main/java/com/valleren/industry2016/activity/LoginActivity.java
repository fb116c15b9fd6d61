/*
 * Shows a screen that holds only a fixed label; it reads no intent extras and returns no result to
 * its caller.
 */
package com.valleren.industry2016.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for sign-in (no sign-in service is available): a plain screen that signs nobody in. */
public class LoginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("登录");
		setContentView(text);
	}
}
