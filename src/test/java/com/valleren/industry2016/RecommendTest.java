/*
 * Checks the recommend section built from the last goods showcase: its title, its products grid,
 * the goods window beneath it, and the more link to ProductCataListActivity. A showcase without
 * goods, or no showcase list at all, must leave the section out.
 */
package com.valleren.industry2016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valleren.industry2016.activity.ProductCataListActivity;
import com.valleren.industry2016.base.ContainerActivity;

public class RecommendTest extends AppTest {
	@Test
	public void lastShowcaseShowsAndMoreOpensCategoriesWithRecommendedChecked() throws Exception {
		ContainerActivity home = start();
		// ll_recommend is looked up repeatedly until the recommend answer has added it.
		View more = waitFor(() -> home.findViewById(R.id.ll_recommend));
		assertEquals("精品推荐", ((TextView) home.findViewById(R.id.tv_recommed)).getText().toString());
		assertEquals("[image]\n工业机器人\n[image]\n变频器\n[image]\n激光切割机\n", text(home.findViewById(R.id.gv_recommed)));
		ViewGroup container = container(home);
		assertEquals("品牌与好货\n[image]\n数控车床\n[image]\n工业机器人\n[image]\n变频器\n[image]\n液压泵\n",
				text(container.getChildAt(container.getChildCount() - 1)));
		more.performClick();
		Intent intent = waitFor(AppTest::next);
		assertEquals(ProductCataListActivity.class.getName(), intent.getComponent().getClassName());
		ProductCataListActivity screen = Robolectric.buildActivity(ProductCataListActivity.class, intent).setup().get();
		// The category screen's first content child holds one CheckBox per category, three here.
		ViewGroup list = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, list.getChildCount());
		for (int i = 0; i < list.getChildCount(); i++) {
			CheckBox box = (CheckBox) list.getChildAt(i);
			// Each box must be checked exactly when its text is the recommended-products label;
			// the box's text serves as the failure message.
			assertEquals(box.getText().toString(), box.getText().equals("推荐产品"), box.isChecked());
		}
	}

	@Test
	public void showcaseWithoutGoodsLeavesThePageAsItWas() throws Exception {
		// Changes the second showcase's ID to 99; after one answered /getRecommend, the section is
		// still absent.
		ContainerActivity home = home(index -> index.optJSONArray("goodsShowCaseList").optJSONObject(1).put("ID", 99));
		settle("/getRecommend", 1);
		assertNull(home.findViewById(R.id.ll_recommend));
	}

	@Test
	public void noShowcaseAsksForNoRecommendation() throws Exception {
		// goodsShowCaseList becomes a string rather than an array. Settling on articles gives the
		// page time to load, and by then no /getRecommend may have been made.
		ContainerActivity home = home(index -> index.put("goodsShowCaseList", "none"));
		settle("/getArtices", 3);
		assertNull(requests.get("/getRecommend"));
		assertNull(home.findViewById(R.id.ll_recommend));
	}
}
