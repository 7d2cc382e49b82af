/*
 * Animates a view on the drop-off screen open by growing its layout height from zero toward
 * targetHeight.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandAnimation extends Animation {
    final RentalDropOffActivity activity;
    final View view;
    final int targetHeight;

    ExpandAnimation(RentalDropOffActivity activity, View view, int targetHeight) {
        this.activity = activity;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // With targetHeight 400 and interpolatedTime 0.25 the height is 100; the final frame
        // switches to WRAP_CONTENT so the view settles at its natural height.
        int newHeight = (interpolatedTime == 1) ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
