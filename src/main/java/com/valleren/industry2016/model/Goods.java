/*
 * One goods item from server JSON, Serializable so it can travel in intent extras to the detail
 * and sell screens. Missing keys read as 0 or "", so searchType defaults to 0.
 */
package com.valleren.industry2016.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Goods implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String goodsName;
	private String picPath;
	/** 1: the goods' detail, 2: the detail at searchUrl, other: the sell information. */
	private int searchType;
	private String searchUrl;

	public Goods(JSONObject obj) {
		id = obj.optInt("ID");
		goodsName = obj.optString("goodsName");
		picPath = obj.optString("picPath");
		searchType = obj.optInt("searchType");
		searchUrl = obj.optString("searchUrl");
	}

	public int getId() {
		return id;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public String getPicPath() {
		return picPath;
	}

	public int getSearchType() {
		return searchType;
	}

	public String getSearchUrl() {
		return searchUrl;
	}
}
