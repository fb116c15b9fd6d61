/*
 * Holds one modular read from a server JSON object. ModularView looks up its ModularConfig by type
 * and reads its showType, and CommonUtil.packagModuleBundle copies every field into the Bundle the
 * opened fragment receives.
 */
package com.valleren.industry2016.model;

import org.json.JSONObject;

/** A module of the home page: its type selects the ModularConfig, showType the screen of that config. */
public class Modular {
	private int id;
	private int type;
	private String modularName;
	private String childType;
	private long showType;
	private String modularIcon;

	public Modular(JSONObject obj) {
		// A missing key gives 0 or an empty string rather than throwing; note that the key here is
		// upper-case ID.
		id = obj.optInt("ID");
		type = obj.optInt("type");
		modularName = obj.optString("modularName");
		childType = obj.optString("childType");
		showType = obj.optLong("showType");
		modularIcon = obj.optString("modularIcon");
	}

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getModularName() {
		return modularName;
	}

	public String getChildType() {
		return childType;
	}

	public long getShowType() {
		return showType;
	}

	public String getModularIcon() {
		return modularIcon;
	}
}
