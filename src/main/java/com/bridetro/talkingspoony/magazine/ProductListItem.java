package com.bridetro.talkingspoony.magazine;

import com.bridetro.talkingspoony.purchases.Product;

/**
 * One row of the user's products: the product, whether it is in use, and the status text shown
 * then. A utensil's row switches it on and off.
 */
public class ProductListItem {

	private final Product product;
	/**
	 * The only state that can change after construction; usable, status and kind stay fixed.
	 */
	private boolean selected;
	private final boolean usable;
	/**
	 * A string resource id. The adapter shows it only while the row is selected.
	 */
	private final int statusResId;
	private final boolean isUtensil;

	public ProductListItem(Product product, boolean selected, boolean usable, int statusResId, boolean isUtensil) {
		this.product = product;
		this.selected = selected;
		this.usable = usable;
		this.statusResId = statusResId;
		this.isUtensil = isUtensil;
	}

	public Product getProduct() {
		return product;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isUsable() {
		return usable;
	}

	public int getStatusResId() {
		return statusResId;
	}

	public boolean isUtensil() {
		return isUtensil;
	}
}
