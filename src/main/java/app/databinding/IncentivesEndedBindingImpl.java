/*
 * Binds the incentives-ended card. An eight-slot array from mapBindings holds the root at slot 0,
 * a LinearLayout at slot 1 that contains one include, that include's binding at slot 2, and five
 * views found by ID in slots 3 to 7. The constructor casts these into the fields of
 * IncentivesBaseBinding. The flag methods keep this binding and incentivesLayout invalidated,
 * checked and rebound as a pair.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

public class IncentivesEndedBindingImpl extends IncentivesBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Every bit is set until the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include lives inside slot 1, and its binding goes to slot 2. The constructor passes
        // slot 2 as incentivesLayout.
        sIncludes.setIncludes(1, new String[] { "layout_incentives_ended" }, new int[] { 2 }, new int[] { LayoutIds.layout_incentives_ended });
        sViewsWithIds = new SparseIntArray();
        // ID lookups begin at 3 because slots 0 to 2 are already used, and they end at 7, one
        // below the array size of 8.
        sViewsWithIds.put(ViewIds.llTopBar, 3);
        sViewsWithIds.put(ViewIds.linLeft, 4);
        sViewsWithIds.put(ViewIds.tvTitle, 5);
        sViewsWithIds.put(ViewIds.tvPrice, 6);
        sViewsWithIds.put(ViewIds.tvPriceGrey, 7);
    }

    public IncentivesEndedBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncentivesEndedBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // One observed local field, so 0x2 is the rebind-everything bit. The arguments follow the
        // base constructor's order: slot 2, then slot 4 for leftLayout, then slot 3 for
        // topBarLayout, then slots 6, 7 and 5 for the three text views.
        super(_bindingComponent, _root, 1
                , (app.databinding.DriverStatsBaseBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (com.telteren.core.widget.CustomTextView) bindings[6]
                , (com.telteren.core.widget.CustomTextView) bindings[7]
                , (com.telteren.core.widget.CustomTextView) bindings[5]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Slot 1 is the include host. Its binding tag is cleared like the root's, and a private
        // reference to it is kept.
        this.mboundView1.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates incentivesLayout first, so the pass requested next also rebinds the nested
        // card.
        incentivesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding's flags or the nested binding's flags are
        // set.
        if (incentivesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock means an invalidateAll that arrives during the pass
            // is not lost; it sets the flag again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass runs the nested binding's pending bindings through the runtime.
        executeBindingsOn(incentivesLayout);
    }
}
