/*
 * Adapts modulars into image-only cells, with count, size and margin given by the caller.
 */
package com.valleren.industry2016.adapter;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valleren.industry2016.model.Modular;

/** The table window: the modulars' icons. */
public class WinAdapter extends ItemAdapter<Modular> {
	public WinAdapter(Context context, ArrayList<Modular> list, int count, int width, int height, String margin) {
		super(context, list, count, width, height, margin);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Passing null text means each cell holds just the icon; an empty icon url leaves a blank
		// slot.
		return item(get(position).getModularIcon(), null);
	}
}
