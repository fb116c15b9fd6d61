/*
 * Shows one text view: the passed goods' name when a Goods extra is given, otherwise the raw
 * searchUrl string; it loads no page.
 */
package com.valleren.industry2016.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.valleren.industry2016.model.Goods;

/** Goods' detail: the goods of extra "goods" by name, or the page at extra "searchUrl". */
public class SupplySamuluDetailFragment extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Goods goods = (Goods) getIntent().getSerializableExtra("goods");
		TextView text = new TextView(this);
		text.setText(goods != null ? goods.getGoodsName() : getIntent().getStringExtra("searchUrl"));
		setContentView(text);
	}
}
