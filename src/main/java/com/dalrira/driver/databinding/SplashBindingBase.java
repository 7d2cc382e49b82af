/*
 * Holds typed references to a splash screen's image and its login and sign-up texts. The protected
 * constructor stores the three views and includes no other binding.
 */
package com.dalrira.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class SplashBindingBase extends ViewDataBinding {
  public final ImageView ivSplash;

  public final CustomTextView tvLogin;

  public final CustomTextView tvSignUp;

  protected SplashBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSplash, CustomTextView tvLogin, CustomTextView tvSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSplash = ivSplash;
    this.tvLogin = tvLogin;
    this.tvSignUp = tvSignUp;
  }
}
