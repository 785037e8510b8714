/*
 * Turns a chosen RefillMethod into the matching action and credits coins once a free action
 * finishes. The action can be a Google Play or SMS payment, a YouTube-upload round trip, the
 * Tapjoy offer wall, or a social or market feedback post. The method list is read once from
 * parallel resource arrays, dropping SMS entries when monetization reports SMS unavailable, and is
 * kept both as an ordered array and as a map by id. Free rewards go through RewardStatus: a method
 * is marked pending before its action starts and completed only after CoinKeeper accepts the
 * coins, in onFeedbackSent or onPendingRefill. The RefillListener, if set, hears of each credit.
 */
package com.bridetro.talkingspoony.coins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;

import com.bridetro.talkingspoony.DialogIds;
import com.bridetro.talkingspoony.OfferWallActivity;
import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.TalkingSpoonyActivity;
import com.bridetro.talkingspoony.feedback.FeedbackStatus;
import com.bridetro.talkingspoony.feedback.FeedbackStatus.FeedbackStatusListener;
import com.bridetro.talkingspoony.feedback.SocialFeedbackController;
import com.bridetro.talkingspoony.feedback.SocialFeedbackController.FeedbackType;
import com.bridetro.talkingspoony.purchases.MarketProduct;
import com.bridetro.talkingspoony.purchases.MonetizationManager;
import com.bridetro.talkingspoony.purchases.ProductManager;
import com.bridetro.talkingspoony.purchases.PurchaseController;
import com.bridetro.talkingspoony.statistics.StatisticsManager;
import com.bridetro.talkingspoony.view.InformationPopup;
import com.tapjoy.TapjoyConnect;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import net.wellevo.lib.exception.PurchaseException;

public class RefillManager implements FeedbackStatusListener {

	/**
	 * Bundle key that carries the id of the refill method a restarted screen or confirmation
	 * dialog should act on.
	 */
	public static final String EXTRA_REFILL_METHOD_ID = "extra_refill_method_id";

	/**
	 * Callback that runs after coins for a method have been credited.
	 */
	public static interface RefillListener {

		void onRefill(RefillMethod method);
	}

	private static final String logTag = RefillManager.class.getSimpleName();
	private Activity activity;
	private Context context;
	private CoinKeeper coinKeeper;
	private RefillListener listener;
	/**
	 * Methods in resource order, with SMS entries removed when SMS is unavailable;
	 * getEnabledMethods filters this list.
	 */
	private RefillMethod[] methods;
	/**
	 * The same methods keyed by id, used to resolve feedback callbacks and getRefillMethod
	 * lookups.
	 */
	private HashMap<String, RefillMethod> methodsById;
	private StatisticsManager statistics;
	private MonetizationManager monetization;
	private PurchaseController purchases;
	/**
	 * Persistent pending and completed flags per method id; they stop a free reward from being
	 * granted twice.
	 */
	private RewardStatus rewards;

	public RefillManager(Activity activity, StatisticsManager statistics, CoinKeeper coinKeeper, ProductManager productManager) {
		this.activity = activity;
		this.context = activity.getApplicationContext();
		this.statistics = statistics;
		this.coinKeeper = coinKeeper;
		try {
			this.monetization = MonetizationManager.getInstance(context);
		} catch (PurchaseException e) {
			e.printStackTrace();
		}
		this.purchases = new PurchaseController(activity);
		// Both collections are built with the same SMS flag, so the array and the map hold the
		// same entries.
		this.methods = buildMethodsArray(context, monetization.IsSmsAvailable());
		this.methodsById = buildMethodsMap(context, monetization.IsSmsAvailable());

		this.rewards = new RewardStatus(activity);
	}

	public void setListener(RefillListener listener) {
		this.listener = listener;
	}

