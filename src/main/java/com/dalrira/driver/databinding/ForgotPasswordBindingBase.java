/*
 * Holds typed references to the views of a forgot-password screen. These are a country code picker
 * with its flag and code text, a phone field with a divider line, a new-password field inside an
 * input layout, the go button and an included toolbar binding. The protected constructor only
 * stores what the subclass resolved and registers the toolbar as a contained binding.
 */
package com.dalrira.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class ForgotPasswordBindingBase extends ViewDataBinding {
  public final CustomButton btnGo;

  public final CountryCodePicker codePicker;

  public final CustomEditText etPhone;

  public final CustomEditText etNewPassword;

  public final ToolbarBindingBase toolbar;

  public final ImageView ivFlag;

  public final LinearLayout rootLayout;

  public final LinearLayout llCodePicker;

  public final TextInputLayout tilNewPassword;

  public final CustomTextView tvCode;

  public final CustomTextView tvForgotPassword;

  public final View viewLine;

  /**
   * The parameters put etNewPassword before etPhone, the reverse of the field order. A subclass
   * must therefore pass the new-password view first.
   */
  protected ForgotPasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnGo, CountryCodePicker codePicker, CustomEditText etNewPassword,
      CustomEditText etPhone, ToolbarBindingBase toolbar, ImageView ivFlag,
      LinearLayout rootLayout, LinearLayout llCodePicker, TextInputLayout tilNewPassword,
      CustomTextView tvCode, CustomTextView tvForgotPassword, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.codePicker = codePicker;
    this.etPhone = etPhone;
    this.etNewPassword = etNewPassword;
    this.toolbar = toolbar;
    // Registers the stored toolbar binding as contained by this one, so it has to run after the
    // assignment above.
    setContainedBinding(this.toolbar);
    this.ivFlag = ivFlag;
    this.rootLayout = rootLayout;
    this.llCodePicker = llCodePicker;
    this.tilNewPassword = tilNewPassword;
    this.tvCode = tvCode;
    this.tvForgotPassword = tvForgotPassword;
    this.viewLine = viewLine;
  }
}
