/*
 * Grows a view's height from zero toward a given pixel height as the interpolated time runs from 0
 * to 1. When it ends, it leaves the view at WRAP_CONTENT.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandCollapseAnimation extends Animation {
    final View view;
    final int height;
    ExpandCollapseAnimation(TripPickupActivity activity, View view, int height) {
        this.activity = activity;
        this.view = view;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float i, Transformation t) {
        // Example: a height of 400 at time 0.5 gives 200, while at exactly 1 the view wraps its
        // content instead of staying at 400.
        view.getLayoutParams().height = i == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (height * i);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    final TripPickupActivity activity;
}
