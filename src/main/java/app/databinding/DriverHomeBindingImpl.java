/*
 * Binds the driver home screen's layout to the fields of MapHomeBaseBinding. That layout is a
 * FrameLayout root holding a map view, cards, buttons, a switch and many text views. The static
 * tables give mapBindings a 38-slot plan: the root at slot 0, a tagged view at slot 1 that hosts
 * one included layout, that include's binding at slot 2, and views found by ID in slots 3 to 37.
 * The private constructor casts each slot into a base field. invalidateAll, hasPendingBindings and
 * executeBindings then keep this binding and headerSection marked, checked and rebound together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

public class DriverHomeBindingImpl extends MapHomeBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with the single
     * 0x2 bit.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to the same 38 slots that are passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // The include sits inside the view at slot 1, and its binding object is stored at slot 2.
        // It is built from the layout resource LayoutIds.layout_incentives under the name
        // layout_incentives.
        sIncludes.setIncludes(1, new String[] { "layout_incentives" }, new int[] { 2 }, new int[] { LayoutIds.layout_incentives });
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are taken by the root, the include host and the included binding. ID
        // lookups therefore run from 3 to 37, one below the array size of 38.
        sViewsWithIds.put(ViewIds.mapView, 3);
        sViewsWithIds.put(ViewIds.llOTPKiosk, 4);
        sViewsWithIds.put(ViewIds.ivCurrentLoc, 5);
        sViewsWithIds.put(ViewIds.linSubscriptionExpired, 6);
        sViewsWithIds.put(ViewIds.linLeft, 7);
        sViewsWithIds.put(ViewIds.tvTitle, 8);
        sViewsWithIds.put(ViewIds.flRight, 9);
        sViewsWithIds.put(ViewIds.waveLoadingTarget, 10);
        sViewsWithIds.put(ViewIds.linShuttle, 11);
        sViewsWithIds.put(ViewIds.tvTime, 12);
        sViewsWithIds.put(ViewIds.tvShuttleTitle, 13);
        sViewsWithIds.put(ViewIds.tvStopsCount, 14);
        sViewsWithIds.put(ViewIds.tvSeats, 15);
        sViewsWithIds.put(ViewIds.ivNavigation, 16);
        sViewsWithIds.put(ViewIds.flQueue, 17);
        sViewsWithIds.put(ViewIds.tvQueueMessage, 18);
        sViewsWithIds.put(ViewIds.tvQueueViewMore, 19);
        sViewsWithIds.put(ViewIds.tvDriverStatus, 20);
        sViewsWithIds.put(ViewIds.llLastTrip, 21);
        sViewsWithIds.put(ViewIds.tvLastTripTime, 22);
        sViewsWithIds.put(ViewIds.tvFare, 23);
        sViewsWithIds.put(ViewIds.tvLowConnection, 24);
        sViewsWithIds.put(ViewIds.linLocHome, 25);
        sViewsWithIds.put(ViewIds.cvManualRide, 26);
        sViewsWithIds.put(ViewIds.ivAddManualRide, 27);
        sViewsWithIds.put(ViewIds.flAutoReject, 28);
        sViewsWithIds.put(ViewIds.btnGoOnline, 29);
        sViewsWithIds.put(ViewIds.viewDisableMap, 30);
        sViewsWithIds.put(ViewIds.ivMenu, 31);
        sViewsWithIds.put(ViewIds.cvOnlineOffline, 32);
        sViewsWithIds.put(ViewIds.flOnlineOffline, 33);
        sViewsWithIds.put(ViewIds.tvOnlineOffline, 34);
        sViewsWithIds.put(ViewIds.sbOnlineOffline, 35);
        sViewsWithIds.put(ViewIds.linLowBalance, 36);
        sViewsWithIds.put(ViewIds.tvLowBalanceMessage, 37);
    }

    public DriverHomeBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private DriverHomeBindingImpl(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 1 declares one observed local field, so 0x1 is that field's bit and 0x2 marks a full
        // rebind. The casts follow the base constructor's order. For example, the first argument
        // is the CustomButton from slot 29, and the map view comes from slot 3 in the twenty-first
        // position. Every cast must match the view class the layout declares, or it throws
        // ClassCastException.
        super(_bindingComponent, _root, 1
                , (com.telteren.core.widget.CustomButton) bindings[29]
                , (androidx.cardview.widget.CardView) bindings[26]
                , (androidx.cardview.widget.CardView) bindings[32]
                , (android.widget.FrameLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[33]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[9]
                , (app.databinding.OnlineStatsBaseBinding) bindings[2]
                , (android.widget.ImageView) bindings[27]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[25]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[4]
                , (com.google.android.gms.maps.MapView) bindings[3]
                , (com.suke.widget.SwitchButton) bindings[35]
                , (com.telteren.core.widget.CustomTextView) bindings[20]
                , (com.telteren.core.widget.CustomTextView) bindings[23]
                , (com.telteren.core.widget.CustomTextView) bindings[22]
                , (com.telteren.core.widget.CustomTextView) bindings[37]
                , (com.telteren.core.widget.CustomTextView) bindings[24]
                , (com.telteren.core.widget.CustomTextView) bindings[34]
                , (com.telteren.core.widget.CustomTextView) bindings[18]
                , (com.telteren.core.widget.CustomTextView) bindings[19]
                , (com.telteren.core.widget.CustomTextView) bindings[15]
                , (com.telteren.core.widget.CustomTextView) bindings[13]
                , (com.telteren.core.widget.CustomTextView) bindings[14]
                , (com.telteren.core.widget.CustomTextView) bindings[12]
                , (com.telteren.core.widget.CustomTextView) bindings[8]
                , (android.widget.FrameLayout) bindings[30]
                , (com.telteren.core.widget.CustomTextView) bindings[10]
                );
        // firstLinear and the root carry binding tags from the layout. Both tags are cleared once
        // mapBindings has used them.
        this.firstLinear.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the 0x1 bit reserved for the one local field, so it means rebind
                // everything.
                mDirtyFlags = 0x2L;
        }
        // Invalidates headerSection before scheduling the rebind, so the nested layout is dirty
        // when this binding's pass runs. Without this line, a full invalidation of this screen
        // would not reach it.
        headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested binding counts as pending here too. Callers that wait on this binding
        // therefore also wait for headerSection.
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock. An invalidateAll that lands during the
            // pass sets the flag again and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass runs headerSection's pending bindings through the runtime. The nested binding
        // does work only if it has something pending.
        executeBindingsOn(headerSection);
    }
}
