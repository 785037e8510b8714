package com.bridetro.talkingspoony.purchases;

import android.content.Context;
import android.os.Bundle;

import com.bridetro.talkingspoony.coins.RefillManager;
import com.bridetro.talkingspoony.coins.RefillMethod;
import com.bridetro.talkingspoony.util.Log;

import net.wellevo.lib.Monetization;
import net.wellevo.lib.exception.PurchaseException;
import net.wellevo.lib.googleinappv3.GoogleInAppBillingManagerV3;

import smsbilling.SmsBilling;
import smsbilling.SmsBilling.Tariff;

/**
 * The app's way into the payment library. Its payment events go to ProductManager, which grants
 * coins and products once the payment server confirms a payment. SMS payments go through SMS
 * billing (SmsBilling): the operator's tariffs and the payment SMS.
 */
public class MonetizationManager {

	private static final String TAG = MonetizationManager.class.getSimpleName();

	private static MonetizationManager instance;

	private final GoogleInAppBillingManagerV3 googlePlay;

	/**
	 * @throws PurchaseException	if the library is not configured (net.wellevo.PROMOTION_ID)
	 */
	public static synchronized MonetizationManager getInstance(Context context) throws PurchaseException {
		if (instance == null) {
			// Keeps the application context, so the singleton holds no Activity; synchronized so
			// two callers can't build two managers.
			instance = new MonetizationManager(context.getApplicationContext());
		}
		return instance;
	}

	private MonetizationManager(Context context) throws PurchaseException {
		// The listener is registered before the library starts restoring earlier purchases.
		googlePlay = new GoogleInAppBillingManagerV3(context, ProductManager.getInstance(context));
		new Monetization(context);
	}

	/**
	 * SMS payment is offered when the operator has a tariff.
	 */
	public boolean IsSmsAvailable() {
		// Reads the tariffs on each call; nothing is cached here.
		return !SmsBilling.getTariffs().isEmpty();
	}

	/**
	 * Starts a Google Play purchase; the payload comes back with each payment event.
	 */
	public void GPlayPay(MarketProduct product, String developerPayload) {
		try {
			googlePlay.requestPurchase(product.getProductId(), null, developerPayload, null);
		} catch (PurchaseException e) {
			// A purchase that fails to start is only logged; the caller gets no error.
			Log.e(TAG, "Google Play purchase not started", e);
		}
	}

	/**
	 * Picks the operator's tariff whose amount lies in the method's cost band, the one nearest to
	 * its cost. Dialog 18 shows the price (minor units) and the currency, and sends the SMS to the
	 * number in "payment_product".
	 * 
	 * @return	the SMS payment details for the method, or null when no tariff fits
	 */
	public Bundle buyWith(RefillMethod method, String productName) {
		int cost = method.getCost();
		Tariff chosen = null;
		for (Tariff tariff : SmsBilling.getTariffs()) {
			// The band is cost - down to cost + up, both ends included. Example: cost 100, down
			// 10, up 20 gives 90..120; tariffs 95 and 110 both fit and 95 wins, 5 away against 10.
			// On a tie the earlier tariff stays, as the test is strict.
			if (tariff.amount >= cost - method.getDownDiffCost() && tariff.amount <= cost + method.getUpDiffCost()
					&& (chosen == null || Math.abs(tariff.amount - cost) < Math.abs(chosen.amount - cost))) {
				chosen = tariff;
			}
		}
		if (chosen == null) {
			return null;
		}
		Bundle details = new Bundle();
		details.putInt("payment_price", chosen.amount);
		details.putString("payment_currency", chosen.currency);
		details.putString("payment_product", chosen.serviceNumber);
		details.putInt("payment_coins_reward", method.getRewardAmount());
		details.putString(RefillManager.EXTRA_REFILL_METHOD_ID, method.getMethodId());
		return details;
	}

	/**
	 * Sends the payment SMS of the tariff with that number (smsAllowNo), currency (smsBlockNo) and
	 * price. Coins or products come only once the payment is confirmed.
	 */
	public void SmsPay(String smsAllowNo, String smsBlockNo, int price, String developerPayload) {
		for (Tariff tariff : SmsBilling.getTariffs()) {
			// Number, currency and price must all match; the first matching tariff is sent and the
			// rest are ignored.
			if (tariff.serviceNumber.equals(smsAllowNo) && tariff.currency.equals(smsBlockNo) && tariff.amount == price) {
				SmsBilling.send(tariff, developerPayload);
				return;
			}
		}
		// With no match nothing is sent, and the caller is not told.
		Log.w(TAG, "No SMS tariff for %s", developerPayload);
	}
}
