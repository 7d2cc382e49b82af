/*
 * Shrinks a view linearly from a given height down to nothing over the animation, then hides it
 * and the activity's details divider on the final frame.
 */
package com.telteren.bookingnormal.ui.activities.pool;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class DropOffCollapseAnimation extends Animation {
    final int startHeight;
    final View view;
    final PoolDropOffActivity activity;

    DropOffCollapseAnimation(PoolDropOffActivity ctx, View v, int initialHeight) {
        activity = ctx;
        view = v;
        startHeight = initialHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1.0F) {
            view.setVisibility(View.GONE);
            activity.binding.detailsDivider.setVisibility(View.GONE);
        } else {
            // The height falls linearly: with startHeight 200 and interpolatedTime 0.25, the view
            // becomes 200 - 50 = 150 pixels tall.
            view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
