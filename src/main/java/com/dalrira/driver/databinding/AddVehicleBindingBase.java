/*
 * Holds typed references to the views of an add-vehicle form: seven text inputs, each wrapped in
 * its own input layout, a vehicle image, an add button and an included title toolbar binding. A
 * subclass finds each view and passes it to the protected constructor, which only stores it. Every
 * field is final, so the set of views is fixed once the binding is built. The toolbar is the only
 * member that is itself a binding, and it is registered here as a contained binding.
 */
package com.dalrira.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class AddVehicleBindingBase extends ViewDataBinding {
  public final CustomTextView btnAddVehicle;

  public final CustomEditText etBrand;

  public final CustomEditText etColor;

  public final CustomEditText etExtraFieldYear;

  public final CustomEditText etManufacturer;

  public final CustomEditText etModel;

  public final CustomEditText etNumberPlate;

  public final CustomEditText etServiceType;

  /**
   * This is a binding, not a view, so callers reach the toolbar's own views through it rather than
   * directly.
   */
  public final TitleToolbarBinding toolbar;

  public final ImageView ivVehicleImage;

  public final TextInputLayout tilBrand;

  public final TextInputLayout tilColor;

  public final TextInputLayout tilExtraFieldYear;

  public final TextInputLayout tilManufacturer;

  public final TextInputLayout tilModel;

  public final TextInputLayout tilNumberPlate;

  public final TextInputLayout tilServiceType;

  /**
   * _localFieldCount is passed to the parent binding unchanged. Each view argument is stored
   * exactly as the subclass resolved it.
   */
  protected AddVehicleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnAddVehicle, CustomEditText etBrand, CustomEditText etColor,
      CustomEditText etExtraFieldYear, CustomEditText etManufacturer, CustomEditText etModel,
      CustomEditText etNumberPlate, CustomEditText etServiceType, TitleToolbarBinding toolbar,
      ImageView ivVehicleImage, TextInputLayout tilBrand, TextInputLayout tilColor,
      TextInputLayout tilExtraFieldYear, TextInputLayout tilManufacturer, TextInputLayout tilModel,
      TextInputLayout tilNumberPlate, TextInputLayout tilServiceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddVehicle = btnAddVehicle;
    this.etBrand = etBrand;
    this.etColor = etColor;
    this.etExtraFieldYear = etExtraFieldYear;
    this.etManufacturer = etManufacturer;
    this.etModel = etModel;
    this.etNumberPlate = etNumberPlate;
    this.etServiceType = etServiceType;
    this.toolbar = toolbar;
    // Must come after the toolbar is assigned, since it registers that stored binding as contained
    // by this one. The subclass then invalidates and executes the toolbar together with itself.
    setContainedBinding(this.toolbar);
    this.ivVehicleImage = ivVehicleImage;
    this.tilBrand = tilBrand;
    this.tilColor = tilColor;
    this.tilExtraFieldYear = tilExtraFieldYear;
    this.tilManufacturer = tilManufacturer;
    this.tilModel = tilModel;
    this.tilNumberPlate = tilNumberPlate;
    this.tilServiceType = tilServiceType;
  }
}
