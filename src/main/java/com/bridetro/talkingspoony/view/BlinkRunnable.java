/*
 * Makes a CheckButton blink: each run flips between the focused drawable and its checked or
 * unchecked drawable, then reposts itself 300 ms later.
 */
package com.bridetro.talkingspoony.view;

import com.bridetro.talkingspoony.R;

final class BlinkRunnable implements Runnable {

	private CheckButton mButton;
	
	private boolean mVisible;
	
	BlinkRunnable(CheckButton button) {
		mButton = button;
		mVisible = false;
	}
	
	@Override
	public final void run() {
		mVisible = !mVisible;
		
		mButton.setBackgroundResource(mVisible ? R.drawable.checkbox_focused :
			(mButton.checked ? R.drawable.checkbox_checked : R.drawable.checkbox));
		
		mButton.postDelayed(this, 300);
	}
	
}
