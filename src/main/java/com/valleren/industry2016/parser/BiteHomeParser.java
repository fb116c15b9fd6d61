/*
 * Builds the home page's HomePageConfig from the bundled asset. parser reads the text through
 * CommonUtil.readAsset and turns each entry of windows into a Window whose Win list comes from
 * wins. It then hands the root object and the windows to HomePageConfig. Each call reads and
 * parses the asset again; nothing is cached.
 */
package com.valleren.industry2016.parser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import android.content.Context;

import com.valleren.industry2016.model.HomePageConfig;
import com.valleren.industry2016.model.Win;
import com.valleren.industry2016.model.Window;
import com.valleren.industry2016.util.CommonUtil;

/** Reads the home page's layout from assets/bite_home.json. */
public class BiteHomeParser {
	private final Context context;

	public BiteHomeParser(Context context) {
		this.context = context;
	}

	public HomePageConfig parser() {
		try {
			JSONObject obj = new JSONObject(CommonUtil.readAsset(context, "bite_home.json"));
			ArrayList<Window> windows = new ArrayList<Window>();
			JSONArray array = obj.optJSONArray("windows");
			// A missing windows array leaves the list empty; otherwise the windows keep the
			// array's order.
			for (int i = 0; array != null && i < array.length(); i++) {
				JSONObject w = array.getJSONObject(i);
				windows.add(new Window(w, wins(w.optJSONArray("wins"))));
			}
			return new HomePageConfig(obj, windows);
		} catch (Exception e) {
			// Any failure, whether a missing asset, bad JSON or a non-object entry, here or inside
			// wins, comes out as one IllegalStateException whose message names the file.
			throw new IllegalStateException("bite_home.json", e);
		}
	}

	private ArrayList<Win> wins(JSONArray array) {
		ArrayList<Win> wins = new ArrayList<Win>();
		// Each entry becomes a Win through its setters; absent width and height become 0, and
		// other absent keys become 0 or empty text. The spacing key is read with its capital V, as
		// VerticalSpacing.
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			Win win = new Win();
			win.setWidth(o.optDouble("width", 0));
			win.setHeight(o.optDouble("height", 0));
			win.setGravity(o.optString("gravity"));
			win.setIndex(o.optInt("index"));
			win.setMargin(o.optString("margin"));
			win.setNumColumns(o.optInt("numColumns"));
			win.setRowColumns(o.optInt("rowColumns"));
			win.setVerticalSpacing(o.optInt("VerticalSpacing"));
			win.setWin_margin(o.optString("win_margin"));
			wins.add(win);
		}
		return wins;
	}
}
