/*
 * Settings of the home page modular grid, read from JSON; each int is 0 and each string "" when
 * its key is missing.
 */
package com.valleren.industry2016.model;

import org.json.JSONObject;

/** The modular grid of the home page. */
public class IndexModularConfig {
	private int show;
	private int numColumns;
	private int rowColumns;
	/**
	 * Passed to GridAdapter, which drops the names when this is 0.
	 */
	private int textShow;
	private String textColor;
	private String margin;
	private String backgroundColor;
	private int index;

	public IndexModularConfig(JSONObject obj) {
		show = obj.optInt("show");
		numColumns = obj.optInt("numColumns");
		rowColumns = obj.optInt("rowColumns");
		textShow = obj.optInt("textShow");
		textColor = obj.optString("textColor");
		margin = obj.optString("margin");
		backgroundColor = obj.optString("backgroundColor");
		index = obj.optInt("index");
	}

	public int getShow() {
		return show;
	}

	public int getNumColumns() {
		return numColumns;
	}

	public int getRowColumns() {
		return rowColumns;
	}

	public int getTextShow() {
		return textShow;
	}

	public String getTextColor() {
		return textColor;
	}

	public String getMargin() {
		return margin;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public int getIndex() {
		return index;
	}
}
