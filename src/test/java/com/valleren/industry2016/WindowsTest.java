/*
 * Checks taps on the brand and goods windows of the home page. Each tap must open the screen its
 * data names, with the extras that screen needs. A second goods window added to the config must
 * open its own goods.
 */
package com.valleren.industry2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import android.content.Context;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.valleren.industry2016.activity.BrandDetailListActivity;
import com.valleren.industry2016.activity.SellInfoFragment;
import com.valleren.industry2016.activity.SupplySamuluDetailFragment;
import com.valleren.industry2016.base.ContainerActivity;
import com.valleren.industry2016.model.Goods;
import com.valleren.industry2016.util.CommonUtil;

public class WindowsTest extends AppTest {
	private static Intent opened(Class<?> screen) {
		Intent intent = next();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void brandTapOpensTheBrandsPage() throws Exception {
		ContainerActivity home = start();
		// Child 6 is the brand window; item 1 must open BrandDetailListActivity with its brandID
		// and a showType of 0, both as strings.
		View brands = content(container(home).getChildAt(6));
		assertEquals("[image]\n华工机械\n[image]\n东方电气\n[image]\n长城仪表\n", text(brands));
		tap(brands, 1);
		Intent intent = opened(BrandDetailListActivity.class);
		assertEquals("32", intent.getStringExtra("brandID"));
		assertEquals("0", intent.getStringExtra("showType"));
		assertEquals("东方电气\n", screen(intent));
	}

	@Test
	public void goodsTapsOpenTheScreenOfTheirSearchType() throws Exception {
		ContainerActivity home = start();
		ViewGroup container = container(home);
		// The last child is the goods window, and each item's search type picks the screen it
		// opens.
		View goods = content(container.getChildAt(container.getChildCount() - 1));
		tap(goods, 0);
		Intent intent = opened(SupplySamuluDetailFragment.class);
		assertEquals("101", intent.getStringExtra("id"));
		assertEquals("数控车床\n", screen(intent));
		tap(goods, 1);
		assertEquals("localhost:8089/goods/102\n", screen(opened(SupplySamuluDetailFragment.class)));
		tap(goods, 2);
		// The third item opens SellInfoFragment with isMyself false and the whole Goods object, ID
		// 103, as a Serializable extra.
		intent = opened(SellInfoFragment.class);
		assertFalse(intent.getBooleanExtra("isMyself", true));
		assertEquals(103, ((Goods) intent.getSerializableExtra("good")).getId());
		assertEquals("变频器\n", screen(intent));
		// The fourth item's type leads nowhere, so no intent is recorded.
		tap(goods, 3);
		assertNull(next());
	}

	/** The assets, with a copy of the goods window added after it in bite_home.json. */
	@Implements(CommonUtil.class)
	public static class TwoGoodsWindows {
		@Implementation
		public static String readAsset(Context context, String name) throws Exception {
			String text = new String(Files.readAllBytes(Paths.get("src/main/assets", name)), "UTF-8");
			if (!name.equals("bite_home.json")) {
				return text;
			}
			JSONObject config = new JSONObject(text);
			JSONArray windows = config.getJSONArray("windows");
			JSONObject goods = windows.getJSONObject(windows.length() - 1);
			// The copy goes through toString so the appended window is a separate object, with its
			// index raised by one.
			windows.put(new JSONObject(goods.toString()).put("index", goods.getInt("index") + 1));
			return config.toString();
		}
	}

	@Test
	@Config(shadows = TwoGoodsWindows.class)
	public void eachGoodsWindowOpensItsOwnGoods() throws Exception {
		ContainerActivity home = home(index -> {});
		ViewGroup container = container(home);
		// Child 7 is the first goods window and the last child is the copy; their first items must
		// open goods 101 and 105.
		tap(content(container.getChildAt(7)), 0);
		assertEquals("101", opened(SupplySamuluDetailFragment.class).getStringExtra("id"));
		tap(content(container.getChildAt(container.getChildCount() - 1)), 0);
		assertEquals("105", opened(SupplySamuluDetailFragment.class).getStringExtra("id"));
	}
}
