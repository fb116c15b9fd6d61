/*
 * Shows one text view with the passed goods' name; the extra must be present, since a null cast
 * throws on getGoodsName.
 */
package com.valleren.industry2016.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.valleren.industry2016.model.Goods;

/** The sell information of the goods of extra "good". */
public class SellInfoFragment extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText(((Goods) getIntent().getSerializableExtra("good")).getGoodsName());
		setContentView(text);
	}
}
