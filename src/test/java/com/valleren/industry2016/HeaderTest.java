/*
 * Checks the home page's top bar. Its title must show, the search image must put SearchActivity
 * into the content area with isActivity set, and Back must bring back the home fragment and its
 * grid.
 */
package com.valleren.industry2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.valleren.industry2016.activity.BiteHomeActivity;
import com.valleren.industry2016.activity.SearchActivity;
import com.valleren.industry2016.base.ContainerActivity;

public class HeaderTest extends AppTest {
	@Test
	public void searchImageOpensSearchAndBackReturnsHome() {
		ContainerActivity home = start();
		assertEquals("工业商城\n", text(home.findViewById(R.id.topbar_home)));
		home.findViewById(R.id.searchImg).performClick();
		// The fragment swap does not happen synchronously, so the test polls the fragment manager
		// instead of checking at once.
		waitFor(() -> home.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof SearchActivity);
		SearchActivity search = (SearchActivity) home.getSupportFragmentManager().findFragmentById(android.R.id.content);
		assertTrue(search.getArguments().getBoolean("isActivity"));
		home.onBackPressed();
		waitFor(() -> home.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof BiteHomeActivity);
		assertTrue(text(container(home)).contains("供应信息"));
	}
}
