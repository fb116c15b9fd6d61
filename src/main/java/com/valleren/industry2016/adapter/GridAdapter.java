/*
 * Adapts modulars for the home page grid as 48 dp icons over optional names, and styles each name
 * according to the grid's text settings.
 */
package com.valleren.industry2016.adapter;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valleren.industry2016.R;
import com.valleren.industry2016.model.Modular;
import com.valleren.industry2016.util.CommonUtil;

/** The modular grid: icon and name; textShow 0 hides the name, 2 puts it on win_title_bg. */
public class GridAdapter extends ItemAdapter<Modular> {
	private final int textShow;
	private final String textColor;

	public GridAdapter(Context context, ArrayList<Modular> list, int count, int textShow, String textColor) {
		super(context, list, count, CommonUtil.dip2px(context, 48), CommonUtil.dip2px(context, 48), null);
		this.textShow = textShow;
		this.textColor = textColor;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Modular modular = get(position);
		// With textShow 0 the name is passed as null, so item adds no text view and the styling
		// below is skipped.
		LinearLayout item = item(modular.getModularIcon(), textShow == 0 ? null : modular.getModularName());
		if (textShow != 0) {
			// Child 1 is the text view only because the icon view is added first; this relies on
			// getModularIcon returning non-null.
			TextView name = (TextView) item.getChildAt(1);
			if (textShow == 2) {
				name.setBackgroundResource(R.drawable.win_title_bg);
			}
			if (!TextUtils.isEmpty(textColor)) {
				// convertToRGB must give at least three components; an empty textColor keeps the
				// default text colour.
				int[] rgb = CommonUtil.convertToRGB(textColor);
				name.setTextColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
			}
		}
		return item;
	}
}
