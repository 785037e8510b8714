/*
 * Roboto Regular text view that also draws its text struck through. Each constructor runs the
 * parent's font setup first, then ORs the strike-through flag into the current paint flags,
 * keeping any flags already set.
 */
package com.bridetro.talkingspoony.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

public class StrikedTextView extends RobotoRegularTextView {

	private void applyStrikeThrough() {
		setPaintFlags(getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
	}
	
	public StrikedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyStrikeThrough();
	}

	public StrikedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStrikeThrough();
	}

	public StrikedTextView(Context context) {
		super(context);
		applyStrikeThrough();
	}
	
}
