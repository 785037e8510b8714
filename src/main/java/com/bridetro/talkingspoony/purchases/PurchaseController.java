package com.bridetro.talkingspoony.purchases;

import android.app.Activity;
import android.content.Intent;

import com.bridetro.talkingspoony.CoinRefillActivity;
import com.bridetro.talkingspoony.DialogIds;
import com.bridetro.talkingspoony.coins.CoinKeeper;
import com.bridetro.talkingspoony.coins.RefillManager;
import com.bridetro.talkingspoony.coins.RefillMethod;
import com.bridetro.talkingspoony.coins.RefillMethodType;
import com.bridetro.talkingspoony.preferences.PreferencesHelper;
import com.bridetro.talkingspoony.statistics.StatisticsManager;

/**
 * Buys products for an activity: with coins, or with money by SMS.
 */
public class PurchaseController {

	private final Activity activity;
	private final ProductManager productManager;
	private final CoinKeeper coinKeeper;

	public PurchaseController(Activity activity) {
		this.activity = activity;
		this.productManager = ProductManager.getInstance(activity);
		this.coinKeeper = new CoinKeeper(activity);
	}

	public ProductManager getProductManager() {
		return productManager;
	}

	/**
	 * Charges the product's current price in coins and records it as owned. When the balance
	 * does not cover the price, nothing is charged and the refill screen opens for the product; it
	 * buys the product on leaving if the balance then covers it.
	 * 
	 * @return	true if the product is owned now
	 */
	public boolean buy(Product product) {
		// An owned product returns true at once, so it is never charged twice.
		if (productManager.isProductAvailable(product)) {
			return true;
		}
		// The price is read at the moment of buying, so a price change between showing and buying
		// is honoured.
		int price = product.getPriceCurrent(activity);
		if (!coinKeeper.isEnoughMoney(price)) {
			activity.startActivity(new Intent(activity, CoinRefillActivity.class)
					.putExtra(CoinRefillActivity.EXTRA_PRODUCT_ID, product.getId()));
			return false;
		}
		// Coins are taken first; when substractCoins reports false, the && skips addPurchase and
		// the product stays unowned.
		return coinKeeper.substractCoins(price) && productManager.addPurchase(product);
	}

	/**
	 * Pays money for the product by SMS, through the SMS refill method: the activity shows the
	 * confirmation, or tells that the price is not available when there is no SMS method.
	 */
	public void buyBySms(Product product) {
		// Built here, not in the constructor: RefillManager builds a PurchaseController of its own.
		RefillManager refills = new RefillManager(activity, new StatisticsManager(activity.getApplicationContext(), new PreferencesHelper(activity)),
				coinKeeper, productManager);
		// The first method of type SMS_PURCHASE is used and the loop stops there.
		for (RefillMethod method : refills.getRefillMethods()) {
			if (method.getRefillMethodType() == RefillMethodType.SMS_PURCHASE) {
				refills.buyWith(method, product.getId());
				return;
			}
		}
		// Reached only when no refill method is of type SMS_PURCHASE, an empty list included.
		activity.showDialog(DialogIds.PAYMENT_TARIFF_NOT_FOUND);
	}

	/**
	 * The Google Play product of an in-app refill method: its SKU is the method id.
	 */
	public MarketProduct getMarketProduct(String refillMethodId) {
		return new MarketProduct(refillMethodId);
	}

	// Payments are heard by the process-wide ProductManager, so nothing follows the activity's
	// state.
	public void onActivityStart() {
	}

	public void onActivityPause() {
	}

	public void onActivityStop() {
	}
}
