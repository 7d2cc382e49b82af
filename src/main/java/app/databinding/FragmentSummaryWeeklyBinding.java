/*
 * Turns an inflated weekly summary layout into a WeeklySummaryBinding by collecting its views into
 * an array and handing them to the superclass in a fixed order. Three views are found by id
 * through sViewsWithIds and the rest by their binding tags. Once mapped, the tags are cleared and
 * the binding is stored on the root. The layout binds no variables, so a rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding of layout fragment_summary_weekly: maps its tagged views and ids to the fields of WeeklySummaryBinding.
 */
public class FragmentSummaryWeeklyBinding extends WeeklySummaryBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number is the slot in the bindings array, so the view with id ivWeekPrev becomes the
        // second view argument of the superclass constructor. In the same way, ivWeekNext takes
        // slot 4 and tvOnlineTime takes slot 7.
        sViewsWithIds.put(ViewIds.ivWeekPrev, 2);
        sViewsWithIds.put(ViewIds.ivWeekNext, 4);
        sViewsWithIds.put(ViewIds.tvOnlineTime, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public FragmentSummaryWeeklyBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: index 0 holds the root LinearLayout and indexes 1 to 9 hold the nine views
        // passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentSummaryWeeklyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.telteren.core.widget.CustomTextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (com.telteren.core.widget.CustomTextView) bindings[5]
                , (com.telteren.core.widget.CustomTextView) bindings[6]
                , (com.telteren.core.widget.CustomTextView) bindings[7]
                , (com.telteren.core.widget.CustomTextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[1]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
