/*
 * An abstract binding for an input layout that stores a label text view, an error text view, an
 * edit field and a TextInputLayout. Each is a public final field assigned once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class InputFieldBaseBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView labelView;

  @NonNull
  public final CustomTextView errorView;

  @NonNull
  public final CustomEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * labelView comes before errorView; both are CustomTextView, so swapping them still compiles but
   * shows each text in the other's view.
   */
  protected InputFieldBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView labelView, CustomTextView errorView, CustomEditText inputField,
      TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.errorView = errorView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
  }
}
