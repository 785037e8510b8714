package com.bridetro.talkingspoony.magazine;

import com.bridetro.talkingspoony.purchases.ProductCategory;

/**
 * Opens the row of one category in the categories list, as a click on it would. A category with
 * no row does nothing.
 */
public class CategoryScrollTask implements Runnable {

	private final MagazineCategoriesFragment fragment;
	private final ProductCategory category;

	public CategoryScrollTask(MagazineCategoriesFragment fragment, ProductCategory category) {
		this.fragment = fragment;
		this.category = category;
	}

	@Override
	public void run() {
		// indexOf gives -1 for a category not in the list, and that index is passed to
		// onCategorySelected as it is.
		fragment.onCategorySelected(fragment.categories.indexOf(category));
	}
}
