/*
 * Builds the pickup and drop screen binding from a view tree of thirteen slots. Slot 0 is the root
 * LinearLayout, slot 1 a FrameLayout that hosts the included transparent toolbar, slot 2 that
 * toolbar's binding, and slots 3 to 12 the named views. The static block fills includes and
 * viewsWithIds before any constructor can use them. Dirty state is one flag word under the
 * instance lock, and invalidation, binding passes and the pending check all reach the toolbar
 * binding too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

public class PickupDropBinding extends PickupDropBaseBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    // Constructors
    public PickupDropBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final FrameLayout rootFrame;


    static {
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits under slot 1, the FrameLayout rather than the root, and its binding is
        // placed in slot 2.
        includes.setIncludes(1
                , new String[]{"layout_transparent_toolbar"}
                , new int[]{2}
                , new int[]{LayoutIds.layout_transparent_toolbar});
        viewsWithIds = new SparseIntArray();

        // Numbering starts at 3 because the two outer layouts and the toolbar binding take slots 0
        // to 2.
        viewsWithIds.put(ViewIds.tvEta, 3);
        viewsWithIds.put(ViewIds.flPickupPassenger, 4);
        viewsWithIds.put(ViewIds.tvPickupCount, 5);
        viewsWithIds.put(ViewIds.flDropPassenger, 6);
        viewsWithIds.put(ViewIds.tvDropCount, 7);
        viewsWithIds.put(ViewIds.linPickup, 8);
        viewsWithIds.put(ViewIds.iv_pickup, 9);
        viewsWithIds.put(ViewIds.tvPickupAddress, 10);
        viewsWithIds.put(ViewIds.ivDirectionPickup, 11);
        viewsWithIds.put(ViewIds.btnStartTrip, 12);
    }


    private PickupDropBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order, so btnStartTrip is
        // read first, from slot 12.
        super(bindingComponent, root, 1
                , (com.telteren.core.widget.CustomButton) bindings[12]// btnStartTrip
                , (FrameLayout) bindings[6]// flDropPassenger
                , (FrameLayout) bindings[4]// flPickupPassenger
                , (ToolbarBaseBinding) bindings[2]// layout_transparent_toolbar
                , (ImageView) bindings[11]// ivDirectionPickup
                , (AppCompatImageView) bindings[9]// iv_pickup
                , (LinearLayout) bindings[8]// linPickup
                , (com.telteren.core.widget.CustomTextView) bindings[7]// tvDropCount
                , (com.telteren.core.widget.CustomTextView) bindings[3]// tvEta
                , (com.telteren.core.widget.CustomTextView) bindings[10]// tvPickupAddress
                , (com.telteren.core.widget.CustomTextView) bindings[5]// tvPickupCount
        );

        this.rootLayout = (LinearLayout) bindings[0];

        this.rootLayout.setTag(null);
        // Both the slot 0 and slot 1 views have their tags cleared once stored.
        this.rootFrame = (FrameLayout) bindings[1];

        this.rootFrame.setTag(null);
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

        // Cascades the pass into the toolbar binding so that it updates along with this one.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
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
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 sets bit 1 and leaves bit 0 to the one tracked field. The toolbar is then
            // invalidated before requestRebind schedules the pass.
            this.dirtyFlags = 2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }
}
