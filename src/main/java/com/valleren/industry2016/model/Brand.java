/*
 * One brand from server JSON, holding its id, name and logo url; missing keys give 0 or "".
 */
package com.valleren.industry2016.model;

import org.json.JSONObject;

public class Brand {
	private int id;
	private String brandName;
	private String logo;

	public Brand(JSONObject obj) {
		id = obj.optInt("ID");
		brandName = obj.optString("brandName");
		logo = obj.optString("logo");
	}

	public int getId() {
		return id;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getLogo() {
		return logo;
	}
}
