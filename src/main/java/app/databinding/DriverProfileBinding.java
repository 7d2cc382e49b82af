/*
 * Builds a driver profile binding from an inflated view tree. The public constructor maps fourteen
 * slots and hands them to the base class: slot 0 is the root LinearLayout, slot 1 the included
 * toolbar binding, and slots 2 to 13 the views named in viewsWithIds. The static block must fill
 * includes and viewsWithIds before any constructor runs. Dirty state is one flag word under the
 * instance lock, and every pass, invalidation and pending check also reaches the included toolbar
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

public class DriverProfileBinding extends DriverProfileBaseBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    // Constructors
    public DriverProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;


    static {
        // The size, 14, matches the slot count given to mapBindings. The include is declared under
        // slot 0, the root, and its binding lands in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0
                , new String[]{"layout_toolbar_with_elevation"}
                , new int[]{1}
                , new int[]{LayoutIds.layout_toolbar_with_elevation});
        viewsWithIds = new SparseIntArray();

        // Each number here is the array index that a cast in the private constructor reads; for
        // example, ivDriverImage goes to slot 2, which is cast to ImageView.
        viewsWithIds.put(ViewIds.ivDriverImage, 2);
        viewsWithIds.put(ViewIds.tvDriverName, 3);
        viewsWithIds.put(ViewIds.tvRating, 4);
        viewsWithIds.put(ViewIds.tvEmail, 5);
        viewsWithIds.put(ViewIds.tvDialCode, 6);
        viewsWithIds.put(ViewIds.tvPhone, 7);
        viewsWithIds.put(ViewIds.tvCarName, 8);
        viewsWithIds.put(ViewIds.tvCarColor, 9);
        viewsWithIds.put(ViewIds.tvServiceType, 10);
        viewsWithIds.put(ViewIds.tvEvpNo, 11);
        viewsWithIds.put(ViewIds.tvCarNo, 12);
        viewsWithIds.put(ViewIds.tvLTFRBNo, 13);
    }


    private DriverProfileBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The 1 counts the one tracked child field. Each cast throws ClassCastException if the
        // layout holds a different view type at that slot.
        super(bindingComponent, root, 1
                , (ToolbarTitleBaseBinding) bindings[1]// layout_toolbar_with_elevation
                , (ImageView) bindings[2]// ivDriverImage
                , (com.telteren.core.widget.CustomTextView) bindings[9]// tvCarColor
                , (com.telteren.core.widget.CustomTextView) bindings[8]// tvCarName
                , (com.telteren.core.widget.CustomTextView) bindings[12]// tvCarNo
                , (com.telteren.core.widget.CustomTextView) bindings[6]// tvDialCode
                , (com.telteren.core.widget.CustomTextView) bindings[3]// tvDriverName
                , (com.telteren.core.widget.CustomTextView) bindings[5]// tvEmail
                , (com.telteren.core.widget.CustomTextView) bindings[11]// tvEvpNo
                , (com.telteren.core.widget.CustomTextView) bindings[13]// tvLTFRBNo
                , (com.telteren.core.widget.CustomTextView) bindings[7]// tvPhone
                , (com.telteren.core.widget.CustomTextView) bindings[4]// tvRating
                , (com.telteren.core.widget.CustomTextView) bindings[10]// tvServiceType
        );

        this.rootLayout = (LinearLayout) bindings[0];

        rootLayout.setTag(null);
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

        // Runs the toolbar's pending bindings now, within this pass, so both update together.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != ((long) 0)) {
                return true;
            }
        }

        // A clean parent is not enough, because a dirty toolbar still reports pending work.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 sets bit 1, which leaves bit 0 to the one tracked field passed to the base
            // constructor.
            this.dirtyFlags = 2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }
}
