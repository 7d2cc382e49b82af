/*
 * Builds the settings screen binding from its inflated view tree: mapBindings fills an
 * eighteen-slot array. The included toolbar layout's own binding goes in slot 1 and the settings
 * rows in slots 2 to 17, which the private constructor passes to SettingsBinding in that order.
 * The toolbar binding is driven from here: invalidateAll marks it dirty too, hasPendingBindings
 * asks it, and executeBindings runs it after clearing this binding's flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;
import app.ViewIds;

/**
 * Binding of layout activity_settings: maps its tagged views and ids to the fields of SettingsBinding.
 */
public class ActivitySettingsBinding extends SettingsBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(18);
        // The root view, slot 0, holds one include of layout_toolbar_with_elevation whose binding
        // goes into slot 1; the size 18 matches the one given to mapBindings.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar_with_elevation"}, new int[]{1}, new int[]{LayoutIds.layout_toolbar_with_elevation});
        sViewsWithIds = new SparseIntArray();
        // Ids cover slots 2 to 11 and 13 to 17; slot 12 is the one row left out of this table.
        sViewsWithIds.put(ViewIds.tvEditProfile, 2);
        sViewsWithIds.put(ViewIds.tvEditBankDetails, 3);
        sViewsWithIds.put(ViewIds.tvUploadDocs, 4);
        sViewsWithIds.put(ViewIds.tvChangePassword, 5);
        sViewsWithIds.put(ViewIds.llSwitchServiceType, 6);
        sViewsWithIds.put(ViewIds.tvSubscription, 7);
        sViewsWithIds.put(ViewIds.tvSummary, 8);
        sViewsWithIds.put(ViewIds.tvNotifications, 9);
        sViewsWithIds.put(ViewIds.tvEmergencyContacts, 10);
        sViewsWithIds.put(ViewIds.relLanguage, 11);
        sViewsWithIds.put(ViewIds.tvAboutUs, 13);
        sViewsWithIds.put(ViewIds.tvTerms, 14);
        sViewsWithIds.put(ViewIds.tvPrivacyPolicy, 15);
        sViewsWithIds.put(ViewIds.tvFAQ, 16);
        sViewsWithIds.put(ViewIds.tvContactUs, 17);
    }

    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Bindings that pass 0 here use 0x1 as their all-dirty bit. This one counts one local
        // field, so invalidateAll below sets 0x2 instead.
        super(bindingComponent, root, 1
                , (app.databinding.ToolbarTitleBaseBinding) bindings[1]
                , (com.telteren.core.widget.CustomTextView) bindings[2]
                , (com.telteren.core.widget.CustomTextView) bindings[3]
                , (com.telteren.core.widget.CustomTextView) bindings[4]
                , (com.telteren.core.widget.CustomTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (com.telteren.core.widget.CustomTextView) bindings[7]
                , (com.telteren.core.widget.CustomTextView) bindings[8]
                , (com.telteren.core.widget.CustomTextView) bindings[9]
                , (com.telteren.core.widget.CustomTextView) bindings[10]
                , (android.widget.LinearLayout) bindings[11]
                , (com.telteren.core.widget.CustomTextView) bindings[12]
                , (com.telteren.core.widget.CustomTextView) bindings[13]
                , (com.telteren.core.widget.CustomTextView) bindings[14]
                , (com.telteren.core.widget.CustomTextView) bindings[15]
                , (com.telteren.core.widget.CustomTextView) bindings[16]
                , (com.telteren.core.widget.CustomTextView) bindings[17]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Taken by its binding tag, as the layout gives it no id.
        ((View) bindings[12]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Marking the include dirty before requestRebind means the scheduled executeBindings also
        // finds work in toolbarInclude.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clear flag here is not enough: the toolbar include may still have work queued of its
        // own.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, after this binding's flag is
        // cleared.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
