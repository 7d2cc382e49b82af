/*
 * Builds a RegisterFormBinding from an inflated registration layout that has no included layouts.
 * The public constructor asks mapBindings to fill 51 slots using the id-to-slot table. The private
 * constructor then casts those slots into the 50 view fields and keeps slot 0 as the root
 * LinearLayout. Since nothing is bound into the views, the dirty flag only records whether a
 * rebind is pending: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it.
 */
package com.dalrira.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.google.android.material.textfield.TextInputLayout;
import com.suke.widget.SwitchButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public class RegisterFormBindingImpl extends RegisterFormBinding {

    /**
     * Starts with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root view from slot 0. It has no entry in sViewsWithIds because slot 0 holds the root.
     */
    private final LinearLayout mRootLayout;

    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 50 are used without gaps, so
     * together with the root the array needs 51 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        // The view switcher is found by the id vs, even though its field is named viewSwitcher.
        sViewsWithIds.put(R.id.vs, 2);
        sViewsWithIds.put(R.id.flUserImage, 3);
        sViewsWithIds.put(R.id.ivUserImage, 4);
        sViewsWithIds.put(R.id.tilFirstName, 5);
        sViewsWithIds.put(R.id.etFirstName, 6);
        sViewsWithIds.put(R.id.tilLastName, 7);
        sViewsWithIds.put(R.id.etLastName, 8);
        sViewsWithIds.put(R.id.tilEmail, 9);
        sViewsWithIds.put(R.id.etEmail, 10);
        sViewsWithIds.put(R.id.llCodePicker, 11);
        sViewsWithIds.put(R.id.ivFlag, 12);
        sViewsWithIds.put(R.id.tvCode, 13);
        sViewsWithIds.put(R.id.etPhone, 14);
        sViewsWithIds.put(R.id.tilExtraFieldPassport, 15);
        sViewsWithIds.put(R.id.etExtraFieldPassport, 16);
        sViewsWithIds.put(R.id.tilAddress, 17);
        sViewsWithIds.put(R.id.etAddress, 18);
        sViewsWithIds.put(R.id.tilExtraFieldCity, 19);
        sViewsWithIds.put(R.id.etExtraFieldCity, 20);
        sViewsWithIds.put(R.id.tilExtraFieldZipCode, 21);
        sViewsWithIds.put(R.id.etExtraFieldZipCode, 22);
        sViewsWithIds.put(R.id.tilExtraFieldState, 23);
        sViewsWithIds.put(R.id.etExtraFieldState, 24);
        sViewsWithIds.put(R.id.tilReferCode, 25);
        sViewsWithIds.put(R.id.etReferCode, 26);
        sViewsWithIds.put(R.id.tilOperationalArea, 27);
        sViewsWithIds.put(R.id.etOperationalArea, 28);
        sViewsWithIds.put(R.id.flSelectOperator, 29);
        sViewsWithIds.put(R.id.sbOperator, 30);
        sViewsWithIds.put(R.id.tilOperator, 31);
        sViewsWithIds.put(R.id.etOperator, 32);
        sViewsWithIds.put(R.id.tilExtraFieldEHailingExperience, 33);
        sViewsWithIds.put(R.id.etExtraFieldEHailingExperience, 34);
        sViewsWithIds.put(R.id.tilExtraFieldHowHeard, 35);
        sViewsWithIds.put(R.id.etExtraFieldHowHeard, 36);
        sViewsWithIds.put(R.id.tilExtraFieldHowHeardOther, 37);
        sViewsWithIds.put(R.id.etExtraFieldHowHeardOther, 38);
        sViewsWithIds.put(R.id.tilAccountName, 39);
        sViewsWithIds.put(R.id.etAccountName, 40);
        sViewsWithIds.put(R.id.tilAccountNumber, 41);
        sViewsWithIds.put(R.id.etAccountNumber, 42);
        sViewsWithIds.put(R.id.tilBankName, 43);
        sViewsWithIds.put(R.id.etBankName, 44);
        sViewsWithIds.put(R.id.btnNext, 45);
        sViewsWithIds.put(R.id.ivLicenceFront, 46);
        sViewsWithIds.put(R.id.llLicenceFront, 47);
        sViewsWithIds.put(R.id.recycler, 48);
        sViewsWithIds.put(R.id.btnRegister, 49);
        sViewsWithIds.put(R.id.tvTerms, 50);
    }

    public RegisterFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing null includes means there are no nested bindings. The 51 must stay one more than
        // the highest slot in sViewsWithIds, or that slot would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, null, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, since no view values are set here. After a rebind pass,
        // hasPendingBindings reports false until the next invalidateAll.
        synchronized (this) { mDirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock the writers take, so the check stays consistent
        // with an invalidateAll on another thread.
        synchronized (this) { return mDirtyFlags != 0L; }
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value marks the binding dirty, and requestRebind then schedules
        // executeBindings.
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    private RegisterFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order, not the slot order. For example, btnNext takes slot 45
        // and btnRegister takes slot 49 because R.id.btnNext and R.id.btnRegister map there.
        // Changing the slot table means updating these indices as well.
        super(bindingComponent, root, 0,
                (CustomTextView) bindings[45], (CustomTextView) bindings[49],
                (CustomEditText) bindings[40], (CustomEditText) bindings[42],
                (CustomEditText) bindings[18], (CustomEditText) bindings[44],
                (CustomEditText) bindings[10], (CustomEditText) bindings[20],
                (CustomEditText) bindings[34], (CustomEditText) bindings[36],
                (CustomEditText) bindings[38], (CustomEditText) bindings[16],
                (CustomEditText) bindings[24], (CustomEditText) bindings[22],
                (CustomEditText) bindings[6], (CustomEditText) bindings[8],
                (CustomEditText) bindings[28], (CustomEditText) bindings[32],
                (CustomEditText) bindings[14], (CustomEditText) bindings[26],
                (FrameLayout) bindings[29], (FrameLayout) bindings[3],
                (ImageView) bindings[12], (ImageView) bindings[46], (ImageView) bindings[4],
                (LinearLayout) bindings[11], (LinearLayout) bindings[47],
                (RecyclerView) bindings[48], (SwitchButton) bindings[30],
                (TextInputLayout) bindings[39], (TextInputLayout) bindings[41],
                (TextInputLayout) bindings[17], (TextInputLayout) bindings[43],
                (TextInputLayout) bindings[9], (TextInputLayout) bindings[19],
                (TextInputLayout) bindings[33], (TextInputLayout) bindings[35],
                (TextInputLayout) bindings[37], (TextInputLayout) bindings[15],
                (TextInputLayout) bindings[23], (TextInputLayout) bindings[21],
                (TextInputLayout) bindings[5], (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[27], (TextInputLayout) bindings[31],
                (TextInputLayout) bindings[25], (Toolbar) bindings[1],
                (CustomTextView) bindings[13], (CustomTextView) bindings[50],
                (ViewSwitcher) bindings[2]);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it, and setRootTag
        // then tags the root with this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Invalidation comes last, after every field is set, so the first rebind pass sees a fully
        // built binding.
        invalidateAll();
    }
}
