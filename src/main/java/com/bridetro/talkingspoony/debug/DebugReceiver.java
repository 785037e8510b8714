/*
 * Lets debug broadcasts reset stored app state (feedback status, coins, purchased products, reward
 * status, offer wall data, preferences, and downloaded skins, utensils and aux animations), grant
 * a fixed coin gift, or start the offer wall service. The constructor builds a filter from the
 * nine action strings, and register adds this receiver with that filter. onReceive then compares
 * the intent's action with each constant in turn and runs at most one branch. Every reset in that
 * broadcast is given the same ApplicationUtils. unRegister must pair with an earlier register on
 * the same context.
 */
package com.bridetro.talkingspoony.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.animation.auxanimation.AuxAnimationManager;
import com.bridetro.talkingspoony.coins.CoinKeeper;
import com.bridetro.talkingspoony.coins.RewardStatus;
import com.bridetro.talkingspoony.feedback.FeedbackStatus;
import com.bridetro.talkingspoony.offerwall.OfferWallManager;
import com.bridetro.talkingspoony.offerwall.OfferWallService;
import com.bridetro.talkingspoony.offerwall.OfferWallStorage;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.skins.SkinsManager;
import com.bridetro.talkingspoony.utensil.UtensilManager;
import com.bridetro.youtube.util.ApplicationUtils;

/**
 * Broadcast receiver for control purposes.
 * Allows to broadcast intent to reset flags and make some magic.
 */
public class DebugReceiver extends BroadcastReceiver {
		
	private static final String ACTION_RESET_FEED_BACK_STATUS = "com.bridetro.talkingspoony.debug.ACTION_RESET_FEED_BACK_STATUS";
	private static final String ACTION_RESET_NAUDI = "com.bridetro.talkingspoony.debug.ACTION_RESET_NAUDI";
	private static final String ACTION_DAVANA_NAUDI = "com.bridetro.talkingspoony.debug.ACTION_DAVANA_NAUDI";
	private static final String ACTION_RESET_NOPIRKTAS_PARTIKUMS = "com.bridetro.talkingspoony.debug.ACTION_RESET_NOPIRKTAS_PARTIKUMS";
	private static final String ACTION_RESET_DAVANAS_STATUS = "com.bridetro.talkingspoony.debug.ACTION_RESET_DAVANAS_STATUS";
	private static final String ACTION_RESET_OFFERS = "com.bridetro.talkingspoony.debug.ACTION_RESET_OFFERS";
	public static final String ACTION_SHOW_TOAST = "com.bridetro.talkingspoony.debug.ACTION_SHOW_TOAST";
	public static final String ACTION_RESET_DOWNLOADS = "com.bridetro.talkingspoony.debug.ACTION_RESET_DOWNLOADS";
	public static final String ACTION_RESET_PREFERENCES = "com.bridetro.talkingspoony.debug.ACTION_RESET_PREFERENCES";
	
	
	/**
	 * Filled only by the constructor; register hands it to the context so this instance hears
	 * these nine actions.
	 */
	private IntentFilter actionFilter = new IntentFilter();
	
