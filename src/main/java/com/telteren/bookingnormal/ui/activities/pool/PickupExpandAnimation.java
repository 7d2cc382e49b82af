/*
 * Grows a view from zero toward targetHeight as the animation runs, and hands sizing back to
 * WRAP_CONTENT at the end.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class PickupExpandAnimation extends Animation {
    final PoolTripPickupActivity activity;
    final View target;
    final int targetHeight;

    PickupExpandAnimation(PoolTripPickupActivity activity, View v, int targetHeight) {
        this.activity = activity;
        this.target = v;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float value, Transformation t) {
        // With targetHeight 300 at value 0.5 the height is 150. At value 1 it becomes
        // WRAP_CONTENT, so the view settles to its content size.
        target.getLayoutParams().height = value == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * value);
        target.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
