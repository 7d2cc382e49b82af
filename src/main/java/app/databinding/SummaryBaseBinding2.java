/*
 * Holds three LinearLayouts and four CustomTextViews for a summary block. The subclass's casts
 * supply each one, and the constructor assigns each exactly once. There is no nested binding to
 * register.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class SummaryBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView valueText;

  @NonNull
  public final CustomTextView labelText;

  @NonNull
  public final CustomTextView subtitleText;

  /**
   * All four text parameters share one type, so a subclass must keep their order: titleText,
   * valueText, labelText, subtitleText. A swap compiles but stores the wrong view.
   */
  protected SummaryBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      final CustomTextView titleText, CustomTextView valueText, CustomTextView labelText,
      CustomTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
  }
}
