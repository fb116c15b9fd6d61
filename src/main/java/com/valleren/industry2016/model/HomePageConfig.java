/*
 * Holds the home page layout. The windows are built by the caller and passed in, while the grid
 * config, colours, layouts and banner come from the given JSON.
 */
package com.valleren.industry2016.model;

import java.util.ArrayList;

import org.json.JSONObject;

/** The home page's layout, from assets/bite_home.json. */
public class HomePageConfig {
	private ArrayList<Window> windows;
	private IndexModularConfig config;
	private String backgroundColor;
	private String sNewLyout;
	private String newModularLyout;
	private AD ad;

	public HomePageConfig(JSONObject obj, ArrayList<Window> windows) {
		this.windows = windows;
		// The "config" key must hold an object, because optJSONObject gives null otherwise and the
		// IndexModularConfig constructor then throws.
		config = new IndexModularConfig(obj.optJSONObject("config"));
		backgroundColor = obj.optString("backgroundColor");
		sNewLyout = obj.optString("sNewLyout");
		newModularLyout = obj.optString("newModularLyout");
		// ad stays null when the key is absent, so callers must check getAd for null.
		if (obj.has("ad")) {
			ad = new AD(obj.optJSONObject("ad"));
		}
	}

	public ArrayList<Window> getWindows() {
		return windows;
	}

	public IndexModularConfig getConfig() {
		return config;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public String getsNewLyout() {
		return sNewLyout;
	}

	public String getNewModularLyout() {
		return newModularLyout;
	}

	public AD getAd() {
		return ad;
	}
}
