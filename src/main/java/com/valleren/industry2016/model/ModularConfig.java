/*
 * Holds the rules for opening one modular type, read from JSON. ModularView checks login, and
 * CommonUtil.formatClassName picks the entry of className that a modular's showType indexes.
 */
package com.valleren.industry2016.model;

import org.json.JSONObject;

/** How modulars of one type open: whether a member must be signed in and which fragment shows them. */
public class ModularConfig {
	private int type;
	private String typeName;
	private int login;
	/** Fragment class names in package activity, comma-separated, one per show type. */
	private String className;

	public ModularConfig(JSONObject obj) {
		type = obj.optInt("type");
		typeName = obj.optString("typeName");
		// ModularView demands sign-in only when this is exactly 1; a missing key gives 0.
		login = obj.optInt("login");
		className = obj.optString("className");
	}

	public int getType() {
		return type;
	}

	public String getTypeName() {
		return typeName;
	}

	public int getLogin() {
		return login;
	}

	public String getClassName() {
		return className;
	}
}
