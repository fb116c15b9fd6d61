/*
 * Adapts articles into plain title rows, one per article up to count; width and height are 0
 * because no image is ever added.
 */
package com.valleren.industry2016.adapter;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valleren.industry2016.model.Article;

/** Article titles, at most count of them. */
public class NewsCommonAdapter extends ItemAdapter<Article> {
	public NewsCommonAdapter(Context context, ArrayList<Article> list, int type, int count, int order) {
		super(context, list, count, 0, 0, null);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return item(null, get(position).getTitle());
	}
}
