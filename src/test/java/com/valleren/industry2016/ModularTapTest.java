/*
 * Checks where a modular tap leads. It must open ContainerActivity with the configured fragment
 * and the modular's name in its arguments. Where sign-in is required and no member is signed in,
 * it must open LoginActivity with position 0 instead. The rule is exercised from the modular grid,
 * the table and irregular windows and a standalone ModularView, and an unknown fragment class must
 * start nothing.
 */
package com.valleren.industry2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.valleren.industry2016.activity.HomeTopBarFragment;
import com.valleren.industry2016.activity.LoginActivity;
import com.valleren.industry2016.activity.SearchActivity;
import com.valleren.industry2016.base.ContainerActivity;
import com.valleren.industry2016.model.ModularConfig;
import com.valleren.industry2016.widget.ModularView;

public class ModularTapTest extends AppTest {
	private static void assertOpens(Class<?> fragment, String modularName) {
		// Consumes the next started intent and builds it, so the fragment class and arguments
		// checked are the ones the real screen receives.
		Intent intent = next();
		assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
		ContainerActivity screen = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
		android.support.v4.app.Fragment shown = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
		assertEquals(fragment, shown.getClass());
		assertEquals(modularName, shown.getArguments().getString("modularName"));
	}

	private static void assertOpensLogin() {
		Intent intent = next();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("position", -1));
	}

	@Test
	public void modularTapsOpenTheConfiguredScreenOrLogin() {
		ContainerActivity home = start();
		View grid = container(home).getChildAt(1);
		// Child 1 is the modular grid, whose positions follow the stub's modularList; position 2
		// needs sign-in, and no member signs in during this test.
		tap(grid, 0);
		assertOpens(SearchActivity.class, "供应信息");
		tap(grid, 3);
		assertOpens(HomeTopBarFragment.class, "企业黄页");
		tap(grid, 2);
		assertOpensLogin();
		// Item 1 of the table window opens a screen by the same rule as a grid tap.
		tap(content(container(home).getChildAt(3)), 1);
		assertOpens(SearchActivity.class, "求购信息");
		ViewGroup irregular = (ViewGroup) content(container(home).getChildAt(2)).getParent();
		// The irregular window is tapped through a click on its third child, not through tap.
		irregular.getChildAt(2).performClick();
		assertOpens(SearchActivity.class, "展会活动");
	}

	@Test
	public void unknownFragmentClassOpensNothing() throws Exception {
		ContainerActivity home = start();
		IndustryApplication.getInstance().getModularMap()
				.put(1, new ModularConfig(new JSONObject("{\"type\":1,\"typeName\":\"Supply\",\"className\":\"Missing\"}")));
		tap(container(home).getChildAt(1), 0);
		assertNull(next());
	}

	@Test
	public void modularViewOpensByTheSameRule() {
		ContainerActivity home = start();
		IndustryApplication app = IndustryApplication.getInstance();
		// Built from the app's own modular list and config map, so positions 3 and 2 match the
		// grid's.
		ModularView view = new ModularView(home, app.getMainData().getModularList(), app.getModularMap(), app);
		tap(view, 3);
		assertOpens(HomeTopBarFragment.class, "企业黄页");
		tap(view, 2);
		assertOpensLogin();
	}
}
