/*
 * Declares the view fields shared by incentive-card bindings: two LinearLayouts, three
 * CustomTextViews and a nested DriverStatsBaseBinding. A concrete subclass casts its mapped slots
 * and passes them to the constructor, which assigns each field exactly once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class IncentivesBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final CustomTextView priceGreyText;

  @NonNull
  public final CustomTextView priceText;

  @NonNull
  public final DriverStatsBaseBinding incentivesLayout;

  @NonNull
  public final LinearLayout topBarLayout;

  @NonNull
  public final CustomTextView titleText;

  /**
   * The parameter order differs from the field order. Three neighbouring parameters are
   * CustomTextViews, so swapping priceText and priceGreyText would compile but store the wrong
   * view.
   */
  protected IncentivesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DriverStatsBaseBinding incentivesLayout, LinearLayout leftLayout, LinearLayout topBarLayout,
      CustomTextView priceText, CustomTextView priceGreyText, CustomTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incentivesLayout = incentivesLayout;
    // Registers this binding as the container of the nested one, so the nested binding's rebind
    // requests are routed through this binding.
    setContainedBinding(this.incentivesLayout);
    this.leftLayout = leftLayout;
    this.priceGreyText = priceGreyText;
    this.priceText = priceText;
    this.topBarLayout = topBarLayout;
    this.titleText = titleText;
  }
}
