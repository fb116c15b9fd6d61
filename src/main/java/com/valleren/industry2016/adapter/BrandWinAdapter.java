/*
 * Adapts brands for the brand window. Count, size and margin all come from the caller, so the
 * window's config decides how many brands show and how large they are.
 */
package com.valleren.industry2016.adapter;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valleren.industry2016.model.Brand;

/** The brand window: logo and name. */
public class BrandWinAdapter extends ItemAdapter<Brand> {
	public BrandWinAdapter(Context context, ArrayList<Brand> list, int count, int width, int height, String margin) {
		super(context, list, count, width, height, margin);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Brand brand = get(position);
		// optString gives "" for a missing logo, so the image slot stays blank rather than
		// disappearing.
		return item(brand.getLogo(), brand.getBrandName());
	}
}
