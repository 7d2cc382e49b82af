/*
 * Holds the root layout and six text views of an online-status screen as final, non-null
 * references set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class OnlineStatsBinding extends ViewDataBinding {

  /**
   * The root layout is exposed here, so a subclass passes it to the constructor instead of holding
   * a private copy.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomTextView statusText;

  @NonNull
  public final CustomTextView onlineTimeText;

  @NonNull
  public final CustomTextView totalTripsText;

  @NonNull
  public final CustomTextView totalCancelledText;

  @NonNull
  public final CustomTextView leftLabelText;

  @NonNull
  public final CustomTextView rightLabelText;

  /**
   * The seven views are taken in field order, and no contained binding is registered because none
   * is passed.
   */
  protected OnlineStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, CustomTextView statusText, CustomTextView onlineTimeText,
      CustomTextView totalTripsText, CustomTextView totalCancelledText,
      CustomTextView leftLabelText, CustomTextView rightLabelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.onlineTimeText = onlineTimeText;
    this.totalTripsText = totalTripsText;
    this.totalCancelledText = totalCancelledText;
    this.leftLabelText = leftLabelText;
    this.rightLabelText = rightLabelText;
  }
}
