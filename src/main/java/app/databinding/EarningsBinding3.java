/*
 * Holds an included toolbar binding, a tab strip and a view pager for an earnings screen, all
 * fixed at construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class EarningsBinding3 extends ViewDataBinding {

  @NonNull
  public final ToolbarTitleBaseBinding toolbar;

  @NonNull
  public final TabLayout tabsEarnings;

  @NonNull
  public final ViewPager earningsPager;

  protected EarningsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarTitleBaseBinding toolbar, TabLayout tabsEarnings, ViewPager earningsPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registering the toolbar as a contained binding routes its rebind requests through this
    // binding, before any subclass calls toolbar methods.
    setContainedBinding(this.toolbar);
    this.tabsEarnings = tabsEarnings;
    this.earningsPager = earningsPager;
  }
}
