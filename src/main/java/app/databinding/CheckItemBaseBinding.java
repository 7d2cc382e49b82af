/*
 * An abstract binding that holds a check-item layout's image view, LinearLayout container and text
 * view as public final fields, each assigned once in the constructor. A subclass finds these views
 * and passes them in. The binding component, root and local field count go straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class CheckItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tickIcon;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final CustomTextView titleView;

  /**
   * Only the argument position tells the three views apart. The subclass passes its root
   * LinearLayout as rootContainer.
   */
  protected CheckItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tickIcon, LinearLayout rootContainer, CustomTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tickIcon = tickIcon;
    this.rootContainer = rootContainer;
    this.titleView = titleView;
  }
}
