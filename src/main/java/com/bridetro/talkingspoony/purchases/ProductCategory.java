package com.bridetro.talkingspoony.purchases;

/**
 * The shop's categories, in the order the user's products are listed. The value is the category
 * as the catalogue (res/xml/products.xml) and a push's "product_category" name it.
 */
public enum ProductCategory {
	VOICE("voice"), SKINS("skins"), UTENSIL("utensil"), ANIMATIONS("animations");

	private final String value;

	private ProductCategory(String value) {
		this.value = value;
	}

	/**
	 * An unknown value throws IllegalArgumentException.
	 */
	public static ProductCategory fromString(String value) {
		// Case-sensitive. A null or unknown value matches nothing and ends in the exception below.
		for (ProductCategory category : values()) {
			if (category.value.equals(value)) {
				return category;
			}
		}
		throw new IllegalArgumentException("Unknown product category " + value);
	}
}
