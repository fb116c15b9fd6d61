package com.valleren.industry2016.adapter;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valleren.industry2016.model.Modular;

/** The table window: the modulars' icons. */
public class WinAdapter extends ItemAdapter<Modular> {
	private final int width;
	private final int height;
	private final String margin;

	public WinAdapter(Context context, ArrayList<Modular> list, int count, int width, int height, String margin) {
		super(context, list, count);
		this.width = width;
		this.height = height;
		this.margin = margin;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return withMargin(item(get(position).getModularIcon(), null, width, height), margin);
	}
}
