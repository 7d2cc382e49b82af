/*
 * Builds a trip detail binding from seven slots. Slot 0 is a LinearLayout stored as bottomLayout,
 * slot 1 a CoordinatorLayout, slots 2 and 3 two included bindings, and slots 4 to 6 the named
 * views. The included toolbar and bottom sheet bindings go to the base class, and this binding
 * then drives them: invalidating, running a pass and checking for pending work each reach both.
 * Dirty state is one flag word under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

public class TripDetailBinding extends TripDetailBaseBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    // Constructors
    public TripDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private long dirtyFlags = -1L;

    private final LinearLayout bottomLayout;

    private final CoordinatorLayout coordinatorLayout;


    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar is included under slot 0 and lands in slot 2. The bottom sheet, below, is
        // included under slot 1 and lands in slot 3.
        includes.setIncludes(0
                , new String[]{"layout_toolbar"}
                , new int[]{2}
                , new int[]{LayoutIds.layout_toolbar});
        includes.setIncludes(1
                , new String[]{"layout_bottom_sheet_shuttle_detail"}
                , new int[]{3}
                , new int[]{LayoutIds.layout_bottom_sheet_shuttle_detail});
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(ViewIds.linBottom, 4);
        viewsWithIds.put(ViewIds.btnStartTrip, 5);
        viewsWithIds.put(ViewIds.btnCancel, 6);
    }


    private TripDetailBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 2 counts the two tracked child fields. btnCancel and btnStartTrip are cast to
        // CustomTextView, so the layout must hold that type there.
        super(bindingComponent, root, 2
                , (com.telteren.core.widget.CustomTextView) bindings[6]// btnCancel
                , (com.telteren.core.widget.CustomTextView) bindings[5]// btnStartTrip
                , (ToolbarBinding) bindings[2]// layout_toolbar
                , (StopsBinding) bindings[3]// layout_bottom_sheet_shuttle_detail
                , (LinearLayout) bindings[4]// linBottom
        );

        this.bottomLayout = (LinearLayout) bindings[0];

        this.bottomLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];

        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(bottomSheetLayout);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != ((long) 0)) {
                return true;
            }
        }

        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        // This is reached only when both this binding and the toolbar are clean, and the first
        // true found returns at once.
        if (bottomSheetLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 sets bit 2, which leaves bits 0 and 1 to the two tracked fields. Both children are
            // invalidated before the single requestRebind.
            this.dirtyFlags = 4L;
        }
        toolbarLayout.invalidateAll();
        bottomSheetLayout.invalidateAll();
        requestRebind();
    }
}
