/*
 * On each touch of the toolbar scroll view, shows or hides the left and right arrows using the
 * controller's activity and scrollView fields. It always returns false, so the scroll view still
 * handles the touch itself.
 */
package com.bridetro.talkingspoony.animation.auxanimation;

import android.view.MotionEvent;
import android.view.View;

import com.bridetro.talkingspoony.R;

final class ToolbarScrollListener implements View.OnTouchListener {
    
    private AuxAnimationsButtonController controller;

    private float edgeWidth;

    ToolbarScrollListener(AuxAnimationsButtonController controller, float edgeWidth) {
        this.controller = controller;
        this.edgeWidth = edgeWidth;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View leftArrow = controller.activity.findViewById(R.id.arrow_left);
        View rightArrow = controller.activity.findViewById(R.id.arrow_right);
        int maxScroll = controller.scrollView.getChildAt(0).getMeasuredWidth() - controller.scrollView.getMeasuredWidth();
        
        // maxScroll is the content width minus the visible width. An arrow hides within a quarter
        // item of its own end: for example, with 148 px items, a scrollX of 37 or less hides the
        // left arrow, and maxScroll − 37 or more hides the right arrow.
        if (controller.scrollView.getScrollX() <= edgeWidth * 0.25) {
            leftArrow.setVisibility(View.INVISIBLE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
        }
        if (controller.scrollView.getScrollX() >= maxScroll - edgeWidth * 0.25) {
            rightArrow.setVisibility(View.INVISIBLE);
        } else {
            rightArrow.setVisibility(View.VISIBLE);
        }
        return false;
    }

}
