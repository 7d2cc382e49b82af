/*
 * Holds an included toolbar binding and four CustomTextView references for a payment screen, all
 * set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class PaymentBinding extends ViewDataBinding {

  @NonNull
  public final CustomTextView paymentDoneButton;

  @NonNull
  public final ToolbarTitleBaseBinding toolbar;

  @NonNull
  public final CustomTextView collectCashText;

  @NonNull
  public final CustomTextView fareText;

  @NonNull
  public final CustomTextView moreDetailsText;

  /**
   * The done control is a CustomTextView and comes first. The toolbar comes second and is
   * registered as contained right after it is assigned, so its rebind requests go through this
   * binding.
   */
  protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView paymentDoneButton, ToolbarTitleBaseBinding toolbar,
      CustomTextView collectCashText, CustomTextView fareText, CustomTextView moreDetailsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentDoneButton = paymentDoneButton;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.collectCashText = collectCashText;
    this.fareText = fareText;
    this.moreDetailsText = moreDetailsText;
  }

}
