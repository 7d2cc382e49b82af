/*
 * Holds typed references to the views of a phone login screen: a back icon, a phone row, a country
 * code picker with flag and code text, a number field, a divider view, a text view and the go
 * button. No other binding is included, so the protected constructor only stores each view and
 * registers nothing as contained.
 */
package com.dalrira.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class LoginPhoneBindingBase extends ViewDataBinding {
  public final CustomTextView btnGo;

  public final CountryCodePicker codePicker;

  public final CustomEditText etPhoneNo;

  public final ImageView ivFlag;

  public final ImageView ivBack;

  public final LinearLayout llCodePicker;

  public final LinearLayout llPhone;

  public final LinearLayout rootLayout;

  public final CustomTextView tvCode;

  public final CustomTextView tvMoving;

  public final View viewLine;

  /**
   * The root LinearLayout arrives as rootLayout, so this binding exposes its own root view as a
   * field.
   */
  protected LoginPhoneBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnGo, CountryCodePicker codePicker, CustomEditText etPhoneNo,
      ImageView ivFlag, ImageView ivBack, LinearLayout llCodePicker, LinearLayout llPhone,
      LinearLayout rootLayout, CustomTextView tvCode, CustomTextView tvMoving, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.codePicker = codePicker;
    this.etPhoneNo = etPhoneNo;
    this.ivFlag = ivFlag;
    this.ivBack = ivBack;
    this.llCodePicker = llCodePicker;
    this.llPhone = llPhone;
    this.rootLayout = rootLayout;
    this.tvCode = tvCode;
    this.tvMoving = tvMoving;
    this.viewLine = viewLine;
  }
}
