/*
 * Parses the home page answer into lists of modulars, window modulars, showcases, adverts, brands
 * and goods. Each list starts out empty and is filled in order from its JSON array, so a missing
 * array leaves that list empty rather than null. Two getters hand out copies that callers may
 * trim; the others return the live lists.
 */
package com.valleren.industry2016.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The server's home page data. */
public class IndexData {
	private ArrayList<Modular> modularList = new ArrayList<Modular>();
	private ArrayList<Modular> windowModularList = new ArrayList<Modular>();
	private ArrayList<Recommed> goodsShowCaseList = new ArrayList<Recommed>();
	private ArrayList<Advert> adList = new ArrayList<Advert>();
	private ArrayList<Brand> brandList = new ArrayList<Brand>();
	private ArrayList<Goods> goodsBiteHomeList = new ArrayList<Goods>();

	public IndexData(JSONObject obj) {
		for (JSONObject o : list(obj, "modularList")) {
			modularList.add(new Modular(o));
		}
		for (JSONObject o : list(obj, "windowModularList")) {
			windowModularList.add(new Modular(o));
		}
		for (JSONObject o : list(obj, "goodsShowCaseList")) {
			goodsShowCaseList.add(new Recommed(o));
		}
		for (JSONObject o : list(obj, "adList")) {
			adList.add(new Advert(o));
		}
		for (JSONObject o : list(obj, "brandList")) {
			brandList.add(new Brand(o));
		}
		for (JSONObject o : list(obj, "goodsBiteHomeList")) {
			goodsBiteHomeList.add(new Goods(o));
		}
	}

	/** The objects of an array; "none" or a missing key gives none. */
	private static ArrayList<JSONObject> list(JSONObject obj, String key) {
		ArrayList<JSONObject> list = new ArrayList<JSONObject>();
		JSONArray array = obj.optJSONArray(key);
		// An entry that is not an object gives null from optJSONObject and is still added, so that
		// null is passed on to the model constructor.
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(array.optJSONObject(i));
		}
		return list;
	}

	public ArrayList<Modular> getModularList() {
		return modularList;
	}

	/** A copy: the home page takes its windows' modulars off it, and is built again on Back. */
	public ArrayList<Modular> getWindowModulars() {
		return new ArrayList<Modular>(windowModularList);
	}

	public ArrayList<Modular> getModularAndWindowList() {
		// Example: 3 modulars and 2 window modulars give a new list of 5, with the modulars first.
		ArrayList<Modular> all = new ArrayList<Modular>(modularList);
		all.addAll(windowModularList);
		return all;
	}

	public ArrayList<Recommed> getGoodsShowCaseList() {
		// The live list is returned, so any change a caller makes stays in the shared data.
		return goodsShowCaseList;
	}

	public ArrayList<Advert> getAdList() {
		return adList;
	}

	public ArrayList<Brand> getBrandList() {
		return brandList;
	}

	/** A copy, as getWindowModulars. */
	public ArrayList<Goods> getGoodsBiteHomeList() {
		return new ArrayList<Goods>(goodsBiteHomeList);
	}
}
