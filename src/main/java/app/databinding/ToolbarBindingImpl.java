/*
 * Binds a layout whose root view is itself the toolbar. There is no ID table and no include, so
 * mapBindings returns a one-slot array. Slot 0 becomes the toolbar field, and the flag methods
 * track only this binding's own invalidation bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarBindingImpl extends ToolbarBaseBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // With a null ID table and no includes, only the root at slot 0 is mapped, which is why the
    // array size below is 1.
    sViewsWithIds = null;
  }
  public ToolbarBindingImpl(DataBindingComponent _bindingComponent, @NonNull View root) {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ToolbarBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Zero observed local fields. The root slot is cast straight to Toolbar, so the layout's root
    // element must be that class.
    super(_bindingComponent, _root, 0
        , (Toolbar) bindings[0]
        );
    // The toolbar is the root view, so clearing its tag is the same root-tag cleanup that other
    // bindings perform on their root field.
    this.toolbar.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // With no local fields, 0x1 alone means rebind everything.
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
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags under the lock ends the pending state. A later invalidateAll sets it
      // again.
      mDirtyFlags = 0;
    }
  }
}