	/**
	 * Starts a paid purchase of a product rather than coins. Play purchases carry the metadata
	 * "product#<productType>", and SMS purchases ask monetization for a tariff bundle. Free method
	 * types throw IllegalArgumentException.
	 */
	public void buyWith(RefillMethod method, String productType) {
		switch (method.getRefillMethodType()) {
		case IN_APP_PURCHASE:
			MarketProduct product = purchases.getMarketProduct(method.getMethodId());
			
			String metadata = "product#" + productType;
			monetization.GPlayPay(product, metadata);
			break;
		case SMS_PURCHASE:
			// A null bundle means no tariff matched, so the user sees the not-found dialog instead
			// of a confirmation.
			Bundle bundle = monetization.buyWith(method, productType);
			if (bundle != null) {
				activity.showDialog(DialogIds.PAYMENT_CONFIRMATION, bundle);
			} else {
				activity.showDialog(DialogIds.PAYMENT_TARIFF_NOT_FOUND);
			}
			break;
		default:
			throw new IllegalArgumentException("Unhandled method type " + method.getRefillMethodType());
		}
	}

	/**
	 * Runs the action that earns coins for a method. Paid types hand off to Play or SMS billing.
	 * Free types are guarded by RewardStatus, so an already completed method does nothing, and the
	 * reward is credited later through onPendingRefill or onFeedbackSent.
	 */
	public void refillWith(RefillMethod method) {
		String payload = null;
		switch (method.getRefillMethodType()) {
		case IN_APP_PURCHASE:
			MarketProduct product = purchases.getMarketProduct(method.getMethodId());

			int amount = method.getRewardAmount();
			// The payload encodes the coin amount so the purchase handler can credit it; a method
			// rewarding 500 coins sends "refill#500".
			payload = "refill#" + amount;
			monetization.GPlayPay(product, payload);
			break;
		case SMS_PURCHASE:
			Bundle bundle = monetization.buyWith(method, method.getMethodProductName());
			if (bundle != null) {
				activity.showDialog(DialogIds.PAYMENT_CONFIRMATION, bundle);
			} else {
				activity.showDialog(DialogIds.PAYMENT_TARIFF_NOT_FOUND);
			}
			break;
		case YOUTUBE_UPLOAD:
			// Marking the method pending first is what lets onPendingRefill credit it later,
			// because that method ignores anything that is not pending.
			if (rewards.isCompleted(method.getMethodId())) {
				return;
			} else
				rewards.setAsPending(method.getMethodId());
			// Restarts the main activity with the method id and a flag to close its fragments,
			// then finishes this activity.
			Intent intent = new Intent(activity.getApplicationContext(), TalkingSpoonyActivity.class);
			Bundle uploadExtras = new Bundle();
			uploadExtras.putString(EXTRA_REFILL_METHOD_ID, method.getMethodId());
			uploadExtras.putBoolean("extra_close_all_fragments", true);
			intent.putExtras(uploadExtras);
			activity.startActivity(intent);
			activity.finish();
			break;
		case OFFER_WALL:
			TapjoyConnect.getTapjoyConnectInstance().showOffers();
			OfferWallActivity.launch(activity);
			break;
		case FACEBOOK_FEEDBACK:
		case MARKET_FEEDBACK:
		case VKONTAKTE_FEEDBACK:
			FeedbackType feedbackType = null;
			// Maps the method type to a FeedbackType. The Facebook case falls through into the VK
			// case, and the null checks keep the Facebook value from being overwritten.
			switch (method.getRefillMethodType()) {
			case MARKET_FEEDBACK:
				feedbackType = FeedbackType.MARKET;
				break;
			case FACEBOOK_FEEDBACK:
				if (feedbackType == null) {
					feedbackType = FeedbackType.FACEBOOK;
				}
			case VKONTAKTE_FEEDBACK:
				if (feedbackType == null) {
					feedbackType = FeedbackType.VK;
				}
				break;
			}
			// Market feedback only opens a confirmation dialog carrying the method id;
			// launch(method) is where market feedback is posted.
			if (feedbackType == FeedbackType.MARKET) {
				Bundle extras = new Bundle();
				extras.putString(EXTRA_REFILL_METHOD_ID, method.getMethodId());
				activity.showDialog(DialogIds.SMALL_CONFIRMATION, extras);
			} else {
				String feedbackId = method.getMethodId();
				SocialFeedbackController controller = new SocialFeedbackController(activity, statistics);
				FeedbackStatus status = controller.getFeedbackStatus();
				// Skips ids that already have feedback recorded or whose reward is already
				// completed.
				if (status.hasFeedback(feedbackId)) {
					return;
				}

				if (rewards.isCompleted(method.getMethodId())) {
					return;
				}
				// Posts only when the pending flag was committed. The listener is registered
				// before posting so that onFeedbackSent reaches this manager.
				if (rewards.setAsPending(method.getMethodId())) {
					status.setListener(this);
					controller.postFeedback(feedbackId, feedbackType);
				}
			}
			break;
		default:
			throw new IllegalArgumentException("Unhandled method type " + method.getRefillMethodType());
		}
	}

