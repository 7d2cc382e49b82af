/*
 * Animates a view open by growing its layout height from zero toward a target height.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CorporateExpandAnimation extends Animation {

    final int targetHeight;
    final View view;
    final CorporateTripPickupActivity activity;

    CorporateExpandAnimation(CorporateTripPickupActivity corporateTripPickupActivity, View anchorView, int t_height) {
        this.activity = corporateTripPickupActivity;
        this.view = anchorView;
        this.targetHeight = t_height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // With targetHeight 400 and interpolatedTime 0.25 the height is 100. At exactly 1 it
        // switches to WRAP_CONTENT, so the view ends at its natural height.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Returns true because the view's size changes on each frame.
        return true;
    }
}
