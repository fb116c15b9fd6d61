/*
 * Builds GET requests to the shop server from a configured base url, the app id and name-value
 * pairs, and runs each request on a new thread of its own. That thread reads the status and hands
 * the result to the listener: onError for any status other than 200, onComplete with the body for
 * 200, and onIOException when connecting or reading fails. Callers must switch to the UI thread
 * themselves before they touch views.
 */
package com.valleren.industry2016.api;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import com.valleren.framework.util.RequestListener;
import com.valleren.framework.util.TixaException;
import com.valleren.industry2016.IndustryApplication;
import com.valleren.industry2016.R;

/** The shop server's calls: each is a GET on a worker thread, answered through its listener. */
public class HttpApi {
	private final int appID;
	private final String serverUrl;

	public HttpApi(int appID) {
		this.appID = appID;
		// Reads the base url from resources through the application, so IndustryApplication must
		// already have been created; paths are appended to this url directly.
		serverUrl = IndustryApplication.getInstance().getString(R.string.server_url);
	}

	public void getIndexData(RequestListener listener) {
		get("getIndexData", listener);
	}

	/** {"articleList":[…]} of type typeID. */
	public void getArtices(int rowNum, int pageNum, int order, String typeID, RequestListener listener) {
		get("getArtices", listener, "rowNum", rowNum, "pageNum", pageNum, "order", order, "typeID", typeID);
	}

	/** {"goodsAllList":[…]}: the goods of that showcase. */
	public void getRecommend(int showCaseID, RequestListener listener) {
		get("getRecommend", listener, "showCaseID", showCaseID);
	}

	/** {"goodsCataList":[…]}: the categories under parentID. */
	public void getGoodsCata(int rowNum, int parentID, int pageNum, RequestListener listener) {
		get("getGoodsCata", listener, "rowNum", rowNum, "parentID", parentID, "pageNum", pageNum);
	}

	/** params: names and values in turn. */
	private void get(final String path, final RequestListener listener, final Object... params) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					StringBuilder url = new StringBuilder(serverUrl + path + "?appID=" + appID);
					// params must hold an even number of entries, since each step reads params[i +
					// 1]. Names are appended as given and only values are URL-encoded, so a typeID
					// of "a b" is sent as a+b.
					for (int i = 0; i < params.length; i += 2) {
						url.append('&').append(params[i]).append('=')
								.append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
					}
					HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
					int status = connection.getResponseCode();
					if (status != HttpURLConnection.HTTP_OK) {
						listener.onError(new TixaException(connection.getResponseMessage(), status));
						return;
					}
					// The body is decoded as UTF-8, and the stream is closed when the block ends.
					try (InputStream in = connection.getInputStream()) {
						listener.onComplete(new String(in.readAllBytes(), "UTF-8"));
					}
				} catch (IOException e) {
					listener.onIOException(e);
				}
			}
		}).start();
	}
}
