/*
 * Reads the drop-off layout into a 49-slot array with mapBindings. Some slots are found through
 * the ids in the static block and the rest through binding tags, and chosen slots are then passed
 * to the base constructor in its parameter order. Slot 0, the root, is kept only here. There are
 * no variables or includes, so the single dirty bit only records that a rebind is due, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding of layout activity_drop_off: maps its tagged views and ids to the fields of ActivityDropOffBinding.
 * The drop-off screens name the rider's photo (slot 9) and name (11), the drop-off place (21), the duration
 * (39), the distance (40), the time left (43), the details arrow (28), the details panel (31) and the line
 * shown with it (34) each in their own way, so several fields hold the same view.
 */
public class ActivityDropOffBinding2 extends ActivityDropOffBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout's binding has no include tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with the slot it fills; a view not listed here must carry a
        // binding tag to be found.
        sViewsWithIds.put(ViewIds.container, 3);
        sViewsWithIds.put(ViewIds.tvPassengerName, 11);
        sViewsWithIds.put(ViewIds.ivCall, 15);
        sViewsWithIds.put(ViewIds.tvChat, 16);
        sViewsWithIds.put(ViewIds.tvMessage, 17);
        sViewsWithIds.put(ViewIds.tvDropOffLocation, 21);
        sViewsWithIds.put(ViewIds.tvNavigate, 26);
        sViewsWithIds.put(ViewIds.llTripInfo, 27);
        sViewsWithIds.put(ViewIds.llNotes, 37);
        sViewsWithIds.put(ViewIds.tvNotes, 38);
        sViewsWithIds.put(ViewIds.tvDuration, 39);
        sViewsWithIds.put(ViewIds.tvDistance, 40);
        sViewsWithIds.put(ViewIds.ivToll, 46);
        sViewsWithIds.put(ViewIds.llSOS, 47);
        sViewsWithIds.put(ViewIds.btnCompleteTrip, 48);
    }

    /**
     * Every bit is set at first, so the binding counts as pending until the constructor's
     * invalidateAll stores 0x1.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public ActivityDropOffBinding2(DataBindingComponent bindingComponent, View root) {
        // 49 slots cover indexes 0 to 48, and btnCompleteTrip at 48 is the highest one passed on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private ActivityDropOffBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are watched. The fifth to seventh arguments are all slot 34, which
        // makes overlayView, viewHiddenOnCollapse and collapsibleSection one view. Each cast must
        // match the view's real class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[34]
                , (android.view.View) bindings[34]
                , (android.view.View) bindings[34]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[9]
                , (com.telteren.core.widget.CustomTextView) bindings[11]
                , (com.telteren.core.widget.CustomTextView) bindings[11]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (com.telteren.core.widget.CustomTextView) bindings[16]
                , (com.telteren.core.widget.CustomTextView) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (com.telteren.core.widget.CustomTextView) bindings[21]
                , (com.telteren.core.widget.CustomTextView) bindings[21]
                , (com.telteren.core.widget.CustomTextView) bindings[21]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[25]
                , (com.telteren.core.widget.CustomTextView) bindings[26]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[28]
                , (android.view.View) bindings[34]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[31]
                , (android.view.View) bindings[34]
                , (android.view.View) bindings[34]
                , (android.view.View) bindings[34]
                , (android.widget.LinearLayout) bindings[37]
                , (com.telteren.core.widget.CustomTextView) bindings[38]
                , (com.telteren.core.widget.CustomTextView) bindings[39]
                , (com.telteren.core.widget.CustomTextView) bindings[40]
                , (com.telteren.core.widget.CustomTextView) bindings[39]
                , (com.telteren.core.widget.CustomTextView) bindings[40]
                , (com.telteren.core.widget.CustomTextView) bindings[43]
                , (com.telteren.core.widget.CustomTextView) bindings[43]
                , (com.telteren.core.widget.CustomTextView) bindings[43]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.LinearLayout) bindings[47]
                , (com.telteren.core.widget.CustomButton) bindings[48]
        );
        // Slot 0 is the layout's root LinearLayout, held privately here rather than as a base
        // field.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[18]).setTag(null);
        ((View) bindings[19]).setTag(null);
        ((View) bindings[23]).setTag(null);
        ((View) bindings[24]).setTag(null);
        ((View) bindings[25]).setTag(null);
        ((View) bindings[28]).setTag(null);
        ((View) bindings[31]).setTag(null);
        ((View) bindings[34]).setTag(null);
        ((View) bindings[43]).setTag(null);
        // Tags the root view so this binding can later be looked up from it.
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from variables, so clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
