/*
 * Grows a view's height from zero toward startHeight over the animation and ends with the view at
 * its natural wrap-content size. willChangeBounds returns true because the layout bounds change on
 * each frame.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandAnimation extends Animation {
    final OutStationTripPickupActivity activity;
    final View view;
    final int startHeight;

    ExpandAnimation(OutStationTripPickupActivity activity, View view, int startHeight) {
        this.activity = activity;
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Height grows linearly: for startHeight 200 at time 0.5 it is 100. On the final frame it
        // switches to WRAP_CONTENT, so the end size follows the content and can differ from
        // startHeight.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (startHeight * interpolatedTime);
        // requestLayout makes the new height take effect on this frame.
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
