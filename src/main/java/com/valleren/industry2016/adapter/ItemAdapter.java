/*
 * Base class for the home page adapters. Subclasses take their item from the list with get and
 * turn it into a view with item, while this class caps how many items show and applies the shared
 * image size and margin. Each getView call builds a new column, so nothing is carried from one
 * call to the next.
 */
package com.valleren.industry2016.adapter;

import java.util.List;

import android.content.Context;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valleren.framework.util.StrUtil;
import com.valleren.industry2016.IndustryApplication;
import com.valleren.industry2016.util.CommonUtil;

/**
 * The home page's adapters: at most count items of the list, each an image of width by height and/or
 * a text, padded by margin ("left,top,right,bottom" in dp: a grid's items take no margins).
 */
public abstract class ItemAdapter<T> extends BaseAdapter {
	protected final Context context;
	/**
	 * Held by reference, so changes to the caller's list appear on the next getCount.
	 */
	private final List<T> list;
	private final int count;
	private final int width;
	private final int height;
	private final String margin;

	/** A count of 0, or more than the list holds, shows the whole list. */
	protected ItemAdapter(Context context, List<T> list, int count, int width, int height, String margin) {
		this.context = context;
		this.list = list;
		this.count = count;
		this.width = width;
		this.height = height;
		this.margin = margin;
	}

	@Override
	public int getCount() {
		// Example: count 3 over 5 items shows 3; a count of 0 or of 7 shows all 5.
		return count <= 0 || count > list.size() ? list.size() : count;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	protected T get(int position) {
		return list.get(position);
	}

	/** A column of the image at url (none when url is null) over the text (none when null). */
	protected LinearLayout item(String url, String text) {
		LinearLayout item = new LinearLayout(context);
		item.setOrientation(LinearLayout.VERTICAL);
		item.setGravity(Gravity.CENTER_HORIZONTAL);
		if (url != null) {
			ImageView img = new ImageView(context);
			img.setScaleType(ScaleType.FIT_XY);
			// width and height go to addView as layout sizes in pixels.
			item.addView(img, width, height);
			// An empty url keeps the sized image view but loads nothing into it, so the slot stays
			// blank.
			if (StrUtil.isNotEmpty(url)) {
				ImageLoader.getInstance().displayImage(StrUtil.formatUrlHasHttp(url), img,
						IndustryApplication.getInstance().getOptions());
			}
		}
		if (text != null) {
			TextView tv = new TextView(context);
			tv.setText(text);
			// This padding is 8 raw pixels, not dp.
			tv.setPadding(8, 8, 8, 8);
			item.addView(tv);
		}
		// m holds left, top, right and bottom in dp, in the order that setPadding below takes
		// them.
		float[] m = CommonUtil.parserAndConvert(margin);
		item.setPadding(CommonUtil.dip2px(context, m[0]), CommonUtil.dip2px(context, m[1]),
				CommonUtil.dip2px(context, m[2]), CommonUtil.dip2px(context, m[3]));
		return item;
	}
}
