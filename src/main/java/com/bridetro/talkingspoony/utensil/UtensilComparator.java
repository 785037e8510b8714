/*
 * Orders utensils by category priority, so GENERAL (0) sorts before XMAS_STUFF (1); equal utensils
 * and same-category pairs compare as 0.
 */
package com.bridetro.talkingspoony.utensil;

import java.util.Comparator;

public class UtensilComparator implements Comparator<Utensil> {

	@Override
	public int compare(Utensil lhs, Utensil rhs) {
		if (!lhs.equals(rhs) && !lhs.getCategory().equals(rhs.getCategory())) {
			return lhs.getCategory().getPriority() - rhs.getCategory().getPriority();
		}
		return 0;
	}

}
