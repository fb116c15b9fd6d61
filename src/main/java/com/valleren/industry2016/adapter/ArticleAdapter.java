/*
 * Adapts articles for a news window. Every article becomes a column built by ItemAdapter, with a
 * 120 by 80 dp picture only for the picture window type.
 */
package com.valleren.industry2016.adapter;

import java.util.ArrayList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valleren.industry2016.model.Article;
import com.valleren.industry2016.util.CommonUtil;

/** A news window's articles: the title; the picture news window (type 4) also the picture. */
public class ArticleAdapter extends ItemAdapter<Article> {
	private static final int NEWSLIST_PIC_WINDOW = 4;
	private final int type;

	public ArticleAdapter(Context context, ArrayList<Article> list, int type) {
		super(context, list, 0, CommonUtil.dip2px(context, 120), CommonUtil.dip2px(context, 80), null);
		this.type = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Article article = get(position);
		// Other types pass a null url, so item adds no image view at all; an empty picPath under
		// type 4 leaves a blank 120 by 80 dp slot.
		String picture = type == NEWSLIST_PIC_WINDOW ? article.getPicPath() : null;
		return item(picture, article.getTitle());
	}
}
