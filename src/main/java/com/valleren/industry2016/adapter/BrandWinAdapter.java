package com.valleren.industry2016.adapter;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valleren.industry2016.model.Brand;

/** The brand window: logo and name. */
public class BrandWinAdapter extends ItemAdapter<Brand> {
	private final int width;
	private final int height;
	private final String margin;

	public BrandWinAdapter(Context context, ArrayList<Brand> list, int count, int width, int height, String margin) {
		super(context, list, count);
		this.width = width;
		this.height = height;
		this.margin = margin;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Brand brand = get(position);
		return withMargin(item(brand.getLogo(), brand.getBrandName(), width, height), margin);
	}
}
