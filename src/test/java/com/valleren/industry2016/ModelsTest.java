/*
 * Checks the JSON reading rules of Resume and Recommed, and that layout margins from the home
 * config reach the home page's views.
 */
package com.valleren.industry2016;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.valleren.industry2016.base.ContainerActivity;
import com.valleren.industry2016.model.Recommed;
import com.valleren.industry2016.model.Resume;

public class ModelsTest extends AppTest {
	@Test
	public void serverJsonRules() throws Exception {
		Resume resume = new Resume(new JSONObject(
				"{\"ID\":9876543210,\"Pname\":\"李工\",\"Worktime\":5,\"workTime\":1,\"appID\":1024,\"enterpriseID\":2047}"));
		assertEquals(9876543210L, resume.getId());
		assertEquals("李工", resume.getPname());
		assertEquals(5, resume.getWorkTime());
		assertEquals("1024", resume.getAppId());
		assertEquals("2047", resume.getEnterpriseID());
		assertEquals("", resume.getMemberID());
		assertEquals(0, resume.getSex());
		// isShow given as the string "1" still reads as the int 1.
		assertEquals(1, new Recommed(new JSONObject("{\"isShow\":\"1\"}")).getIsShow());
	}

	@Test
	public void windowItemsTakeMarginAndTheIrregularWindowWinMargin() {
		ContainerActivity home = start();
		// Child 3 of the container is the table window; its first item carries the margin as a
		// left padding of 4.
		AdapterView<?> table = (AdapterView<?>) content(container(home).getChildAt(3));
		assertEquals(4, table.getAdapter().getView(0, null, table).getPaddingLeft());
		// The irregular window's item holder takes win_margin as its layout margins: left 8, top
		// 0.
		View irregular = (View) content(container(home).getChildAt(2)).getParent();
		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) irregular.getLayoutParams();
		assertEquals(8, lp.leftMargin);
		assertEquals(0, lp.topMargin);
	}
}
