/*
 * Holds the message and time text views of a chat row as final, non-null fields that a data
 * binding subclass fills from its mapped view array.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class ChatRowBinding extends ViewDataBinding {

  @NonNull
  public final CustomTextView messageText;

  @NonNull
  public final CustomTextView timeText;

  /**
   * Both views are stored exactly as passed; the subclass decides which mapped slot feeds each
   * one.
   */
  protected ChatRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView messageText, CustomTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.timeText = timeText;
  }
}
