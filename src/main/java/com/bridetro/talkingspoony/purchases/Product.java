package com.bridetro.talkingspoony.purchases;

import android.content.Context;

/**
 * One product of the catalogue. Its id is also its download tag; the id in category is the skin,
 * utensil, voice or animation id.
 */
public class Product {

	/**
	 * Also the X of a "product#X" payment payload.
	 */
	private final String id;
	private final ProductCategory category;
	private final String productIdInCategory;
	/**
	 * A price of 0 makes the product owned without any purchase (see
	 * ProductManager.isProductAvailable).
	 */
	private final int priceInCoins;
	private final int titleResId;

	public Product(String id, ProductCategory category, String productIdInCategory, int priceInCoins, int titleResId) {
		this.id = id;
		this.category = category;
		this.productIdInCategory = productIdInCategory;
		this.priceInCoins = priceInCoins;
		this.titleResId = titleResId;
	}

	public String getId() {
		return id;
	}

	public ProductCategory getCategory() {
		return category;
	}

	public String getProductIdInCategory() {
		return productIdInCategory;
	}

	public int getPriceInCoins() {
		return priceInCoins;
	}

	/**
	 * The price to pay now. The catalogue holds no discounts, so it is the regular price.
	 */
	public int getPriceCurrent(Context context) {
		// The context is not read; the result is always priceInCoins.
		return priceInCoins;
	}

	public int getTitleResId() {
		return titleResId;
	}
}
