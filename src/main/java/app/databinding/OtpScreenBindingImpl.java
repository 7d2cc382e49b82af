/*
 * Binds the OTP screen layout to the fields of OtpBaseBinding. mapBindings fills four slots: the
 * LinearLayout root at 0, the included toolbar binding at 1, and the OtpView and the button text
 * view, found by ID, at 2 and 3. The constructor casts these into the base fields. The flag
 * methods then invalidate, check and rebind this binding together with toolbarLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;
import com.telteren.core.widget.OtpView;

import app.LayoutIds;
import app.ViewIds;

public class OtpScreenBindingImpl extends OtpBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The toolbar layout is included directly under the root (index 0), and its binding is stored
    // in slot 1.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {LayoutIds.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.otp_view, 2);
    sViewsWithIds.put(ViewIds.btn_next, 3);
  }
  public OtpScreenBindingImpl(DataBindingComponent _bindingComponent, @NonNull View root) {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OtpScreenBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // One observed local field. The arguments follow the base constructor's order, so slot 3
    // becomes nextButton, slot 1 toolbarLayout and slot 2 otpView.
    super(_bindingComponent, _root, 1
        , (CustomTextView) bindings[3]
        , (ToolbarBinding) bindings[1]
        , (OtpView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 sits above the local field's 0x1 bit and means rebind everything.
      mDirtyFlags = 0x2L;
    }
    // Invalidates toolbarLayout first, so the nested toolbar is dirty when this binding's pass
    // runs.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending toolbar binding makes this binding report pending work as well.
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The snapshot and reset happen under the lock, so an invalidation that arrives during the
      // pass sets the flag again and is not dropped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }
}
