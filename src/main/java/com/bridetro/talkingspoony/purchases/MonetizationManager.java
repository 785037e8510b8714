package com.bridetro.talkingspoony.purchases;

import android.content.Context;
import android.os.Bundle;

import com.bridetro.talkingspoony.coins.RefillMethod;
import com.bridetro.talkingspoony.util.Log;

import net.wellevo.lib.Monetization;
import net.wellevo.lib.exception.PurchaseException;
import net.wellevo.lib.googleinappv3.GoogleInAppBillingManagerV3;

/**
 * The app's way into the payment library. Its payment events go to ProductManager, which grants
 * coins and products once the payment server confirms a payment.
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
	 * The library holds no SMS tariffs, so SMS payment is never offered.
	 */
	public boolean IsSmsAvailable() {
		return false;
	}

	/**
	 * Starts a Google Play purchase; the payload comes back with each payment event.
	 */
	public void GPlayPay(MarketProduct product, String developerPayload) {
		try {
			googlePlay.requestPurchase(product.getProductId(), null, developerPayload, null);
		} catch (PurchaseException e) {
			Log.e(TAG, "Google Play purchase not started", e);
		}
	}

	/**
	 * @return	the SMS payment details for the method, or null as no SMS tariff is known
	 */
	public Bundle buyWith(RefillMethod method, String productName) {
		return null;
	}

	/**
	 * Without SMS tariffs no SMS can be sent, so nothing is paid.
	 */
	public void SmsPay(String smsAllowNo, String smsBlockNo, int price, String developerPayload) {
		Log.w(TAG, "No SMS payment for %s", developerPayload);
	}
}
