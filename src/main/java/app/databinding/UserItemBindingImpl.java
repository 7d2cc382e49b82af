/*
 * Fills UserItemBinding from a layout whose root LinearLayout holds an image and four text views,
 * each tagged by id. mapBindings places the root in slot 0 and the five views in slots 1 to 5 from
 * the id table. The constructor passes them in the base's order. No expressions are bound, so the
 * dirty flag only marks whether a pass has run, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

import com.telteren.core.widget.CustomTextView;

public class UserItemBindingImpl
        extends UserItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slot order here differs from the base constructor's order: tvName is slot 2 but is
        // passed last, and tvAmount is slot 5 but is passed second.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(
                ViewIds.ivUserImage, 1);
        viewsWithIds.put(
                ViewIds.tvName, 2);
        viewsWithIds.put(
                ViewIds.tvDate, 3);
        viewsWithIds.put(
                ViewIds.tvMobileNumber, 4);
        viewsWithIds.put(ViewIds.tvAmount, 5);
    }

    private final LinearLayout mboundView0;

    // Non-zero while a rebind is pending.
    private long dirtyFlags = -1L;

    public UserItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // Six slots: the root plus the five ids at slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts,
                viewsWithIds));
    }

    private UserItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Each slot lands on its matching field: slot 1 becomes userImage, 5 amountText, 3
        // dateText, 4 mobileNumberText and 2 nameText.
        super(
                bindingComponent,
                root,
                0,
                (ImageView)bindings[1],
                (CustomTextView)bindings[5],
                (CustomTextView)bindings[3],
                (CustomTextView)bindings[4],
                (CustomTextView)bindings[2]);
        this
                .mboundView0 = (LinearLayout)bindings[0];
        this
                .mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right away, so hasPendingBindings is true
        // until the first executeBindings resets the flag to 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
