/*
 * Lays the adverts out as one horizontal row of ImageViews inside a horizontally scrolling view.
 * Nothing is built until show is called, and each image loads through the shared ImageLoader with
 * the application's display options.
 */
package com.valleren.industry2016.widget;

import java.util.ArrayList;

import android.content.Context;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valleren.framework.util.StrUtil;
import com.valleren.industry2016.IndustryApplication;
import com.valleren.industry2016.model.Advert;

/** The adverts side by side, each width by height. */
public class BannerView extends HorizontalScrollView {
	private final ArrayList<Advert> adverts;
	private final int width;
	private final int height;

	public BannerView(Context context, ArrayList<Advert> adverts, int pageStyle, int width, int height) {
		super(context);
		this.adverts = adverts;
		this.width = width;
		this.height = height;
	}

	public void show() {
		LinearLayout row = new LinearLayout(getContext());
		for (Advert advert : adverts) {
			ImageView img = new ImageView(getContext());
			// FIT_XY stretches each picture to exactly width by height pixels, ignoring its aspect
			// ratio.
			img.setScaleType(ScaleType.FIT_XY);
			row.addView(img, width, height);
			ImageLoader.getInstance().displayImage(StrUtil.formatUrlHasHttp(advert.getPicPath()), img,
					IndustryApplication.getInstance().getOptions());
		}
		// A HorizontalScrollView holds only one direct child, so show must run once; a second call
		// throws IllegalStateException.
		addView(row);
	}
}
