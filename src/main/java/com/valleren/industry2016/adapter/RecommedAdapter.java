/*
 * Adapts recommended goods into 80 by 80 dp images over names. It always shows the whole list,
 * since count is 0, and it uses no margin.
 */
package com.valleren.industry2016.adapter;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valleren.industry2016.model.Goods;
import com.valleren.industry2016.util.CommonUtil;

/** The recommended goods: image and name. */
public class RecommedAdapter extends ItemAdapter<Goods> {
	public RecommedAdapter(Context context, ArrayList<Goods> list) {
		super(context, list, 0, CommonUtil.dip2px(context, 80), CommonUtil.dip2px(context, 80), null);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Goods goods = get(position);
		return item(goods.getPicPath(), goods.getGoodsName());
	}
}
