/*
 * Holds typed references for a list screen: a RecyclerView, a button and an included title toolbar
 * binding. The protected constructor stores them and registers the toolbar as contained.
 */
package com.dalrira.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomButton;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  public final CustomButton btnAddVehicle;

  public final RecyclerView recycler;

  public final TitleToolbarBinding toolbar;

  protected RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton btnAddVehicle, TitleToolbarBinding toolbar, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddVehicle = btnAddVehicle;
    this.toolbar = toolbar;
    // Registers the toolbar binding just stored as contained by this one.
    setContainedBinding(this.toolbar);
    this.recycler = recycler;
  }
}
