/*
 * Sorts product list items by category first, using the category's own compareTo, and then within
 * a category by localized title text. The titles are resolved through the context and compared
 * with String.compareTo, which is case-sensitive. The same item compared with itself returns 0 at
 * once.
 */
package com.bridetro.talkingspoony.magazine;

import android.content.Context;

import java.util.Comparator;

public class UserProductComparator implements Comparator<ProductListItem> {

	private Context context;
	
	public UserProductComparator(Context context) {
		this.context = context;
	}
	
    @Override
    public int compare(ProductListItem lhs, ProductListItem rhs) {
		
		int result = 0;
		if (lhs == rhs) 
			return 0;
		
		if ( lhs.getProduct().getCategory().equals(
				rhs.getProduct().getCategory() ) ) {
			String lhsName = context.getString(lhs.getProduct().getTitleResId());
			String rhsName = context.getString(rhs.getProduct().getTitleResId()); 
			result = lhsName.compareTo(rhsName);
		}
		else {
			result = lhs.getProduct().getCategory().compareTo(
					rhs.getProduct().getCategory()); 
		}
		
		return result;
	}
}
