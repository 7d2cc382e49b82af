/*
 * Animates a view closed by shrinking its layout height from a target height to zero, then hides
 * it.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class DropOffCollapseAnimation extends Animation {

    final int targetHeight;
    final View view;
    final DropOffActivity activity;

    DropOffCollapseAnimation(DropOffActivity activity, View view, int targetHeight) {

        this.activity=activity;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // On the last frame the view and the activity's collapsible section are both set to GONE
        // instead of being resized.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
            activity.binding.collapsibleSection.setVisibility(View.GONE);
        } else {
            // With targetHeight 300 and time 0.4 the height is 300 - 120 = 180.
            view.getLayoutParams().height = targetHeight - (int) (targetHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
