/*
 * An abstract binding that stores seven views: a button, a circular progress view, an image view
 * and four text views. Each is a public final field assigned once in the constructor. A subclass
 * locates them and passes them in this parameter order, and the base forwards the remaining
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.circleprogress.CircleProgressView;

public abstract class RideRequestBaseBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton acceptButton;

  @NonNull
  public final CircleProgressView progressCircle;

  @NonNull
  public final AppCompatImageView cancelIcon;

  @NonNull
  public final CustomTextView pickupAddressView;

  @NonNull
  public final CustomTextView timeCounterView;

  @NonNull
  public final CustomTextView titleView;

  @NonNull
  public final CustomTextView tripDateTimeView;

  /**
   * The last four parameters are all CustomTextView, so only their position tells
   * pickupAddressView, timeCounterView, titleView and tripDateTimeView apart. A swap still
   * compiles.
   */
  protected RideRequestBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton acceptButton, CircleProgressView progressCircle, AppCompatImageView cancelIcon,
      CustomTextView pickupAddressView, CustomTextView timeCounterView, CustomTextView titleView,
      CustomTextView tripDateTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.progressCircle = progressCircle;
    this.cancelIcon = cancelIcon;
    this.pickupAddressView = pickupAddressView;
    this.timeCounterView = timeCounterView;
    this.titleView = titleView;
    this.tripDateTimeView = tripDateTimeView;
  }
}
