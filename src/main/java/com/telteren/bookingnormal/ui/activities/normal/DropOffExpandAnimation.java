/*
 * Animates a view open by growing its layout height from zero toward a target height.
 */
package com.telteren.bookingnormal.ui.activities.normal;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class DropOffExpandAnimation extends Animation {

    final int targetHeight;
    final View view;
    final DropOffActivity activity;


    DropOffExpandAnimation(DropOffActivity activity, View view, int targetHeight) {

        this.activity=activity;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // With targetHeight 200 and time 0.5 the height is 100. The final frame uses WRAP_CONTENT,
        // so the view keeps its natural height.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (targetHeight * interpolatedTime);

        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
