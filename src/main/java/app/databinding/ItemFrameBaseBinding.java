/*
 * An abstract binding that holds a FrameLayout container and one text view, both public final
 * fields set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class ItemFrameBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomTextView itemText;

  /**
   * The subclass passes its root view as container, so this field is also the layout's root.
   */
  protected ItemFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CustomTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemText = itemText;
  }
}
