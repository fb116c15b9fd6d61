/*
 * Process-wide state for the app. onCreate sets up the image loader and reads the modular table
 * from assets once; the application then holds the home page data that the launcher stores and
 * later screens read. Other classes reach it through getInstance, which returns null until
 * onCreate has run. The home data and the fragment manager are plain fields set by callers, and
 * both are null until set.
 */
package com.valleren.industry2016;

import org.json.JSONArray;

import android.app.Application;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.valleren.framework.util.L;
import com.valleren.industry2016.model.IndexData;
import com.valleren.industry2016.model.ModularConfig;
import com.valleren.industry2016.util.CommonUtil;

public class IndustryApplication extends Application {
	private static IndustryApplication instance;
	/** ModularConfig by modular type, from assets/modular_config.json. */
	private SparseArray<ModularConfig> modularMap = new SparseArray<ModularConfig>();
	private IndexData mainData;
	private DisplayImageOptions options;
	private FragmentManager fragmentManager;

	public static IndustryApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The image loader must be initialised before any adapter calls displayImage; the shared
		// options built next keep loaded images in memory.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
		try {
			JSONArray array = new JSONArray(CommonUtil.readAsset(this, "modular_config.json"));
			for (int i = 0; i < array.length(); i++) {
				ModularConfig config = new ModularConfig(array.getJSONObject(i));
				// A repeated type replaces the earlier entry in the map.
				modularMap.put(config.getType(), config);
			}
		} catch (Exception e) {
			L.e("modular_config.json: " + e);
		}
	}

	public SparseArray<ModularConfig> getModularMap() {
		return modularMap;
	}

	public IndexData getMainData() {
		return mainData;
	}

	public void setMainData(IndexData mainData) {
		this.mainData = mainData;
	}

	public int getAppID() {
		// The appid string resource must hold a plain integer, or parseInt throws
		// NumberFormatException.
		return Integer.parseInt(getString(R.string.appid));
	}

	/** Sign-in is a stand-in here: nobody is ever signed in. */
	public int getMemberID() {
		return 0;
	}

	public DisplayImageOptions getOptions() {
		return options;
	}

	public FragmentManager getFragmentManager() {
		return fragmentManager;
	}

	public void setFragmentManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}
}
