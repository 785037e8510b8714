/*
 * Text view that sets its typeface to the Roboto Light font loaded from the app's assets. Each
 * constructor applies it, so the font is used whether the view is created in code or inflated from
 * XML.
 */
package com.bridetro.talkingspoony.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoLightTextView extends TextView {

	private void applyFont(Context context) {
		setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf"));
	}
	
	public RobotoLightTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(context);
	}
	
	public RobotoLightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context);
	}
	
	public RobotoLightTextView(Context context) {
		super(context);
		applyFont(context);
	}
	
}
