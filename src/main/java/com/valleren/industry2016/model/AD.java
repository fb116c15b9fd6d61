/*
 * Reads the banner's show flag and position from JSON, each 0 when its key is missing.
 */
package com.valleren.industry2016.model;

import org.json.JSONObject;

/** The banner's place on the home page. */
public class AD {
	private int show;
	private int index;

	public AD(JSONObject obj) {
		show = obj.optInt("show");
		index = obj.optInt("index");
	}

	public int getShow() {
		return show;
	}

	public int getIndex() {
		return index;
	}
}
