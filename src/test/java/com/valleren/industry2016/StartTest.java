/*
 * Checks the app's start: the launcher must lead to a home page filled from the stub server, and
 * with the server stopped it must show a failure toast and stay put.
 */
package com.valleren.industry2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.valleren.industry2016.activity.SplashActivity;
import com.valleren.industry2016.base.ContainerActivity;

public class StartTest extends AppTest {
	/** The start: launcher, then the home page filled from the server. -Dshow=true prints the page. */
	@Test
	public void launcherOpensHomePageWithServerData() {
		ContainerActivity home = start();
		String page = waitFor(() -> {
			String shown = text(home.findViewById(android.R.id.content));
			// More than three parts means the article title appears at least three times, so the
			// news lists and the consult list have all filled.
			return shown.contains("精品推荐") && shown.split("智能制造标准发布").length > 3 ? shown : null;
		});
		if (Boolean.getBoolean("show")) {
			System.out.println(page);
		}
		for (String name : new String[] { "供应信息", "行业资讯", "会员中心", "企业黄页", "机床行业年度展望" }) {
			assertTrue(name, page.contains(name));
		}
	}

	@Test
	public void withoutServerTheLauncherShowsTheErrorAndStays() {
		// The server is stopped before the splash is built, so the splash's first request already
		// fails.
		server.stop(0);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		String toast = waitFor(ShadowToast::getTextOfLatestToast);
		assertTrue(toast, toast.startsWith("加载失败"));
		assertFalse(splash.isFinishing());
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}
}
