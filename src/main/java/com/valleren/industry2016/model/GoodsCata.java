/*
 * A goods category read from JSON, Serializable so that a list of them can be passed to
 * ProductCataListActivity.
 */
package com.valleren.industry2016.model;

import java.io.Serializable;

import org.json.JSONObject;

/** A goods category; checked marks the one preselected in the category list. */
public class GoodsCata implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id;
	private String cataName;
	/**
	 * Not read from JSON: it is false until setChecked is called.
	 */
	private boolean checked;

	public GoodsCata(JSONObject obj) {
		id = obj.optInt("ID");
		cataName = obj.optString("cataName");
	}

	public int getId() {
		return id;
	}

	public String getCataName() {
		return cataName;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
