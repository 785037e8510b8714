/*
 * Button that sets its typeface to the Roboto Black font loaded from the app's assets. Each
 * constructor applies it, so the font is used whether the button is created in code or inflated
 * from XML.
 */
package com.bridetro.talkingspoony.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class RobotoBlackButton extends Button {

	private void applyFont(Context context) {
		setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Black.ttf"));
	}
	
	public RobotoBlackButton(Context context) {
		super(context);
		applyFont(context);
	}

	public RobotoBlackButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(context);
	}

	public RobotoBlackButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context);
	}

}
