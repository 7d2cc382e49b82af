/*
 * Finds the eight views of a ride row by id and passes them to the ButtonTextBaseBinding
 * constructor, which takes the button first and then the seven texts in its own order. mapBindings
 * fills a nine-slot array from the view tree, and the constructor reorders those slots into the
 * base arguments and keeps the LinearLayout root. Since nothing is bound, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the single dirty flag under the
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

/**
 * Binding for the trip item layout. It only maps views by ID and has no binding expressions.
 */
public class RideAssignedBinding extends ButtonTextBaseBinding  {

    /**
     * Null means the layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view ID maps to its slot in the array returned by mapBindings. Slot 0 is the root,
        // so the tagged views take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        // Each slot number is fixed by what the private constructor reads. For example, tvAmount
        // at slot 4 is passed as the second base argument.
        sViewsWithIds.put(ViewIds.tvDateTime, 1);
        sViewsWithIds.put(ViewIds.tvName, 2);
        sViewsWithIds.put(ViewIds.tvTripId, 3);
        sViewsWithIds.put(ViewIds.tvAmount, 4);
        sViewsWithIds.put(ViewIds.tvPickUpLocation, 5);
        sViewsWithIds.put(ViewIds.tvTimeDropOffLocation, 6);
        sViewsWithIds.put(ViewIds.tvDropOffLocation, 7);
        sViewsWithIds.put(ViewIds.btnDone, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // it is used to instantiate the binding
    public RideAssignedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is the root plus the eight mapped views. It must be at least one more
        // than the highest slot number used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Private, so the bindings array always comes from the public constructor's call to
     * mapBindings.
     */
    private RideAssignedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, slot 8 is the button and goes first.
        super(bindingComponent, root, 0
                , (CustomButton) bindings[8]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[3]
        );
        // Slot 0 holds the root, which must be a LinearLayout for this cast to succeed.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag stops the binding framework from treating it as a tagged child
        // view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can be found from that view later.
        this.setRootTag(root);
        // mDirtyFlags is declared last but is still set to all bits before this body runs, because
        // field initializers run right after super. This call then narrows it to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty flag, because there are no variables. Setting it marks the
            // whole layout for rebinding.
            mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; the pass runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the scheduled pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared while holding the lock, so a concurrent invalidateAll
            // is not lost. There is nothing else to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
