/*
 * Gives the bank details screen typed references to its toolbar include, its three text fields and
 * the done button. Each edit is paired with its TextInputLayout, so screen code reads input from
 * the edit and shows hints or errors on the layout around it. The concrete subclass passes all of
 * them into the protected constructor once the layout is inflated.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Bank details form: bank name, account name and account number with their input layouts, and the done button.
 */
public abstract class EditBankDetailsBinding extends ViewDataBinding {
    /**
     * This field is a binding, not a view, so the toolbar's views are reached through its own
     * fields rather than looked up here.
     */
    public final app.databinding.ToolbarTitleBaseBinding toolbar;
    public final com.google.android.material.textfield.TextInputLayout bankNameLayout;
    public final com.telteren.core.widget.CustomEditText bankNameEdit;
    public final com.google.android.material.textfield.TextInputLayout accountNameLayout;
    public final com.telteren.core.widget.CustomEditText accountNameEdit;
    public final com.google.android.material.textfield.TextInputLayout accountNumberLayout;
    public final com.telteren.core.widget.CustomEditText accountNumberEdit;
    public final com.telteren.core.widget.CustomButton doneButton;

    /**
     * Layouts and edits alternate in the parameter list. Swapping two edits or two layouts still
     * compiles but binds the wrong field.
     */
    protected EditBankDetailsBinding(Object bindingComponent, View root, int localFieldCount
            , app.databinding.ToolbarTitleBaseBinding toolbar
            , com.google.android.material.textfield.TextInputLayout bankNameLayout
            , com.telteren.core.widget.CustomEditText bankNameEdit
            , com.google.android.material.textfield.TextInputLayout accountNameLayout
            , com.telteren.core.widget.CustomEditText accountNameEdit
            , com.google.android.material.textfield.TextInputLayout accountNumberLayout
            , com.telteren.core.widget.CustomEditText accountNumberEdit
            , com.telteren.core.widget.CustomButton doneButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // The included layout rebinds and follows the lifecycle owner with this one.
        setContainedBinding(this.toolbar);
        this.bankNameLayout = bankNameLayout;
        this.bankNameEdit = bankNameEdit;
        this.accountNameLayout = accountNameLayout;
        this.accountNameEdit = accountNameEdit;
        this.accountNumberLayout = accountNumberLayout;
        this.accountNumberEdit = accountNumberEdit;
        this.doneButton = doneButton;
    }
}
