/*
 * Holds one home-page window's display settings read from bite_home.json, together with the Win
 * list that BiteHomeParser builds from the window's wins array. The Win list keeps the array's
 * order.
 */
package com.valleren.industry2016.model;

import java.util.ArrayList;

import org.json.JSONObject;

/** One window of the home page: its type says what it shows, its wins how its items are laid out. */
public class Window {
	private int show;
	private int type;
	private ArrayList<Win> wins;
	private String backgroundColor;
	private String margin;
	private int index;
	private int textShow;
	private String textColor;
	private int textSize;
	private int text_gravity;

	public Window(JSONObject obj, ArrayList<Win> wins) {
		// The list is kept as passed, not copied; an absent wins array arrives as an empty list,
		// never null, because BiteHomeParser.wins always returns a new list.
		this.wins = wins;
		// Each missing key gives 0 or an empty string instead of throwing, so a sparse window
		// entry still builds.
		show = obj.optInt("show");
		type = obj.optInt("type");
		backgroundColor = obj.optString("backgroundColor");
		margin = obj.optString("margin");
		index = obj.optInt("index");
		textShow = obj.optInt("textShow");
		textColor = obj.optString("textColor");
		textSize = obj.optInt("textSize");
		text_gravity = obj.optInt("text_gravity");
	}

	public int getShow() {
		return show;
	}

	public int getType() {
		return type;
	}

	public ArrayList<Win> getWins() {
		return wins;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public String getMargin() {
		return margin;
	}

	public int getIndex() {
		return index;
	}

	public int getTextShow() {
		return textShow;
	}

	public String getTextColor() {
		return textColor;
	}

	public int getTextSize() {
		return textSize;
	}

	public int getText_gravity() {
		return text_gravity;
	}
}