	/**
	 * Posts market feedback using the same duplicate and pending guards as the social branch of
	 * refillWith. SMS_PURCHASE is accepted but does nothing, and other types throw.
	 */
	public void launch(RefillMethod method) {
		FeedbackType feedbackType = null;
		switch (method.getRefillMethodType()) {
		case MARKET_FEEDBACK:
			feedbackType = FeedbackType.MARKET;
			String feedbackId = method.getMethodId();
			SocialFeedbackController controller = new SocialFeedbackController(activity, statistics);
			FeedbackStatus status = controller.getFeedbackStatus();
			if (status.hasFeedback(feedbackId)) {
				return;
			}

			if (rewards.isCompleted(method.getMethodId())) {
				return;
			}
			if (rewards.setAsPending(method.getMethodId())) {
				status.setListener(this);
				controller.postFeedback(feedbackId, feedbackType);
			}
			break;
		case SMS_PURCHASE:
			break;
		default:
			throw new IllegalArgumentException("Unhandled method type " + method.getRefillMethodType());
		}
	}

	/**
	 * SMS refill for coins: pays with the metadata "refill#<rewardAmount>", then restarts the main
	 * activity and finishes this one. It differs from the product overload only by its int last
	 * parameter.
	 */
	public void launch(RefillMethod method, String smsAllowNo, String smsBlockNo, int price, int rewardAmount) {
		switch (method.getRefillMethodType()) {
		case SMS_PURCHASE:
			String metadata = "refill#" + rewardAmount;
			payWithSms(smsAllowNo, smsBlockNo, price, metadata);
			Intent intent = new Intent(activity.getApplicationContext(), TalkingSpoonyActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		default:
			throw new IllegalArgumentException("Unhandled method type " + method.getRefillMethodType());
		}
	}

	/**
	 * Hands the two numbers, the price and the metadata to monetization, then shows a popup while
	 * SMS details are fetched.
	 */
	private void payWithSms(String smsAllowNo, String smsBlockNo, int price, String metadata) {
		monetization.SmsPay(smsAllowNo, smsBlockNo, price, metadata);
		new InformationPopup(activity, activity.getResources().getString(R.string.getting_sms_details)).show();
	}

	/**
	 * SMS purchase of a product with the metadata "product#<productId>"; unlike the coin overload,
	 * it stays on the current screen.
	 */
	public void launch(RefillMethod method, String smsAllowNo, String smsBlockNo, int price, String productId) {
		switch (method.getRefillMethodType()) {
		case SMS_PURCHASE:
			String metadata = "product#" + productId;
			payWithSms(smsAllowNo, smsBlockNo, price, metadata);
			break;
		default:
			throw new IllegalArgumentException("Unhandled method type " + method.getRefillMethodType());
		}
	}

	/**
	 * feedbackId is a method id and is resolved through methodsById. The reward is marked
	 * completed and logged as a zero-price purchase only when CoinKeeper accepted the coins;
	 * otherwise the id stays pending.
	 */
	@Override
	public void onFeedbackSent(String feedbackId, String type) {
		RefillMethod method = methodsById.get(feedbackId);
		boolean coinsAdded = coinKeeper.addCoins(method.getRewardAmount());
		if (coinsAdded) {
			rewards.setPendingCompleted(method.getMethodId());
			statistics.logProductPurchase("Feedback " + type, new BigDecimal("0.0").doubleValue(), method.getMethodId(),
					method.getMethodProductName(), "Coins");
			if (listener != null) {
				listener.onRefill(method);
			}
		}
	}

	/**
	 * Reads eight parallel arrays plus the icon TypedArray, all indexed by the same position, so
	 * each must have at least as many entries as the id array. A first pass counts the kept
	 * entries to size the result, and a second pass fills it. For example, types [in_app_purchase,
	 * sms_purchase, offerwall] with SMS unavailable give two methods, the first and the third. An
	 * unknown type string throws from fromString, and a missing icon gives -1.
	 */
	public final static RefillMethod[] buildMethodsArray(Context context, boolean smsAvailable) {
		String[] methodIds = context.getResources().getStringArray(R.array.array_refill_method_ids);
		String[] methodTypes = context.getResources().getStringArray(R.array.array_refill_method_types);
		int[] rewards = context.getResources().getIntArray(R.array.array_refill_method_rewards);
		String[] costs = context.getResources().getStringArray(R.array.array_refill_method_costs);
		String[] productNames = context.getResources().getStringArray(R.array.array_refill_method_product_names);
		int[] feesCost = context.getResources().getIntArray(R.array.array_refill_method_cost);
		int[] feesLowerCost = context.getResources().getIntArray(R.array.array_refill_method_lower_cost);
		int[] feesUpperCost = context.getResources().getIntArray(R.array.array_refill_method_upper_cost);
		TypedArray icons = context.getResources().obtainTypedArray(R.array.array_refill_method_icons);
		int optionsCnt = 0;
		// here we count how many method elements we keep
		// (SMS methods are not valid when SMS is not available)
		// in order to get correct size of final array
		for (int i = 0; i < methodTypes.length; i++) {
			if (methodTypes[i].equalsIgnoreCase(RefillMethodType.SMS_PURCHASE.getValue())) {
				if (smsAvailable) {
					optionsCnt++;
				}
			} else {
				optionsCnt++;
			}
		}
		RefillMethod[] methods = new RefillMethod[optionsCnt];
		int idx = 0;
		for (int i = 0; i < methodIds.length; i++) {
			int iconId = icons.getResourceId(i, -1);
			RefillMethodType methodType = RefillMethodType.fromString(methodTypes[i]);
			if (methodTypes[i].equalsIgnoreCase(RefillMethodType.SMS_PURCHASE.getValue())) {
				if (smsAvailable) {
					// Доступны СМС платежи - добавляем возможность работы с ними
					methods[idx] = new RefillMethod(methodIds[i], methodType, rewards[i], feesCost[i], feesLowerCost[i],
							feesUpperCost[i], costs[i], iconId, productNames[i]);
					idx++;
				} else {
					// Недоступны СМС платежи - пропускаем данный элемент
				}
			} else {
				// Не СМС платёж - добавляем данный элемент
				methods[idx] = new RefillMethod(methodIds[i], methodType, rewards[i], feesCost[i], feesLowerCost[i],
						feesUpperCost[i], costs[i], iconId, productNames[i]);
				idx++;
			}
		}
		return methods;
	}

	/**
	 * Builds only the first method in resource order whose reward equals rew, skipping SMS entries
	 * when SMS is unavailable. It returns null when nothing matches.
	 */
	public final static RefillMethod getMethodByReward(Context context, boolean smsAvailable, int rew) {
		String[] methodIds = context.getResources().getStringArray(R.array.array_refill_method_ids);
		String[] methodTypes = context.getResources().getStringArray(R.array.array_refill_method_types);
		int[] rewards = context.getResources().getIntArray(R.array.array_refill_method_rewards);
		String[] costs = context.getResources().getStringArray(R.array.array_refill_method_costs);
		String[] productNames = context.getResources().getStringArray(R.array.array_refill_method_product_names);
		int[] feesCost = context.getResources().getIntArray(R.array.array_refill_method_cost);
		int[] feesLowerCost = context.getResources().getIntArray(R.array.array_refill_method_lower_cost);
		int[] feesUpperCost = context.getResources().getIntArray(R.array.array_refill_method_upper_cost);
		TypedArray icons = context.getResources().obtainTypedArray(R.array.array_refill_method_icons);
		int optionsCnt = 0;
		for (int i = 0; i < methodTypes.length; i++) {
			if (methodTypes[i].equalsIgnoreCase(RefillMethodType.SMS_PURCHASE.getValue())) {
				if (smsAvailable) {
					optionsCnt++;
				}
			} else {
				optionsCnt++;
			}
		}
		for (int i = 0; i < methodIds.length; i++) {
			int iconId = icons.getResourceId(i, -1);
			RefillMethodType methodType = RefillMethodType.fromString(methodTypes[i]);
			if (methodTypes[i].equalsIgnoreCase(RefillMethodType.SMS_PURCHASE.getValue())) {
				if (!smsAvailable) {
					// Недоступны СМС платежи - пропускаем данный элемент
				} else {
					if (rewards[i] == rew) {
						return new RefillMethod(methodIds[i], methodType, rewards[i], feesCost[i], feesLowerCost[i],
								feesUpperCost[i], costs[i], iconId, productNames[i]);
					}
				}
			} else {
				if (rewards[i] == rew) {
					return new RefillMethod(methodIds[i], methodType, rewards[i], feesCost[i], feesLowerCost[i],
							feesUpperCost[i], costs[i], iconId, productNames[i]);
				}
			}
		}
		return null;
	}

	/**
	 * Ids should be unique: with duplicates, the later method in resource order replaces the
	 * earlier one in the map.
	 */
	public final static HashMap<String, RefillMethod> buildMethodsMap(Context context, boolean smsAvailable) {
		RefillMethod[] methods = buildMethodsArray(context, smsAvailable);
		HashMap<String, RefillMethod> methodsMap = new HashMap<String, RefillMethod>();
		for (RefillMethod method : methods) {
			methodsMap.put(method.getMethodId(), method);
		}
		return methodsMap;
	}

	public RefillMethod[] getRefillMethods() {
		return this.methods;
	}

	public RefillMethod getRefillMethod(String methodId) {
		return methodsById.get(methodId);
	}

	public boolean isRefillPending(String methodId) {
		return rewards.isPending(methodId);
	}

	/**
	 * Credits a method only while it is pending, so a second call after a success does nothing. If
	 * CoinKeeper refuses the coins, the flag stays pending and a later call can try again.
	 */
	public void onPendingRefill(RefillMethod method) {
		if (rewards.isPending(method.getMethodId())) {
			boolean coinsAdded = coinKeeper.addCoins(method.getRewardAmount());
			if (coinsAdded) {
				rewards.setPendingCompleted(method.getMethodId());
				statistics.logProductPurchase(method.getRefillMethodType().getValue(), new BigDecimal("0.0").doubleValue(),
						method.getMethodId(), method.getMethodProductName(), "Coins");
				if (listener != null) {
					listener.onRefill(method);
				}
			}
		}
	}

	/**
	 * Searches the cached, SMS-filtered list and returns the first method with that reward, or
	 * null.
	 */
	public RefillMethod getMethodByReward(int reward) {
		for (RefillMethod method : methods) {
			if (method.getRewardAmount() == reward) {
				return method;
			}
		}
		return null;
	}

	/**
	 * Keeps methods that are not completed, so both pending and never-started ones are returned,
	 * in list order.
	 */
	public RefillMethod[] getEnabledMethods() {
		ArrayList<RefillMethod> enabledMethods = new ArrayList<RefillMethod>();
		for (RefillMethod method : methods) {
			boolean enabled = true;
			enabled = !rewards.isCompleted(method.getMethodId());
			if (enabled) {
				enabledMethods.add(method);
			}

		}
		return enabledMethods.toArray(new RefillMethod[enabledMethods.size()]);
	}

	public CoinKeeper getCoinKeeper() {
		return coinKeeper;
	}
}
