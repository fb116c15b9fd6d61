/*
 * Adapts goods for a goods window as images over names, with count, size and margin given by the
 * caller so each window's config can set them.
 */
package com.valleren.industry2016.adapter;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valleren.industry2016.model.Goods;

/** The goods window: image and name; getItem gives the Goods. */
public class WinGoodsAdapter extends ItemAdapter<Goods> {
	public WinGoodsAdapter(Context context, ArrayList<Goods> list, int count, int width, int height, String margin) {
		super(context, list, count, width, height, margin);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Goods goods = get(position);
		return item(goods.getPicPath(), goods.getGoodsName());
	}
}
