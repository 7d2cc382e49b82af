/*
 * Exposes the splash screen's single image view as a final field set once by the constructor,
 * alongside the root passed on to ViewDataBinding.
 */
package com.dalrira.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {
    public final ImageView ivSplash;

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSplash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSplash = ivSplash;
    }
}
