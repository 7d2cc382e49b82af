/*
 * Expansion animation for the drop-off screen that sets the view's layout height to a growing
 * fraction of targetHeight on each frame and requests layout.
 */
package com.telteren.bookingnormal.ui.activities.outstation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandAnimation2 extends Animation {
    final View view;
    final int targetHeight;
    final OutStationDropOffActivity activity;

    ExpandAnimation2(OutStationDropOffActivity activity, View view, int targetHeight) {
        this.activity = activity;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // once finished, the view wraps its content instead of keeping a fixed height
        int newHeight = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        // For example, with targetHeight 300, time 0.5 gives 150 and time 0.99 gives 297 after the
        // int cast.
        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
