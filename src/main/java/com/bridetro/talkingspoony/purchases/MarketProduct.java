package com.bridetro.talkingspoony.purchases;

/**
 * A Google Play in-app product (SKU).
 */
public class MarketProduct {

	/**
	 * The SKU GPlayPay sends to Google Play.
	 */
	private final String productId;

	public MarketProduct(String productId) {
		this.productId = productId;
	}

	public String getProductId() {
		return productId;
	}
}
