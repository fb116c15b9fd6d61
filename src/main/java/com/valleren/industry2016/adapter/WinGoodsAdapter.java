package com.valleren.industry2016.adapter;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valleren.industry2016.model.Goods;

/** The goods window: image and name; getItem gives the Goods. */
public class WinGoodsAdapter extends ItemAdapter<Goods> {
	private final int width;
	private final int height;
	private final String margin;

	public WinGoodsAdapter(Context context, ArrayList<Goods> list, int count, int width, int height, String margin) {
		super(context, list, count);
		this.width = width;
		this.height = height;
		this.margin = margin;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Goods goods = get(position);
		return withMargin(item(goods.getPicPath(), goods.getGoodsName(), width, height), margin);
	}
}
