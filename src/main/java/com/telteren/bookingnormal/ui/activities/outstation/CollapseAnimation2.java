/*
 * Drives a collapse animation for the drop-off screen by rewriting a view's layout height on each
 * frame. The activity supplies the divider that is hidden together with the view.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks a view from startHeight to zero, then hides it together with the divider above it.
 */
class CollapseAnimation2 extends Animation {
    final View view;
    final int startHeight;
    final OutStationDropOffActivity activity;

    CollapseAnimation2(OutStationDropOffActivity activity, View view, int startHeight) {
        this.activity = activity;
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // On the last frame the view is hidden rather than given zero height, so its layout params
        // keep the last partial height.
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
            activity.binding.viewDivider.setVisibility(View.GONE);
        } else {
            // The height falls linearly with interpolated time: with startHeight 200 at time 0.25,
            // 200 - 50 = 150.
            view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    /**
     * Declares that the animation alters the view's bounds, not only its drawing.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
