/*
 * Orders animation units through a chain of checks where each later match replaces the earlier
 * result. Non-locked units go before locked ones, and coming-soon units go after available or
 * locked ones. Two units in the UNLOCK state are ordered by purchase time from the button
 * controller's product manager. Two locked units put priority ids first. Any tie left falls back
 * to each unit's position in sequenceOrder.
 */
package com.bridetro.talkingspoony.animation.auxanimation;

import com.bridetro.talkingspoony.purchases.ProductCategory;

import java.util.Comparator;
import java.util.List;

/**
 * Do a comparison and decide which animation should go first.
 */
final class AuxAnimationComparator implements Comparator {
	private AuxAnimationsButtonController buttonController;
	private List priorityIds;
	private List sequenceOrder;
	AuxAnimationComparator(AuxAnimationsButtonController buttonController, List priorityIds, List sequenceOrder) {
		this.buttonController = buttonController;
		this.priorityIds = priorityIds;
		this.sequenceOrder = sequenceOrder;
	}

	@Override
	public final int compare(Object object1, Object object2) {
		final AuxAnimationUnit left = (AuxAnimationUnit) object1;
		final AuxAnimationUnit right = (AuxAnimationUnit) object2;
		int result = 0;
		
		// This check and the next only order a locked unit against a non-locked one; the
		// coming-soon checks below can still override them.
		if (!left.isLock() && right.isLock()) {
			result = -1;
		}
		if (left.isLock() && !right.isLock()) {
			result = 1;
		}
		if (left.isComingSoon() && (right.isAvailable() || right.isLock())) {
			result = 1;
		}
		if (right.isComingSoon() && (left.isAvailable() || left.isLock())) {
			result = -1;
		}
		// Units both unlocked are ordered by purchase time, earlier first, replacing any result
		// set above.
		if (left.getState() == right.getState() && left.getState() == AuxAnimationUnit.UNLOCK) {
			result = Long.valueOf(buttonController.productManager.getPurchaseTime(ProductCategory.ANIMATIONS, left.sequenceId()))
					.compareTo(Long.valueOf(buttonController.productManager.getPurchaseTime(ProductCategory.ANIMATIONS, right.sequenceId())));
		}
		// For example, if both units are locked and only the left id is in priorityIds, the result
		// is -1 and the left unit goes first.
		if (left.isLock() && right.isLock()) {
			if (priorityIds.contains(left.sequenceId()) && !priorityIds.contains(right.sequenceId())) {
	            result = -1;
	        }
			if (priorityIds.contains(right.sequenceId()) && !priorityIds.contains(left.sequenceId())) {
	            result = 1;
	        }
		}
		
        // An id missing from sequenceOrder has index -1, so it sorts before every listed id.
        if (result == 0) {
        	result = Integer.valueOf(sequenceOrder.indexOf(left.sequenceId())).compareTo(sequenceOrder.indexOf(right.sequenceId()));
        }
        
		return result;
	}
}
