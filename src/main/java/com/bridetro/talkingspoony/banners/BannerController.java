/*
 * Wires the activity's banner container to an AdWhirl ad layout and reports banner touches through
 * a Handler.Callback. The constructor finds the views, configures AdWhirl and attaches a touch
 * listener to an overlay view. onTouch forwards each press to the callback while the container is
 * not hidden. The pause, resume and destroy hooks hide the banner, show it and detach the
 * listener.
 */
package com.bridetro.talkingspoony.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlLayout.AdWhirlInterface;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.bridetro.talkingspoony.R;

public class BannerController implements OnTouchListener, AdWhirlInterface {
	private static final String TAG = BannerController.class.getSimpleName();
	
	private final Handler.Callback callback;
	
	private ViewGroup container;
	private AdWhirlLayout adWhirlLayout;
	private View adTouchView;
	
	public BannerController(Activity activity, Handler.Callback callback) {
		this.callback = callback;
		
		container = (ViewGroup) activity.findViewById(R.id.banners_container);
		adWhirlLayout = (AdWhirlLayout) container.findViewById(R.id.adwhirl_ad_view);
		adTouchView = container.findViewById(R.id.ad_touch_view);
		
		// 1000L * 60 * 4 = 240000, four minutes counted in milliseconds; the long literal keeps
		// the product in long arithmetic.
		AdWhirlManager.setConfigExpireTimeout(1000L * 60 * 4);
		AdWhirlTargeting.setTestMode(false);
		
		adWhirlLayout.setAdWhirlInterface(this);

		container.setVisibility(View.VISIBLE);
		
		adTouchView.setOnTouchListener(this);
	}
	
	/**
	 * Always reports the back press as unhandled.
	 */
	public boolean onBackPressed() {
		return false;
	}
	
	public void onActivityDestroy() {
		if (adTouchView != null) {
			adTouchView.setOnTouchListener(null);
		}
	}

	public void onActivityPause() {
		try {
		container.setVisibility(View.GONE);
		} catch (Throwable t) {
			// Ignore failures while hiding the banner
		}
	}

	public void onActivityResume() {
		try {
		container.setVisibility(View.VISIBLE);
		} catch (Throwable t) {
			// Ignore failures while showing the banner
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Touches count only while the banner is not hidden, and only on ACTION_DOWN, so one press
		// is reported once.
		if (view == adTouchView && container.getVisibility() != View.GONE) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				callback.handleMessage(Message.obtain());
			}
		}
		
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

	@Override
	public void adWhirlGeneric() {
	}
}
