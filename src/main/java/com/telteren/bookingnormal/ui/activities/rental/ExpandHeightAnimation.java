/*
 * Animates a view's height from zero up to targetHeight, in step with the animation's progress.
 */
package com.telteren.bookingnormal.ui.activities.rental;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandHeightAnimation extends Animation {
    final View view;
    final int targetHeight;
    final RentalTripPickupActivity activity;

    ExpandHeightAnimation(RentalTripPickupActivity activity, View view, int height) {
        super();
        this.activity = activity;
        this.view = view;
        this.targetHeight = height;
    }

    @Override
    protected void applyTransformation(float t, Transformation trns) {
        // Example: targetHeight 400 at t 0.25 gives 100 px; on the final frame the height becomes
        // WRAP_CONTENT, so the view ends at its own measured size rather than a fixed pixel value.
        view.getLayoutParams().height = t == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * t);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        // Reporting that bounds change lets the layout reflow around the growing view on each
        // frame.
        return true;
    }
}
