/*
 * Static helpers shared by views and screens. They give pixel sizes from the display metrics and
 * parse the margin and colour text of the layout config. They also lead from a Modular and its
 * ModularConfig to a fragment class name and an argument Bundle, and readAsset supplies
 * BiteHomeParser's JSON text.
 */
package com.valleren.industry2016.util;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.valleren.industry2016.IndustryApplication;
import com.valleren.industry2016.model.Modular;
import com.valleren.industry2016.model.ModularConfig;

public class CommonUtil {
	public static int getWidthPx(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** A size given as a share of the screen width, in pixels. */
	public static int formatScaleToPx(Context context, double scale) {
		// The cast truncates toward zero: 0.25 of a 1080-pixel width gives 270.
		return (int) (scale * getWidthPx(context));
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the cast rounds to nearest for positive sizes: 3 dp at density 1.5
		// gives 4.5 + 0.5 = 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** "left,top,right,bottom" as four numbers; empty gives zeros. */
	public static float[] parserAndConvert(String margin) {
		float[] values = new float[4];
		if (!TextUtils.isEmpty(margin)) {
			// Only the first four parts are read and missing ones stay 0, so "4, 8" gives 4, 8, 0,
			// 0; a part that is not a number throws NumberFormatException.
			String[] parts = margin.split(",");
			for (int i = 0; i < 4 && i < parts.length; i++) {
				values[i] = Float.parseFloat(parts[i].trim());
			}
		}
		return values;
	}

	/** "#rrggbb" as red, green and blue; other text throws IllegalArgumentException. */
	public static int[] convertToRGB(String color) {
		int c = Color.parseColor(color);
		return new int[] { Color.red(c), Color.green(c), Color.blue(c) };
	}

	/** The fragment class that the config names for this show type. */
	public static String formatClassName(IndustryApplication app, ModularConfig config, long showType) {
		String[] names = config.getClassName().split(",");
		// showType is the index itself. For className "A, B" and showType 1 the result is the app
		// package plus .activity.B; a showType past the last name throws
		// ArrayIndexOutOfBoundsException.
		return app.getPackageName() + ".activity." + names[(int) showType].trim();
	}

	public static Bundle packagModuleBundle(Modular modular) {
		// The keys match those Modular reads, so the opened fragment finds modularName and the
		// rest under the same names.
		Bundle bundle = new Bundle();
		bundle.putInt("ID", modular.getId());
		bundle.putInt("type", modular.getType());
		bundle.putString("modularName", modular.getModularName());
		bundle.putString("childType", modular.getChildType());
		bundle.putLong("showType", modular.getShowType());
		bundle.putString("modularIcon", modular.getModularIcon());
		return bundle;
	}

	public static String readAsset(Context context, String name) throws IOException {
		// The stream is closed even when reading fails, and the bytes are decoded as UTF-8.
		try (InputStream in = context.getAssets().open(name)) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}
}
