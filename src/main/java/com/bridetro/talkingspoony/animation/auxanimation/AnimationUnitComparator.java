/*
 * Orders toolbar units by their state value, so unlocked units (1) come before new locked ones
 * (2), then locked (4), then coming soon (8). When two units are both unlocked, the earlier
 * purchase time from the controller's product manager comes first. Any tie left after that is
 * broken by each id's position in the given sequence list.
 */
package com.bridetro.talkingspoony.animation.auxanimation;

import com.bridetro.talkingspoony.purchases.ProductCategory;

import java.util.Comparator;
import java.util.List;

final class AnimationUnitComparator implements Comparator {

    private AuxAnimationsButtonController controller;
    
    private List sequenceOrder;

    AnimationUnitComparator(AuxAnimationsButtonController controller, List sequenceOrder) {
        this.controller = controller;
        this.sequenceOrder = sequenceOrder;
    }

    @Override
    public final int compare(Object object1, Object object2) {
        AuxAnimationUnit item1 = (AuxAnimationUnit) object1;
        AuxAnimationUnit item2 = (AuxAnimationUnit) object2;
        
        int result = Integer.valueOf(item1.getState()).compareTo(item2.getState());
        
        if (result == 0) {
            if (item1.getState() == AuxAnimationUnit.UNLOCK) {
                // both items are unlocked, sort by date of purchase
                Long purchaseTime1 = controller.productManager.getPurchaseTime(ProductCategory.ANIMATIONS, item1.sequenceId());
                Long purchaseTime2 = controller.productManager.getPurchaseTime(ProductCategory.ANIMATIONS, item2.sequenceId());
                
                result = purchaseTime1.compareTo(purchaseTime2);
            }
        }
        
        if (result == 0) {
            // still equal, sort by array position
            Integer num1 = sequenceOrder.indexOf(item1.sequenceId());
            Integer num2 = sequenceOrder.indexOf(item2.sequenceId());
            result = num1.compareTo(num2);
        }
        return result;
    }

}
