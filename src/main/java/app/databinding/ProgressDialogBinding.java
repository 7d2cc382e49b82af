/*
 * Holds the cancel and ok buttons, a progress bar and a recycler view of a dialog as final fields
 * stored by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomButton;

public abstract class ProgressDialogBinding extends ViewDataBinding {

  @NonNull
  public final CustomButton cancelButton;

  @NonNull
  public final CustomButton okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters come buttons first, then the progress bar and the recycler, regardless of where the
   * views sit in the layout.
   */
  protected ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton cancelButton, CustomButton okButton, ProgressBar progressBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
