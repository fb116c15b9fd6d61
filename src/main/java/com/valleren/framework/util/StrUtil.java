/*
 * String checks and fix-ups for server data: emptiness, a default http scheme for image urls, and
 * telling JSON-object answers from anything else.
 */
package com.valleren.framework.util;

import org.json.JSONException;
import org.json.JSONObject;

import android.text.TextUtils;

public class StrUtil {
	public static boolean isNotEmpty(String s) {
		return !TextUtils.isEmpty(s);
	}

	public static String formatUrlHasHttp(String url) {
		return url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
	}

	/** True for a server answer that is not a JSON object: nothing, an error page or other text. */
	public static boolean isHttpException(String response) {
		if (TextUtils.isEmpty(response)) {
			return true;
		}
		try {
			new JSONObject(response);
			return false;
		} catch (JSONException e) {
			return true;
		}
	}
}
