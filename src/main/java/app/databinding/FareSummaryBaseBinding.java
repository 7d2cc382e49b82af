/*
 * An abstract binding that stores nineteen views of a fare layout: one image view, two
 * LinearLayout containers and sixteen text views. Each is a public final field assigned once in
 * the constructor. A subclass finds the views and passes them in the constructor's parameter
 * order. The base only stores them and forwards the binding component, root and local field count
 * to ViewDataBinding. Within each type group, fields and parameters follow alphabetical order by
 * name, which is why a subclass's slot indices look shuffled.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class FareSummaryBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * These two fields are containers; the label and amount text views for the same rows are held
   * separately below.
   */
  @NonNull
  public final LinearLayout extraChargesLayout;

  @NonNull
  public final LinearLayout tollsLayout;

  /**
   * The sixteen text views start here and run alphabetically through tripFareView.
   */
  @NonNull
  public final CustomTextView discountAmountView;

  @NonNull
  public final CustomTextView discountTypeView;

  @NonNull
  public final CustomTextView distanceView;

  @NonNull
  public final CustomTextView distanceLabelView;

  @NonNull
  public final CustomTextView extraChargesView;

  @NonNull
  public final CustomTextView extraChargesLabelView;

  @NonNull
  public final CustomTextView minimumFareView;

  @NonNull
  public final CustomTextView paymentModeView;

  @NonNull
  public final CustomTextView promoCodeView;

  @NonNull
  public final CustomTextView taxView;

  @NonNull
  public final CustomTextView timeView;

  @NonNull
  public final CustomTextView timeLabelView;

  @NonNull
  public final CustomTextView tollsAmountView;

  @NonNull
  public final CustomTextView tollsLabelView;

  @NonNull
  public final CustomTextView totalView;

  @NonNull
  public final CustomTextView tripFareView;

  /**
   * Sixteen parameters share the CustomTextView type, so swapping two of them still compiles but
   * binds each field to the wrong view. Callers must match this exact order.
   */
  protected FareSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, LinearLayout extraChargesLayout, LinearLayout tollsLayout,
      CustomTextView discountAmountView, CustomTextView discountTypeView,
      CustomTextView distanceView, CustomTextView distanceLabelView,
      CustomTextView extraChargesView, CustomTextView extraChargesLabelView,
      CustomTextView minimumFareView, CustomTextView paymentModeView,
      CustomTextView promoCodeView, CustomTextView taxView, CustomTextView timeView,
      CustomTextView timeLabelView, CustomTextView tollsAmountView,
      CustomTextView tollsLabelView, CustomTextView totalView, CustomTextView tripFareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.extraChargesLayout = extraChargesLayout;
    this.tollsLayout = tollsLayout;
    this.discountAmountView = discountAmountView;
    this.discountTypeView = discountTypeView;
    this.distanceView = distanceView;
    this.distanceLabelView = distanceLabelView;
    this.extraChargesView = extraChargesView;
    this.extraChargesLabelView = extraChargesLabelView;
    this.minimumFareView = minimumFareView;
    this.paymentModeView = paymentModeView;
    this.promoCodeView = promoCodeView;
    this.taxView = taxView;
    this.timeView = timeView;
    this.timeLabelView = timeLabelView;
    this.tollsAmountView = tollsAmountView;
    this.tollsLabelView = tollsLabelView;
    this.totalView = totalView;
    this.tripFareView = tripFareView;
  }
}
