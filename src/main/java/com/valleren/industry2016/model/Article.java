/*
 * One article read from server JSON, with 0 or "" for missing keys. It is Serializable so that a
 * screen can pass it to NewsDetailActivity as an intent extra.
 */
package com.valleren.industry2016.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Article implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String title;
	private String content;
	private String picPath;
	/**
	 * Kept as the server's text and shown unformatted.
	 */
	private String createTime;

	public Article(JSONObject obj) {
		id = obj.optInt("ID");
		title = obj.optString("title");
		content = obj.optString("content");
		picPath = obj.optString("picPath");
		createTime = obj.optString("createTime");
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getPicPath() {
		return picPath;
	}

	public String getCreateTime() {
		return createTime;
	}
}
