/*
 * Binds a layout made of a FrameLayout root, a RecyclerView and a text view to the fields of
 * RecyclerBaseBinding2. mapBindings fills three slots from a two-entry ID table, and there are no
 * includes. The constructor casts the slots, clears the root's tag and marks everything dirty. The
 * flag methods track only this binding's own bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomTextView;

import app.ViewIds;

public class RecyclerErrorBindingImpl extends RecyclerBaseBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Every bit is set until the constructor's invalidateAll leaves only 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the two ID lookups take slots 1 and 2, which gives an array size of
    // 3.
    sViewsWithIds.put(ViewIds.recycler, 1);
    sViewsWithIds.put(ViewIds.tvError, 2);
  }
  public RecyclerErrorBindingImpl(DataBindingComponent _bindingComponent, @NonNull View root) {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RecyclerErrorBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Zero observed local fields. Slot 1 becomes recyclerView and slot 2 becomes titleText.
    super(_bindingComponent, _root, 0
        , (RecyclerView) bindings[1]
        , (CustomTextView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no local fields, 0x1 is the rebind-everything bit.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags under the lock makes hasPendingBindings return false after the pass,
      // unless invalidateAll runs again.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
