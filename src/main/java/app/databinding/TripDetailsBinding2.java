/*
 * Holds the views of a trip-details screen: two arrow images, a trip info layout, an included
 * toolbar binding, twenty-one numbered text views and a plain View. The constructor stores each
 * argument in the field of the same name, in declaration order, and registers the toolbar as a
 * contained binding. Which layout slot feeds each numbered text view is decided by the subclass
 * that calls this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class TripDetailsBinding2 extends ViewDataBinding {

  /**
   * Both arrows are typed as AppCompatImageView, so a subclass must cast its slots to that type.
   */
  @NonNull
  public final AppCompatImageView ivDownArrow;

  @NonNull
  public final AppCompatImageView ivUpArrow;

  @NonNull
  public final LinearLayout tripInfoLayout;

  /**
   * The toolbar is a child binding, not a view; it must be non-null because the constructor
   * registers it at once.
   */
  @NonNull
  public final ToolbarTitleBaseBinding toolbar;

  /**
   * textView1 through textView21 are bound purely by argument position, so inserting a parameter
   * shifts every later one.
   */
  @NonNull
  public final CustomTextView textView1;

  @NonNull
  public final CustomTextView textView2;

  @NonNull
  public final CustomTextView textView3;

  @NonNull
  public final CustomTextView textView4;

  @NonNull
  public final CustomTextView textView5;

  @NonNull
  public final CustomTextView textView6;

  @NonNull
  public final CustomTextView textView7;

  @NonNull
  public final CustomTextView textView8;

  @NonNull
  public final CustomTextView textView9;

  @NonNull
  public final CustomTextView textView10;

  @NonNull
  public final CustomTextView textView11;

  @NonNull
  public final CustomTextView textView12;

  @NonNull
  public final CustomTextView textView13;

  @NonNull
  public final CustomTextView textView14;

  @NonNull
  public final CustomTextView textView15;

  @NonNull
  public final CustomTextView textView16;

  @NonNull
  public final CustomTextView textView17;

  @NonNull
  public final CustomTextView textView18;

  @NonNull
  public final CustomTextView textView19;

  @NonNull
  public final CustomTextView textView20;

  @NonNull
  public final CustomTextView textView21;

  /**
   * rootView is a separate field from the binding root passed as _root; the constructor assigns
   * the two independently.
   */
  @NonNull
  public final View rootView;

  /**
   * Twenty-six view arguments follow the three base ones, in field order.
   */
  protected TripDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDownArrow, AppCompatImageView ivUpArrow, LinearLayout tripInfoLayout,
      ToolbarTitleBaseBinding toolbar, CustomTextView textView1, CustomTextView textView2,
      CustomTextView textView3, CustomTextView textView4, CustomTextView textView5,
      CustomTextView textView6, CustomTextView textView7, CustomTextView textView8,
      CustomTextView textView9, CustomTextView textView10, CustomTextView textView11,
      CustomTextView textView12, CustomTextView textView13, CustomTextView textView14,
      CustomTextView textView15, CustomTextView textView16, CustomTextView textView17,
      CustomTextView textView18, CustomTextView textView19, CustomTextView textView20,
      CustomTextView textView21, View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDownArrow = ivDownArrow;
    this.ivUpArrow = ivUpArrow;
    this.tripInfoLayout = tripInfoLayout;
    this.toolbar = toolbar;
    // Registration follows the toolbar assignment immediately, so rebind requests raised by the
    // toolbar are forwarded through this binding from construction on.
    setContainedBinding(this.toolbar);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.rootView = rootView;
  }

}
