/*
 * Grows a view linearly from zero toward a target height over the animation. On the last frame it
 * switches to wrap content, so the final size follows the content rather than the target.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class DropOffExpandAnimation extends Animation {
    final int targetHeight;
    final View view;
    final PoolDropOffActivity activity;

    DropOffExpandAnimation(PoolDropOffActivity ctx, View v, int tgtHeight) {
        activity = ctx;
        view = v;
        targetHeight = tgtHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Grows the view step by step and lets it wrap its content once finished.
        int newHeight = interpolatedTime == 1.0F ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        // With targetHeight 300 and interpolatedTime 0.5, the height set here is 150.
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