	public DebugReceiver() {
		actionFilter.addAction(DebugReceiver.ACTION_RESET_FEED_BACK_STATUS);
		actionFilter.addAction(DebugReceiver.ACTION_RESET_NAUDI);
		actionFilter.addAction(DebugReceiver.ACTION_DAVANA_NAUDI);
		actionFilter.addAction(DebugReceiver.ACTION_RESET_NOPIRKTAS_PARTIKUMS);
		actionFilter.addAction(DebugReceiver.ACTION_RESET_DAVANAS_STATUS);
		actionFilter.addAction(DebugReceiver.ACTION_RESET_OFFERS);
		actionFilter.addAction(DebugReceiver.ACTION_SHOW_TOAST);
		actionFilter.addAction(DebugReceiver.ACTION_RESET_DOWNLOADS);
		actionFilter.addAction(DebugReceiver.ACTION_RESET_PREFERENCES);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		// A broadcast without an action matches no branch, so it returns before any manager or
		// ApplicationUtils is created.
		if (action == null) {
			return;
		}
		
		// Built once per broadcast and shared by whichever reset branch runs; the coin gift and
		// toast branches do not use it.
		ApplicationUtils appUtils = new ApplicationUtils(context);
		
		// Actions are compared ignoring case, so a differently cased string that reaches onReceive
		// still selects a branch; the first matching constant wins.
		if (action.equalsIgnoreCase(ACTION_RESET_FEED_BACK_STATUS)) {
			FeedbackStatus feedbackStatus = new FeedbackStatus(context);
			feedbackStatus.resetAll(appUtils);
		} else if (action.equalsIgnoreCase(ACTION_RESET_NAUDI)) {
			CoinKeeper coinKeeper = new CoinKeeper(context);
			coinKeeper.reset(appUtils);
		} else if (action.equalsIgnoreCase(ACTION_DAVANA_NAUDI)) {
			CoinKeeper coinKeeper = new CoinKeeper(context);
			// Each broadcast passes this fixed amount of 100 to addCoins, and nothing here limits
			// how often that can happen.
			final int COIN_GIFT_AMOUNT = 100;
			coinKeeper.addCoins(COIN_GIFT_AMOUNT);
		} else if (action.equalsIgnoreCase(ACTION_RESET_NOPIRKTAS_PARTIKUMS)) {
			ProductManager manager = ProductManager.getInstance(context);
			manager.reset(appUtils);
		} else if (action.equalsIgnoreCase(ACTION_RESET_DAVANAS_STATUS)) {
			RewardStatus rewardStatus = new RewardStatus(context);
			rewardStatus.clear(appUtils);
		} else if (action.equalsIgnoreCase(ACTION_RESET_OFFERS)) {
			OfferWallStorage storage = new OfferWallStorage(context);
			// The storage is filled from its file before the manager is built on it, so the reset
			// works on the stored offers rather than on an unloaded storage.
			storage.loadFromFile();
			OfferWallManager offerWallManager = new OfferWallManager(context, storage );
			offerWallManager.reset(appUtils);
		} else if (action.equalsIgnoreCase(ACTION_SHOW_TOAST)) {
			// This boolean resource gates the branch: when it is false the broadcast is dropped
			// and no service is started.
			boolean showToastEnabled = context.getResources().getBoolean(R.bool.offers_show_toast_enabled);
			if (showToastEnabled) {
				// The received intent is passed to getServiceIntent, and the intent that call
				// builds is the one used to start the service.
				Intent showToastServiceIntent = OfferWallService.getServiceIntent(context, intent);
				context.startService(showToastServiceIntent);
			}
		} else if (action.equalsIgnoreCase(ACTION_RESET_PREFERENCES)) {
			PreferencesHelper helper = new PreferencesHelper(context);
			helper.reset(appUtils);
		} else if (action.equalsIgnoreCase(ACTION_RESET_DOWNLOADS)) {
			// Skins
			SkinsManager manager = SkinsManager.getInstance(context);
			// A downloads reset covers three stores in this order: skins, then utensils, then aux
			// animations, each reset with the same ApplicationUtils.
			manager.reset(appUtils);
			// Utensils
			UtensilManager utensilManager = new UtensilManager(context);
			utensilManager.reset(appUtils);
			//Aux animations
			AuxAnimationManager auxManager = new AuxAnimationManager(context);
			auxManager.reset(appUtils);
		}
			
	}
	
	/**
	 * Register the the receiver
	 * @param	context			Context of the activity.
	 */
	public void register(Context context) {
		context.registerReceiver(this, actionFilter);
	}
	
	/**
	 * Unregister receiver from the broadcast
	 * @param context 			Context to use.
	 */
	public void unRegister(Context context) {
		// Android throws IllegalArgumentException when unregistering a receiver that is not
		// registered, so call this only after register on the same context.
		context.unregisterReceiver(this);
	}

}
