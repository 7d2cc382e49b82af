/*
 * Binds a rating list item: a RelativeLayout root in slot 0 plus a rating bar and three text
 * views, found by id in slots 1 to 4, which are handed to the base class. There are no includes
 * and no local fields, so the binding methods only set, clear and test one dirty bit.
 * invalidateAll schedules a rebind after setting that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

import app.ViewIds;

public class RatingItemBinding extends RatingItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings indices read in the constructor, and
        // mapBindings is sized 5, one past the highest slot, 4.
        viewsWithIds.put(ViewIds.ratings, 1);
        viewsWithIds.put(ViewIds.tvRating, 2);
        viewsWithIds.put(ViewIds.tvDateTime, 3);
        viewsWithIds.put(ViewIds.tvComment, 4);
    }

    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    /**
     * Instantiates a new Rating item binding.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     */
    public RatingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private RatingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4 is passed as the
        // comment text and slot 2 as the rating text.
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[1]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

}
