/*
 * Text view that sets its typeface to the Roboto Regular font loaded from the app's assets, in
 * each constructor. It is the base of StrikedTextView and the type DialogFactory expects for
 * dialog titles.
 */
package com.bridetro.talkingspoony.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoRegularTextView extends TextView {

	private void applyFont(Context context) {
		setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf"));
	}
	
	public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(context);
	}
	
	public RobotoRegularTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context);
	}
	
	public RobotoRegularTextView(Context context) {
		super(context);
		applyFont(context);
	}

}
