/*
 * Animates a view closed by shrinking its layout height from startHeight toward zero, then hides
 * both the view and the more-options divider line on the last frame.
 */
package com.telteren.bookingnormal.ui.activities.booking;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class TripPickupCollapseAnimation extends Animation
{
    final BookingTripPickupActivity activity;
    final View target;
    final int startHeight;

    TripPickupCollapseAnimation(BookingTripPickupActivity activity, View target, int startHeight)
    {
        this.activity = activity;
        this.target = target;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float progress, Transformation t)
    {
        // On the last frame the view is hidden instead of being set to height 0, and
        // viewLineMoreOptions goes with it; the height from the previous frame stays in its layout
        // params.
        if (progress == 1f)
        {
            target.setVisibility(View.GONE);
            activity.binding.viewLineMoreOptions.setVisibility(View.GONE);
        }
        else
        {
            // Example: startHeight 300 at progress 0.25 gives 300 - 75 = 225.
            target.getLayoutParams().height = startHeight - (int) (startHeight * progress);
            target.requestLayout();
        }
    }

    @Override public boolean willChangeBounds() { return true; }
}
