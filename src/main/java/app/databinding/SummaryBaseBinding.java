/*
 * An abstract binding that stores eleven views: four LinearLayouts, a ProgressBar and six text
 * views. Each is assigned once in the constructor to a public final field. Subclasses pass the
 * views by position, so parameter order is the only link between a found view and its field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class SummaryBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomTextView titleView;

  @NonNull
  public final CustomTextView subtitleView;

  @NonNull
  public final CustomTextView amountView;

  @NonNull
  public final CustomTextView countView;

  @NonNull
  public final CustomTextView dateView;

  @NonNull
  public final CustomTextView statusView;

  /**
   * The four LinearLayout parameters, and likewise the six CustomTextView parameters, share a
   * type. A caller that swaps two of them still compiles but binds the wrong view to each field.
   */
  protected SummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout bodyLayout, LinearLayout summaryLayout,
      LinearLayout footerLayout, ProgressBar progressBar, CustomTextView titleView,
      CustomTextView subtitleView, CustomTextView amountView, CustomTextView countView,
      CustomTextView dateView, CustomTextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.summaryLayout = summaryLayout;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.amountView = amountView;
    this.countView = countView;
    this.dateView = dateView;
    this.statusView = statusView;
  }
}
