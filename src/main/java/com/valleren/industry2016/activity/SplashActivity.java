/*
 * Requests the home page data when launched and waits for the answer on the UI thread. The
 * request's callbacks run on a worker thread, so each one posts a message to a Handler that has
 * this activity as its callback. handleMessage then either toasts the failure, or stores the
 * parsed IndexData in the application and opens ContainerActivity with the home fragment class. In
 * the second case it finishes itself, so Back does not return here.
 */
package com.valleren.industry2016.activity;

import java.io.IOException;

import org.json.JSONObject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.widget.TextView;

import com.valleren.framework.util.RequestListener;
import com.valleren.framework.util.T;
import com.valleren.framework.util.TixaException;
import com.valleren.industry2016.IndustryApplication;
import com.valleren.industry2016.R;
import com.valleren.industry2016.api.HttpApi;
import com.valleren.industry2016.base.ContainerActivity;
import com.valleren.industry2016.model.IndexData;

/** The launcher: loads the home page data, then shows the home page. A failed load stays here. */
public class SplashActivity extends Activity implements Callback {
	private static final int LOADED = 1;
	private static final int FAILED = 2;
	/**
	 * Created in a field initialiser on the main thread, so the handler binds to the main looper
	 * and handleMessage runs there.
	 */
	private Handler handler = new Handler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText(R.string.app_name);
		setContentView(title);
		IndustryApplication app = IndustryApplication.getInstance();
		new HttpApi(app.getAppID()).getIndexData(new RequestListener() {
			@Override
			public void onComplete(String response) {
				try {
					// Parsing runs on the worker thread, and any exception it raises, such as a
					// body that is not a JSON object, is reported as FAILED instead.
					handler.obtainMessage(LOADED, new IndexData(new JSONObject(response))).sendToTarget();
				} catch (Exception e) {
					handler.obtainMessage(FAILED, e.toString()).sendToTarget();
				}
			}

			@Override
			public void onError(TixaException e) {
				handler.obtainMessage(FAILED, e.getStatusCode() + " " + e.getMessage()).sendToTarget();
			}

			@Override
			public void onIOException(IOException e) {
				handler.obtainMessage(FAILED, e.toString()).sendToTarget();
			}
		});
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == FAILED) {
			T.shortT(this, "加载失败:" + msg.obj);
			return true;
		}
		// LOADED is the only other value, so obj is the IndexData; it must be stored before the
		// home fragment reads it from the application.
		IndustryApplication.getInstance().setMainData((IndexData) msg.obj);
		Intent intent = new Intent(this, ContainerActivity.class);
		intent.putExtra("fragment", BiteHomeActivity.class);
		startActivity(intent);
		// Finishing removes the splash screen, so Back from the home page leaves the app.
		finish();
		return true;
	}
}
