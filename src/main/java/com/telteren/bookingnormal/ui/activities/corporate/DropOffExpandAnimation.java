/*
 * Grows a view from zero to the given height in proportion to the interpolated time. On the last
 * frame it switches to WRAP_CONTENT, so the view settles at its own measured size.
 */
package com.telteren.bookingnormal.ui.activities.corporate;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class DropOffExpandAnimation extends Animation {
    final CorporateDropOffActivity activity;
    final View view;
    final int height;

    DropOffExpandAnimation(CorporateDropOffActivity activity, View view, int height) {
        this.activity = activity;
        this.view = view;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // With height 300 at time 0.5 the view is 150 pixels tall, and the int cast drops any
        // fraction.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (height * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
