/*
 * A RelativeLayout that only hands its context and XML attributes to the parent, for use in
 * layouts.
 */
package com.valleren.industry2016.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The plain bar at the top of a page. */
public class TopBar extends RelativeLayout {
	public TopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
