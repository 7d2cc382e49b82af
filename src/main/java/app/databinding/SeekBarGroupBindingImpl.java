/*
 * Fills SeekBarGroupBinding from a layout whose root LinearLayout holds five id-tagged SeekBars.
 * mapBindings puts the root in slot 0 and each bar in the slot given by the id table. The
 * constructor then passes the bars on in the base's parameter order. No data is bound, so the
 * dirty flag only tracks whether the first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class SeekBarGroupBindingImpl
        extends SeekBarGroupBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slot numbers follow this table, not the numbers in the names: seekBarFive is slot 1 and
        // seekBarOne is slot 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(
                ViewIds.seekBarFive, 1);
        viewsWithIds.put(
                ViewIds.seekBarFour, 2);
        viewsWithIds.put(
                ViewIds.seekBarThree, 3);
        viewsWithIds.put(
                ViewIds.seekBarTwo, 4);
        viewsWithIds.put(
                ViewIds.seekBarOne, 5);
    }

    private final LinearLayout mboundView0;

    // Non-zero while a rebind is pending.
    private long dirtyFlags = -1L;

    public SeekBarGroupBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // Six slots: the root plus the five bars at slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts,
                viewsWithIds));
    }

    private SeekBarGroupBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Passing slots 1, 2, 5, 3, 4 puts each bar under the base field of the same name; for
        // example, slot 5, the seekBarOne view, fills the third parameter, seekBarOne.
        super(
                bindingComponent,
                root,
                0,
                (SeekBar)bindings[1],
                (SeekBar)bindings[2],
                (SeekBar)bindings[5],
                (SeekBar)bindings[3],
                (SeekBar)bindings[4]);
        this
                .mboundView0 = (LinearLayout)bindings[0];
        this
                .mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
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
