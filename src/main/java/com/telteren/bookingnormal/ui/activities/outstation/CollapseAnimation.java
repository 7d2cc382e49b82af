/*
 * Shrinks a view's height from startHeight to zero over the animation, then hides it along with
 * the separator line in the pickup activity's binding. willChangeBounds returns true because the
 * view's layout size changes on each frame.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {
    final OutStationTripPickupActivity activity;
    final View view;
    final int startHeight;

    CollapseAnimation(OutStationTripPickupActivity activity, View view, int startHeight) {
        this.activity = activity;
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // On the last frame the view is made GONE rather than given a height of zero, so it stops
        // taking space in the layout.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
            activity.binding.viewLineMoreOptions.setVisibility(View.GONE);
        } else {
            // Height falls linearly with the interpolated time: for startHeight 200 at time 0.25,
            // height is 200 - 50 = 150.
            view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
