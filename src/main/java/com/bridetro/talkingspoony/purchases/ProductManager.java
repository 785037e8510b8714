package com.bridetro.talkingspoony.purchases;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import com.bridetro.talkingspoony.R;
import com.bridetro.talkingspoony.animation.auxanimation.AuxAnimationManager;
import com.bridetro.talkingspoony.coins.CoinKeeper;
import com.bridetro.youtube.util.ApplicationUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

import net.wellevo.lib.PaymentMethod;
import net.wellevo.lib.PaymentState;
import net.wellevo.lib.PurchaseListener;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The product catalogue from res/xml/products.xml, and the products the user owns, kept in the
 * preferences file "purchased_products" as product id to purchase time. A product priced 0 is
 * owned from the start.
 * 
 * It is also the listener of the payment library: a payment the server confirmed with the payload
 * "refill#N" adds N coins, one with "product#X" makes the product with id X owned.
 */
public class ProductManager implements PurchaseListener {

	private static final String REFILL_PAYLOAD = "refill#";
	private static final String PRODUCT_PAYLOAD = "product#";

	private static ProductManager instance;

	private final Context context;
	/**
	 * Linked, so iteration follows catalogue order and getProduct by category returns the first
	 * match in it. A repeated id replaces the product but keeps the first position.
	 */
	private final LinkedHashMap<String, Product> products = new LinkedHashMap<String, Product>();
	private final SharedPreferences purchases;
	private PurchaseListener purchaseListener;

	public static synchronized ProductManager getInstance(Context context) {
		if (instance == null) {
			// Kept with the application context, since the instance lives as long as the process.
			instance = new ProductManager(context.getApplicationContext());
		}
		return instance;
	}

	private ProductManager(Context context) {
		this.context = context;
		purchases = context.getSharedPreferences("purchased_products", Context.MODE_PRIVATE);
		XmlResourceParser xml = context.getResources().getXml(R.xml.products);
		try {
			while (xml.next() != XmlPullParser.END_DOCUMENT) {
				if (xml.getEventType() == XmlPullParser.START_TAG && "product".equals(xml.getName())) {
					// A missing price reads as 0, making the product free and owned. An unknown
					// category throws IllegalArgumentException, which the catches below do not
					// handle.
					Product product = new Product(xml.getAttributeValue(null, "id"),
							ProductCategory.fromString(xml.getAttributeValue(null, "category")),
							xml.getAttributeValue(null, "idInCategory"), xml.getAttributeIntValue(null, "price", 0),
							xml.getAttributeResourceValue(null, "title", 0));
					products.put(product.getId(), product);
				}
			}
		} catch (XmlPullParserException e) {
			throw new IllegalStateException("Bad product catalogue", e);
		} catch (IOException e) {
			throw new IllegalStateException("Bad product catalogue", e);
		} finally {
			// The parser is closed whether parsing succeeds or fails.
			xml.close();
		}
	}

	/**
	 * @return	the product with that id, or null
	 */
	public Product getProduct(String productId) {
		return products.get(productId);
	}

	/**
	 * @return	the product of that category with that id in the category, or null
	 */
	public Product getProduct(ProductCategory category, String idInCategory) {
		for (Product product : products.values()) {
			if (product.getCategory() == category && product.getProductIdInCategory().equals(idInCategory)) {
				return product;
			}
		}
		return null;
	}

	public boolean isProductAvailable(Product product) {
		// Free products count as owned without any record in purchases.
		return product.getPriceInCoins() == 0 || purchases.contains(product.getId());
	}

	/**
	 * @return	the owned products, by product id
	 */
	public HashMap<String, Product> getAvailableProducts() {
		HashMap<String, Product> available = new HashMap<String, Product>();
		for (Product product : products.values()) {
			if (isProductAvailable(product)) {
				available.put(product.getId(), product);
			}
		}
		return available;
	}

	/**
	 * @return	when the product was bought, or null if it was not
	 */
	public Long getPurchaseTime(ProductCategory category, String idInCategory) {
		Product product = getProduct(category, idInCategory);
		// Null for a product not in the catalogue and for one without a record, free ones
		// included.
		return product != null && purchases.contains(product.getId()) ? purchases.getLong(product.getId(), 0) : null;
	}

	/**
	 * Records the product as bought now. The animation bundle brings every animation not yet
	 * owned with it.
	 * 
	 * @return	whether the record was written
	 */
	boolean addPurchase(Product product) {
		long now = System.currentTimeMillis();
		// All keys go into one editor, so the bundle and its animations commit together with the
		// same time.
		SharedPreferences.Editor editor = purchases.edit().putLong(product.getId(), now);
		if (AuxAnimationManager.BUNDLE_ANIMATIONS_PRODUCT_ID.equals(product.getId())) {
			for (Product animation : products.values()) {
				// Animations already owned, free ones included, keep their earlier record.
				if (animation.getCategory() == ProductCategory.ANIMATIONS && !isProductAvailable(animation)) {
					editor.putLong(animation.getId(), now);
				}
			}
		}
		return editor.commit();
	}

	/**
	 * Forgets every purchase, but only in debuggable builds.
	 */
	public void reset(ApplicationUtils applicationUtils) {
		if (applicationUtils.isDebuggable()) {
			purchases.edit().clear().commit();
		}
	}

	/**
	 * The listener is told of each payment event after its coins or product are granted.
	 */
	public void setPurchaseListener(PurchaseListener listener) {
		purchaseListener = listener;
	}

	@Override
	public void onPurchaseEventReceive(PaymentMethod paymentMethod, PaymentState paymentState, String orderId, String developerPayload) {
		// Only confirmed payments grant anything; every event, granted or not, is still passed on
		// below.
		if (paymentState == PaymentState.PURCHASE_CONFIRMED && developerPayload != null) {
			if (developerPayload.startsWith(REFILL_PAYLOAD)) {
				// Example: "refill#50" adds 50 coins. A count that is not an integer throws
				// NumberFormatException before the listener is told.
				new CoinKeeper(context).addCoins(Integer.parseInt(developerPayload.substring(REFILL_PAYLOAD.length())));
			} else if (developerPayload.startsWith(PRODUCT_PAYLOAD)) {
				Product product = getProduct(developerPayload.substring(PRODUCT_PAYLOAD.length()));
				// An id missing from the catalogue grants nothing.
				if (product != null) {
					addPurchase(product);
				}
			}
		}
		if (purchaseListener != null) {
			purchaseListener.onPurchaseEventReceive(paymentMethod, paymentState, orderId, developerPayload);
		}
	}
}
