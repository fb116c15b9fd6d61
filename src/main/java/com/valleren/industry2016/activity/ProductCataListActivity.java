/*
 * Lists the categories passed in the intent as a column of check boxes, each one starting out
 * checked or unchecked as its GoodsCata says.
 */
package com.valleren.industry2016.activity;

import java.util.ArrayList;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.valleren.industry2016.model.GoodsCata;

/** The goods categories of extra "cataData", the checked ones checked. */
public class ProductCataListActivity extends Activity {
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout list = new LinearLayout(this);
		list.setOrientation(LinearLayout.VERTICAL);
		// The extra must be present, because a null list throws here. Ticking a box later is not
		// written back to any GoodsCata.
		for (GoodsCata cata : (ArrayList<GoodsCata>) getIntent().getSerializableExtra("cataData")) {
			CheckBox box = new CheckBox(this);
			box.setText(cata.getCataName());
			box.setChecked(cata.isChecked());
			list.addView(box);
		}
		setContentView(list);
	}
}
