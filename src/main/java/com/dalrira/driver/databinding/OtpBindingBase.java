/*
 * Holds typed references to the views of a one-time code screen: the code entry view, the mobile
 * number and edit texts, the timer and resend texts, the next button and an included toolbar
 * binding. The protected constructor stores each view and registers the toolbar as a contained
 * binding.
 */
package com.dalrira.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.OtpView;

public abstract class OtpBindingBase extends ViewDataBinding {
  public final CustomTextView btnNext;

  public final ToolbarBindingBase toolbar;

  public final OtpView otpView;

  public final CustomTextView tvEdit;

  public final CustomTextView tvMobileNumber;

  public final CustomTextView tvResend;

  public final CustomTextView tvTimer;

  protected OtpBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnNext, ToolbarBindingBase toolbar, OtpView otpView, CustomTextView tvEdit,
      CustomTextView tvMobileNumber, CustomTextView tvResend, CustomTextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.toolbar = toolbar;
    // Must follow the toolbar assignment, because it registers the binding just stored.
    setContainedBinding(this.toolbar);
    this.otpView = otpView;
    this.tvEdit = tvEdit;
    this.tvMobileNumber = tvMobileNumber;
    this.tvResend = tvResend;
    this.tvTimer = tvTimer;
  }
}
