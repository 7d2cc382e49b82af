/*
 * Shrinks a view's height linearly from startHeight toward zero across the animation. On the final
 * frame it hides the view and the activity's viewHiddenOnCollapse view instead of setting a zero
 * height.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class DropOffCollapseAnimation extends Animation {
    final CorporateDropOffActivity activity;
    final View view;
    final int startHeight;

    DropOffCollapseAnimation(CorporateDropOffActivity activity, View view, int startHeight) {
        this.activity = activity;
        this.view = view;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        if (interpolatedTime == 1) {
            view.setVisibility(View.GONE);
            activity.binding.viewHiddenOnCollapse.setVisibility(View.GONE);
        } else {
            // Height is startHeight minus the truncated fraction, so with startHeight 400 at time
            // 0.25 this gives 400 - 100 = 300.
            view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
