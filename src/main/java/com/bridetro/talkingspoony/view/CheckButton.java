/*
 * Image button with a checked flag whose background is the checked or unchecked animation
 * drawable. startBlinking posts a BlinkRunnable to the view's message queue. stopBlinking removes
 * that runnable and restores the background for the current checked state.
 */
package com.bridetro.talkingspoony.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.bridetro.talkingspoony.R;

public class CheckButton extends ImageButton {

	/**
	 * Starts false, and the constructors set no background from it; the drawable follows the flag
	 * only after setChecked or stopBlinking.
	 */
	boolean checked;
	
	public boolean isChecked() {
		return checked;
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
		this.setBackgroundResource(this.checked ? R.drawable.button_check_checked_anim : R.drawable.button_check_unchecked_anim);
	}
	
	public CheckButton(Context context) {
		super(context);
	}
	
	public CheckButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CheckButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void startBlinking() {
		post(blinkRunnable);
	}
	
	public void stopBlinking() {
		removeCallbacks(blinkRunnable);
		this.setBackgroundResource(checked ? R.drawable.button_check_checked_anim : R.drawable.button_check_unchecked_anim);
	}
	
	private Runnable blinkRunnable = new BlinkRunnable(this);
	
}
