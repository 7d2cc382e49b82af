/*
 * Shrinks a view from its starting height toward zero, then hides it together with
 * viewLineMoreOptions.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class PickupCollapseAnimation extends Animation {
    final PoolTripPickupActivity activity;
    final View target;
    final int initialHeight;

    PickupCollapseAnimation(PoolTripPickupActivity activity, View v, int initialHeight) {
        this.activity = activity;
        this.target = v;
        this.initialHeight = initialHeight;
    }

    @Override
    protected void applyTransformation(float value, Transformation t) {
        // At the final frame the view is set to GONE instead of height 0, and viewLineMoreOptions
        // is hidden with it.
        if (value == 1) {
            target.setVisibility(View.GONE);
            activity.binding.viewLineMoreOptions.setVisibility(View.GONE);
        } else {
            // Height falls linearly with progress: with initialHeight 200 and value 0.25, the
            // height is 200 - 50 = 150.
            target.getLayoutParams().height = initialHeight - (int) (initialHeight * value);
            target.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the framework that this animation changes the view's bounds.
        return true;
    }
}
