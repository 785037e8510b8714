/*
 * Click listener that closes the small confirmation dialog and then starts the coin refill for its
 * RefillMethod through the RefillManager.
 */
package com.bridetro.talkingspoony.view;

import android.app.Activity;
import android.view.View;

import com.bridetro.talkingspoony.DialogIds;
import com.bridetro.talkingspoony.coins.RefillManager;
import com.bridetro.talkingspoony.coins.RefillMethod;

final class RefillLaunchClickListener implements View.OnClickListener {

	private final RefillMethod mRefillMethod;
	
	private final RefillManager mRefillManager;
	
	private final Activity mActivity;
	
	public RefillLaunchClickListener (Activity activity, RefillMethod refillMethod, RefillManager refillManager){
		mRefillMethod = refillMethod;
		mRefillManager = refillManager;
		mActivity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Removing rather than dismissing drops the activity's managed dialog, so the next
		// showDialog for this id builds it anew.
		mActivity.removeDialog(DialogIds.SMALL_CONFIRMATION);
		mRefillManager.launch(mRefillMethod);
	}
	
}
