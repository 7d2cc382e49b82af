/*
 * Holds the OTP screen's next button, its OtpView and a nested ToolbarBinding. All three are set
 * once, from the casts made by the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.OtpView;

public abstract class OtpBaseBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView nextButton;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  protected OtpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView nextButton, ToolbarBinding toolbarLayout, OtpView otpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.toolbarLayout = toolbarLayout;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests
    // are routed through this one.
    setContainedBinding(this.toolbarLayout);
    this.otpView = otpView;
  }
}
