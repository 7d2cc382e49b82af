/*
 * Exposes a dialog's message text and its cancel and ok buttons; subclasses pass the three views,
 * already cast, and the constructor stores each one once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class DialogButtonsBinding extends ViewDataBinding {

  @NonNull
  public final CustomButton cancelButton;

  @NonNull
  public final CustomButton okButton;

  @NonNull
  public final CustomTextView messageText;

  /**
   * Parameters come as cancel, ok, message, not in layout order.
   */
  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton cancelButton, CustomButton okButton, CustomTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.messageText = messageText;
  }
}
