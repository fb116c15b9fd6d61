/*
 * Shows the Article passed as a serialized intent extra, with its title in the window bar and its
 * title, time and body in one text view.
 */
package com.valleren.industry2016.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.valleren.industry2016.model.Article;

/** One article: its title, time and content. */
public class NewsDetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caller must put the article extra: without it the cast yields null and the next line
		// throws.
		Article article = (Article) getIntent().getSerializableExtra("article");
		setTitle(article.getTitle());
		TextView text = new TextView(this);
		text.setText(article.getTitle() + "\n" + article.getCreateTime() + "\n\n" + article.getContent());
		setContentView(text);
	}
}
