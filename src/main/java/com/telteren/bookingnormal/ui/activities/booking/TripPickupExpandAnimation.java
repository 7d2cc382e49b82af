/*
 * Animates a view open by growing its layout height from zero in step with the animation's
 * progress, then letting it wrap its content at the end.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class TripPickupExpandAnimation extends Animation
{
    final BookingTripPickupActivity activity;
    final View target;
    final int targetHeight;

    TripPickupExpandAnimation(BookingTripPickupActivity activity, View target, int targetHeight)
    {
        this.activity = activity;
        this.target = target;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float progress, Transformation t)
    {
        // On the last frame the height becomes WRAP_CONTENT so the view takes its natural size;
        // before that, targetHeight 240 at progress 0.5 gives 120.
        int newHeight = (progress == 1f) ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * progress);
        target.getLayoutParams().height = newHeight;
        target.requestLayout();
    }

    @Override public boolean willChangeBounds() { return true; }
}
