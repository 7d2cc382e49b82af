/*
 * Holds the views of a ride-details screen: an AppCompatImageView, an ImageView, two
 * LinearLayouts, a nested ToolbarTitleBaseBinding, and CustomTextViews arranged as label and value
 * pairs plus a title. The concrete subclass casts each slot of its mapBindings array and passes it
 * here. The constructor stores each one exactly once, so every field is fixed for the binding's
 * life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class RideDetailsBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout lineSub;

  /**
   * The one nested binding on this screen. The constructor registers it as contained, so its
   * rebind requests go through this binding.
   */
  @NonNull
  public final ToolbarTitleBaseBinding toolbarLayout;

  /**
   * Each label field, such as tvAdmin, has a matching field with the same name plus Value. The
   * pairs run through admin, cab type, date, driver, duration, fare, paid-by, payment method and
   * rating.
   */
  @NonNull
  public final CustomTextView tvAdmin;

  @NonNull
  public final CustomTextView tvAdminValue;

  @NonNull
  public final CustomTextView tvCabType;

  @NonNull
  public final CustomTextView tvCabTypeValue;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvDateValue;

  @NonNull
  public final CustomTextView tvDriver;

  @NonNull
  public final CustomTextView tvDriverValue;

  @NonNull
  public final CustomTextView tvDuration;

  @NonNull
  public final CustomTextView tvDurationValue;

  @NonNull
  public final CustomTextView tvFare;

  @NonNull
  public final CustomTextView tvFareValue;

  @NonNull
  public final CustomTextView tvPaidBy;

  @NonNull
  public final CustomTextView tvPaidByValue;

  @NonNull
  public final CustomTextView tvPaymentmethod;

  @NonNull
  public final CustomTextView tvPaymentmethodValue;

  @NonNull
  public final CustomTextView tvRating;

  @NonNull
  public final CustomTextView tvRatingValue;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Subclasses must pass the arguments in exactly this order. Nineteen of the parameters are
   * CustomTextViews, so swapping two of them, such as tvFare and tvFareValue, compiles but stores
   * the wrong view in each field.
   */
  protected RideDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ImageView image, LinearLayout line, LinearLayout lineSub,
      ToolbarTitleBaseBinding toolbarLayout, CustomTextView tvAdmin, CustomTextView tvAdminValue,
      CustomTextView tvCabType, CustomTextView tvCabTypeValue, CustomTextView tvDate,
      CustomTextView tvDateValue, CustomTextView tvDriver, CustomTextView tvDriverValue,
      CustomTextView tvDuration, CustomTextView tvDurationValue, CustomTextView tvFare,
      CustomTextView tvFareValue, CustomTextView tvPaidBy, CustomTextView tvPaidByValue,
      CustomTextView tvPaymentmethod, CustomTextView tvPaymentmethodValue, CustomTextView tvRating,
      CustomTextView tvRatingValue, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.image = image;
    this.line = line;
    this.lineSub = lineSub;
    this.toolbarLayout = toolbarLayout;
    // Registering the toolbar binding here has to follow its assignment, because
    // setContainedBinding reads the field that was just set.
    setContainedBinding(this.toolbarLayout);
    this.tvAdmin = tvAdmin;
    this.tvAdminValue = tvAdminValue;
    this.tvCabType = tvCabType;
    this.tvCabTypeValue = tvCabTypeValue;
    this.tvDate = tvDate;
    this.tvDateValue = tvDateValue;
    this.tvDriver = tvDriver;
    this.tvDriverValue = tvDriverValue;
    this.tvDuration = tvDuration;
    this.tvDurationValue = tvDurationValue;
    this.tvFare = tvFare;
    this.tvFareValue = tvFareValue;
    this.tvPaidBy = tvPaidBy;
    this.tvPaidByValue = tvPaidByValue;
    this.tvPaymentmethod = tvPaymentmethod;
    this.tvPaymentmethodValue = tvPaymentmethodValue;
    this.tvRating = tvRating;
    this.tvRatingValue = tvRatingValue;
    this.tvTitle = tvTitle;
  }
}
