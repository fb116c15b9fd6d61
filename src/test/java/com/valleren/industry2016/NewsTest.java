/*
 * Checks the news windows and the consult list of the home page, which fill from /getArtices
 * answers, and how the app asks again when those requests fail. failArticles sets how many
 * requests fail, and settle waits until a given number have been answered.
 */
package com.valleren.industry2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valleren.industry2016.activity.NewsDetailActivity;
import com.valleren.industry2016.base.ContainerActivity;

public class NewsTest extends AppTest {
	/**
	 * The two article titles of the stub's news type, each on its own line as text renders them.
	 */
	private static final String TITLES = "机床行业年度展望\n智能制造标准发布\n";

	private static void assertOpensSecondArticle(View list) throws Exception {
		tap(list, 1);
		Intent intent = next();
		assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
		// The detail screen shows the title, a date line, an empty line and the body.
		assertEquals("智能制造标准发布\n2026-12-05\n\n新标准将于明年实施。\n", screen(intent));
	}

	@Test
	public void newsWindowsListTheNewsTypeAndOpenTheDetail() throws Exception {
		ContainerActivity home = start();
		// Children 4 and 5 are the list and picture windows; their adapters appear only once the
		// articles arrive, hence the wait.
		AdapterView<?> news = (AdapterView<?>) content(container(home).getChildAt(4));
		AdapterView<?> pictures = (AdapterView<?>) content(container(home).getChildAt(5));
		waitFor(() -> news.getAdapter() != null && pictures.getAdapter() != null);
		assertEquals(TITLES, text(news));
		assertEquals("[image]\n机床行业年度展望\n[image]\n智能制造标准发布\n", text(pictures));
		assertOpensSecondArticle(news);
	}

	@Test
	public void consultListShowsTheNewsModularsArticles() throws Exception {
		ContainerActivity home = start();
		TextView title = waitFor(() -> (TextView) home.findViewById(R.id.tv_consult));
		assertEquals("行业资讯", title.getText().toString());
		View list = home.findViewById(R.id.lv_consult);
		assertEquals(TITLES, text(list));
		assertOpensSecondArticle(list);
	}

	@Test
	public void typeWithoutArticlesLeavesTheListsEmpty() throws Exception {
		// Gives the second modular a childType of 99, a type with no articles. After three
		// answered requests, the list still has no adapter and the consult title never appears,
		// while the recommend title still does.
		ContainerActivity home = home(index -> index.optJSONArray("modularList").optJSONObject(1).put("childType", "99"));
		settle("/getArtices", 3);
		assertEquals(3, (int) requests.get("/getArtices"));
		assertNull(((AdapterView<?>) content(container(home).getChildAt(4))).getAdapter());
		assertNull(home.findViewById(R.id.tv_consult));
		waitFor(() -> home.findViewById(R.id.tv_recommed));
	}

	@Test
	public void serverErrorAsksAgainAndTheListFills() throws Exception {
		// The first three /getArtices requests get 500s; the fourth is answered and the picture
		// list fills.
		failArticles = 3;
		ContainerActivity home = home(index -> {});
		AdapterView<?> pictures = (AdapterView<?>) content(container(home).getChildAt(5));
		waitFor(() -> pictures.getAdapter() != null);
		assertEquals("[image]\n机床行业年度展望\n[image]\n智能制造标准发布\n", text(pictures));
	}

	@Test
	public void serverThatKeepsFailingIsAskedAgainThreeTimesOnly() throws Exception {
		// Every request fails. settle waits for six answers plus 300 ms and exactly six must be
		// counted, so a seventh request within that time fails the test.
		failArticles = Integer.MAX_VALUE;
		home(index -> {});
		settle("/getArtices", 6);
		assertEquals(6, (int) requests.get("/getArtices"));
	}
}
