/*
 * Holds direct references to the slide menu's views, found once when the binding is built. The
 * public constructor asks mapBindings to walk the view tree into a 22-slot array. The private
 * constructor then casts each slot into its field, with the ScrollView root at slot 0. No
 * variables or expressions are bound, so the dirty flag only records that a rebind was requested:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it, all under
 * the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Side menu: the driver's profile head and one entry for each screen it opens.
 */
public class LayoutSlideMenuBinding extends ViewDataBinding {
    /**
     * Each field is final and set only in the private constructor from one fixed slot; for
     * example, ivClose comes from slot 1 because sViewsWithIds maps its id there.
     */
    public final android.widget.ImageView ivClose;
    public final android.widget.LinearLayout linProfile;
    /**
     * Slots 3 to 5 (ivProfileImage, tvUserName and tvAverageRating) have no entry in
     * sViewsWithIds, so mapBindings can only find these views by their binding tag.
     */
    public final android.widget.ImageView ivProfileImage;
    public final com.telteren.core.widget.CustomTextView tvUserName;
    public final com.telteren.core.widget.CustomTextView tvAverageRating;
    public final com.telteren.core.widget.CustomTextView tvHome;
    public final com.telteren.core.widget.CustomTextView tvUpcoming;
    public final com.telteren.core.widget.CustomTextView tvBroadcast;
    public final com.telteren.core.widget.CustomTextView tvShuttle;
    public final android.widget.LinearLayout llEarnings;
    public final com.telteren.core.widget.CustomTextView tvWallet;
    public final com.telteren.core.widget.CustomTextView tvIncentives;
    public final com.telteren.core.widget.CustomTextView tvRewards;
    public final com.telteren.core.widget.CustomTextView tvRatings;
    public final com.telteren.core.widget.CustomTextView tvSubscription;
    public final com.telteren.core.widget.CustomTextView tvNotifications;
    public final com.telteren.core.widget.CustomTextView tvReferAFriend;
    public final android.widget.LinearLayout llSettings;
    public final com.telteren.core.widget.CustomTextView tvHelp;
    public final com.telteren.core.widget.CustomTextView tvSignOut;
    public final com.telteren.core.widget.CustomTextView tvVersion;


    /**
     * Null tells mapBindings that this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. The numbers skip 0, which is the root, and
     * 3 to 5, which are the tagged views. A new id must take a free slot below the count of 22.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.ivClose, 1);
        sViewsWithIds.put(ViewIds.linProfile, 2);
        sViewsWithIds.put(ViewIds.tvHome, 6);
        sViewsWithIds.put(ViewIds.tvUpcoming, 7);
        sViewsWithIds.put(ViewIds.tvBroadcast, 8);
        sViewsWithIds.put(ViewIds.tvShuttle, 9);
        sViewsWithIds.put(ViewIds.llEarnings, 10);
        sViewsWithIds.put(ViewIds.tvWallet, 11);
        sViewsWithIds.put(ViewIds.tvIncentives, 12);
        sViewsWithIds.put(ViewIds.tvRewards, 13);
        sViewsWithIds.put(ViewIds.tvRatings, 14);
        sViewsWithIds.put(ViewIds.tvSubscription, 15);
        sViewsWithIds.put(ViewIds.tvNotifications, 16);
        sViewsWithIds.put(ViewIds.tvReferAFriend, 17);
        sViewsWithIds.put(ViewIds.llSettings, 18);
        sViewsWithIds.put(ViewIds.tvHelp, 19);
        sViewsWithIds.put(ViewIds.tvSignOut, 20);
        sViewsWithIds.put(ViewIds.tvVersion, 21);
    }

    /**
     * Starts with all bits set. The constructor's call to invalidateAll then narrows it to 0x1,
     * and any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * The ScrollView root, kept so its tag can be cleared in the constructor.
     */
    private final android.widget.ScrollView mRootLayout;

    public LayoutSlideMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The count 22 covers the root plus slots 1 to 21; a slot number at or above the count
        // would not fit in the returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private LayoutSlideMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If the view in a slot has another type than this cast names, building the binding throws
        // ClassCastException.
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.linProfile = (android.widget.LinearLayout) bindings[2];
        this.ivProfileImage = (android.widget.ImageView) bindings[3];
        this.tvUserName = (com.telteren.core.widget.CustomTextView) bindings[4];
        this.tvAverageRating = (com.telteren.core.widget.CustomTextView) bindings[5];
        this.tvHome = (com.telteren.core.widget.CustomTextView) bindings[6];
        this.tvUpcoming = (com.telteren.core.widget.CustomTextView) bindings[7];
        this.tvBroadcast = (com.telteren.core.widget.CustomTextView) bindings[8];
        this.tvShuttle = (com.telteren.core.widget.CustomTextView) bindings[9];
        this.llEarnings = (android.widget.LinearLayout) bindings[10];
        this.tvWallet = (com.telteren.core.widget.CustomTextView) bindings[11];
        this.tvIncentives = (com.telteren.core.widget.CustomTextView) bindings[12];
        this.tvRewards = (com.telteren.core.widget.CustomTextView) bindings[13];
        this.tvRatings = (com.telteren.core.widget.CustomTextView) bindings[14];
        this.tvSubscription = (com.telteren.core.widget.CustomTextView) bindings[15];
        this.tvNotifications = (com.telteren.core.widget.CustomTextView) bindings[16];
        this.tvReferAFriend = (com.telteren.core.widget.CustomTextView) bindings[17];
        this.llSettings = (android.widget.LinearLayout) bindings[18];
        this.tvHelp = (com.telteren.core.widget.CustomTextView) bindings[19];
        this.tvSignOut = (com.telteren.core.widget.CustomTextView) bindings[20];
        this.tvVersion = (com.telteren.core.widget.CustomTextView) bindings[21];
        this.mRootLayout = (android.widget.ScrollView) bindings[0];
        // Removes the layout's tag string from the root, so that the binding stored by setRootTag
        // is what remains attached.
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Leaves the new binding pending; hasPendingBindings returns true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, because the layout has no variables. It replaces whatever bits
            // were set before.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it here, so several
        // invalidations before that pass lead to a single rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts. Right after construction this is true, until executeBindings
            // clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views, so the pass only clears the flag under the
            // lock, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
