/*
 * Shows the modular list in a grid and handles taps on it. A tap looks up the modular's
 * ModularConfig by type. A config with login 1 and no signed-in member opens LoginActivity;
 * otherwise ContainerActivity gets the fragment class named by CommonUtil.formatClassName and the
 * modular's Bundle.
 */
package com.valleren.industry2016.widget;

import java.util.ArrayList;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.valleren.framework.util.L;
import com.valleren.framework.widget.NoScrollGridView;
import com.valleren.industry2016.IndustryApplication;
import com.valleren.industry2016.activity.LoginActivity;
import com.valleren.industry2016.adapter.GridAdapter;
import com.valleren.industry2016.base.ContainerActivity;
import com.valleren.industry2016.model.Modular;
import com.valleren.industry2016.model.ModularConfig;
import com.valleren.industry2016.util.CommonUtil;

/** All modulars in one grid; a tap opens a modular as the home page's ButtonClick does. */
public class ModularView extends NoScrollGridView {
	public ModularView(final Context context, final ArrayList<Modular> modulars,
			final SparseArray<ModularConfig> map, final IndustryApplication app) {
		super(context, 4);
		setAdapter(new GridAdapter(context, modulars, 0, 1, null));
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the same list the adapter was given, so tap positions and
				// list entries line up.
				Modular item = modulars.get(position);
				ModularConfig config = map.get(item.getType());
				try {
					// A member ID of zero or less counts as signed out.
					if (config.getLogin() == 1 && app.getMemberID() <= 0) {
						context.startActivity(new Intent(context, LoginActivity.class).putExtra("position", 0));
					} else {
						String fragmentName = CommonUtil.formatClassName(app, config, item.getShowType());
						// The fragment travels as a Class object, so its class must load before
						// any screen starts.
						context.startActivity(new Intent(context, ContainerActivity.class)
								.putExtra("fragment", Class.forName(fragmentName))
								.putExtra("bundle", CommonUtil.packagModuleBundle(item)));
					}
				} catch (ClassNotFoundException e) {
					// An unknown class name is only logged and no screen starts, as ModularTapTest
					// checks.
					L.e("ModularView: " + e);
				}
			}
		});
	}
}
