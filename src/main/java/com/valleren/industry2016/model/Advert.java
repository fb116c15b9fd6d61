/*
 * One banner advert: its id and picture path, read from JSON, with 0 and "" for missing keys.
 */
package com.valleren.industry2016.model;

import org.json.JSONObject;

public class Advert {
	private int id;
	private String picPath;

	public Advert(JSONObject obj) {
		id = obj.optInt("ID");
		picPath = obj.optString("picPath");
	}

	public int getId() {
		return id;
	}

	public String getPicPath() {
		return picPath;
	}
}
