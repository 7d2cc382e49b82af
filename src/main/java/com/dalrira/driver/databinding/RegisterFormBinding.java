/*
 * Gives typed access to every view of a registration form. The form has personal, contact,
 * address, extra, operator and bank inputs, plus image pickers, a code picker, a list, a switch, a
 * toolbar, a view switcher and two action views. All references are final and are set once by the
 * constructor, which does nothing else. Locating the views and any rebinding are left to the
 * subclass.
 */
package com.dalrira.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.suke.widget.SwitchButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class RegisterFormBinding extends ViewDataBinding {
    /**
     * Both action views are CustomTextView rather than a button type. The subclass takes btnNext
     * from slot 45 and btnRegister from slot 49.
     */
    public final CustomTextView btnNext;
    public final CustomTextView btnRegister;
    /**
     * Edit texts are listed alphabetically, matching the constructor's parameter order. Each one
     * except etPhone has a TextInputLayout with the same suffix further down, for example etEmail
     * with tilEmail.
     */
    public final CustomEditText etAccountName;
    public final CustomEditText etAccountNumber;
    public final CustomEditText etAddress;
    public final CustomEditText etBankName;
    public final CustomEditText etEmail;
    /**
     * There are seven etExtraField edit texts, each with a matching tilExtraField layout.
     * HowHeardOther is a separate input beside HowHeard.
     */
    public final CustomEditText etExtraFieldCity;
    public final CustomEditText etExtraFieldEHailingExperience;
    public final CustomEditText etExtraFieldHowHeard;
    public final CustomEditText etExtraFieldHowHeardOther;
    public final CustomEditText etExtraFieldPassport;
    public final CustomEditText etExtraFieldState;
    public final CustomEditText etExtraFieldZipCode;
    public final CustomEditText etFirstName;
    public final CustomEditText etLastName;
    public final CustomEditText etOperationalArea;
    public final CustomEditText etOperator;
    /**
     * This is the only edit text with no matching TextInputLayout field, and it comes from slot
     * 14.
     */
    public final CustomEditText etPhone;
    public final CustomEditText etReferCode;
    /**
     * There are two frame layouts: flSelectOperator from slot 29, and flUserImage from slot 3,
     * which is next to ivUserImage in slot 4.
     */
    public final FrameLayout flSelectOperator;
    public final FrameLayout flUserImage;
    /**
     * The three images come from slots 12, 46 and 4. ivLicenceFront pairs with the llLicenceFront
     * layout in slot 47.
     */
    public final ImageView ivFlag;
    public final ImageView ivLicenceFront;
    public final ImageView ivUserImage;
    public final LinearLayout llCodePicker;
    public final LinearLayout llLicenceFront;
    /**
     * This is the only list view. No adapter is set in these classes, so code using the binding
     * has to attach one.
     */
    public final RecyclerView recycler;
    /**
     * A toggle from the com.suke.widget library, taken from slot 30, just before tilOperator and
     * etOperator.
     */
    public final SwitchButton sbOperator;
    public final TextInputLayout tilAccountName;
    public final TextInputLayout tilAccountNumber;
    public final TextInputLayout tilAddress;
    public final TextInputLayout tilBankName;
    public final TextInputLayout tilEmail;
    public final TextInputLayout tilExtraFieldCity;
    public final TextInputLayout tilExtraFieldEHailingExperience;
    public final TextInputLayout tilExtraFieldHowHeard;
    public final TextInputLayout tilExtraFieldHowHeardOther;
    public final TextInputLayout tilExtraFieldPassport;
    public final TextInputLayout tilExtraFieldState;
    public final TextInputLayout tilExtraFieldZipCode;
    public final TextInputLayout tilFirstName;
    public final TextInputLayout tilLastName;
    public final TextInputLayout tilOperationalArea;
    public final TextInputLayout tilOperator;
    public final TextInputLayout tilReferCode;
    /**
     * A plain Toolbar from slot 1, the first view mapped after the root.
     */
    public final Toolbar toolbar;
    public final CustomTextView tvCode;
    public final CustomTextView tvTerms;
    /**
     * Filled from the view with id vs in slot 2, not from an id named viewSwitcher, so the layout
     * refers to it as vs.
     */
    public final ViewSwitcher viewSwitcher;

    /**
     * The parameters follow the alphabetical field order, not the slot order, so callers must
     * match positions carefully. Swapping two arguments of the same type, such as etFirstName and
     * etLastName, would still compile but would bind the wrong views.
     */
    protected RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView btnNext, CustomTextView btnRegister, CustomEditText etAccountName,
        CustomEditText etAccountNumber, CustomEditText etAddress, CustomEditText etBankName,
        CustomEditText etEmail, CustomEditText etExtraFieldCity,
        CustomEditText etExtraFieldEHailingExperience, CustomEditText etExtraFieldHowHeard,
        CustomEditText etExtraFieldHowHeardOther, CustomEditText etExtraFieldPassport,
        CustomEditText etExtraFieldState, CustomEditText etExtraFieldZipCode,
        CustomEditText etFirstName, CustomEditText etLastName, CustomEditText etOperationalArea,
        CustomEditText etOperator, CustomEditText etPhone, CustomEditText etReferCode,
        FrameLayout flSelectOperator, FrameLayout flUserImage, ImageView ivFlag,
        ImageView ivLicenceFront, ImageView ivUserImage, LinearLayout llCodePicker,
        LinearLayout llLicenceFront, RecyclerView recycler, SwitchButton sbOperator,
        TextInputLayout tilAccountName, TextInputLayout tilAccountNumber, TextInputLayout tilAddress,
        TextInputLayout tilBankName, TextInputLayout tilEmail, TextInputLayout tilExtraFieldCity,
        TextInputLayout tilExtraFieldEHailingExperience, TextInputLayout tilExtraFieldHowHeard,
        TextInputLayout tilExtraFieldHowHeardOther, TextInputLayout tilExtraFieldPassport,
        TextInputLayout tilExtraFieldState, TextInputLayout tilExtraFieldZipCode,
        TextInputLayout tilFirstName, TextInputLayout tilLastName,
        TextInputLayout tilOperationalArea, TextInputLayout tilOperator,
        TextInputLayout tilReferCode, Toolbar toolbar, CustomTextView tvCode,
        CustomTextView tvTerms, ViewSwitcher viewSwitcher) {
        // The root and local field count go to ViewDataBinding. The remaining lines are plain
        // assignments with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnRegister = btnRegister;
        this.etAccountName = etAccountName;
        this.etAccountNumber = etAccountNumber;
        this.etAddress = etAddress;
        this.etBankName = etBankName;
        this.etEmail = etEmail;
        this.etExtraFieldCity = etExtraFieldCity;
        this.etExtraFieldEHailingExperience = etExtraFieldEHailingExperience;
        this.etExtraFieldHowHeard = etExtraFieldHowHeard;
        this.etExtraFieldHowHeardOther = etExtraFieldHowHeardOther;
        this.etExtraFieldPassport = etExtraFieldPassport;
        this.etExtraFieldState = etExtraFieldState;
        this.etExtraFieldZipCode = etExtraFieldZipCode;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etOperationalArea = etOperationalArea;
        this.etOperator = etOperator;
        this.etPhone = etPhone;
        this.etReferCode = etReferCode;
        this.flSelectOperator = flSelectOperator;
        this.flUserImage = flUserImage;
        this.ivFlag = ivFlag;
        this.ivLicenceFront = ivLicenceFront;
        this.ivUserImage = ivUserImage;
        this.llCodePicker = llCodePicker;
        this.llLicenceFront = llLicenceFront;
        this.recycler = recycler;
        this.sbOperator = sbOperator;
        this.tilAccountName = tilAccountName;
        this.tilAccountNumber = tilAccountNumber;
        this.tilAddress = tilAddress;
        this.tilBankName = tilBankName;
        this.tilEmail = tilEmail;
        this.tilExtraFieldCity = tilExtraFieldCity;
        this.tilExtraFieldEHailingExperience = tilExtraFieldEHailingExperience;
        this.tilExtraFieldHowHeard = tilExtraFieldHowHeard;
        this.tilExtraFieldHowHeardOther = tilExtraFieldHowHeardOther;
        this.tilExtraFieldPassport = tilExtraFieldPassport;
        this.tilExtraFieldState = tilExtraFieldState;
        this.tilExtraFieldZipCode = tilExtraFieldZipCode;
        this.tilFirstName = tilFirstName;
        this.tilLastName = tilLastName;
        this.tilOperationalArea = tilOperationalArea;
        this.tilOperator = tilOperator;
        this.tilReferCode = tilReferCode;
        this.toolbar = toolbar;
        this.tvCode = tvCode;
        this.tvTerms = tvTerms;
        this.viewSwitcher = viewSwitcher;
    }
}
