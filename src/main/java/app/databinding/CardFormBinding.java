/*
 * Holds the views of a card-entry form as public final fields that callers use directly. The form
 * has five text inputs, each wrapped by an input layout, plus a save button, a card-type image and
 * an included toolbar binding. A subclass finds the views and passes them to the protected
 * constructor, which only stores them and registers the toolbar as a contained binding. The fields
 * cannot change once construction ends, so they stay valid for the whole life of the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardFormBinding extends ViewDataBinding {
    public final com.telteren.core.widget.CustomButton btnSave;
    public final com.telteren.core.widget.CustomEditText etCvv;
    public final com.telteren.core.widget.CustomEditText etCardHolder;
    public final com.telteren.core.widget.CustomEditText etCardNumber;
    public final com.telteren.core.widget.CustomEditText etExpiryMonth;
    public final com.telteren.core.widget.CustomEditText etExpiryYear;
    /**
     * This is the binding of the included toolbar layout, not a plain view, so it keeps its own
     * fields and its own pending-binding state.
     */
    public final app.databinding.ToolbarTitleBaseBinding toolbar;
    public final android.widget.ImageView ivCardType;
    public final com.google.android.material.textfield.TextInputLayout tiCvv;
    public final com.google.android.material.textfield.TextInputLayout tiCardHolder;
    public final com.google.android.material.textfield.TextInputLayout tiCardNumber;
    public final com.google.android.material.textfield.TextInputLayout tiExpiryMonth;
    public final com.google.android.material.textfield.TextInputLayout tiExpiryYear;
    /**
     * Arguments must arrive in this declared order, which is not the slot order a subclass found
     * them in. Swapping two of the same-typed edit texts would still compile but would silently
     * cross the fields.
     */
    protected CardFormBinding(Object bindingComponent, View root, int localFieldCount
        , com.telteren.core.widget.CustomButton btnSave
        , com.telteren.core.widget.CustomEditText etCvv
        , com.telteren.core.widget.CustomEditText etCardHolder
        , com.telteren.core.widget.CustomEditText etCardNumber
        , com.telteren.core.widget.CustomEditText etExpiryMonth
        , com.telteren.core.widget.CustomEditText etExpiryYear
        , app.databinding.ToolbarTitleBaseBinding toolbar
        , android.widget.ImageView ivCardType
        , com.google.android.material.textfield.TextInputLayout tiCvv
        , com.google.android.material.textfield.TextInputLayout tiCardHolder
        , com.google.android.material.textfield.TextInputLayout tiCardNumber
        , com.google.android.material.textfield.TextInputLayout tiExpiryMonth
        , com.google.android.material.textfield.TextInputLayout tiExpiryYear
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.etCvv = etCvv;
        this.etCardHolder = etCardHolder;
        this.etCardNumber = etCardNumber;
        this.etExpiryMonth = etExpiryMonth;
        this.etExpiryYear = etExpiryYear;
        this.toolbar = toolbar;
        // Marks the toolbar binding as held by this one, so a subclass can run the toolbar's
        // refresh inside its own pass through executeBindingsOn.
        setContainedBinding(this.toolbar);
        this.ivCardType = ivCardType;
        this.tiCvv = tiCvv;
        this.tiCardHolder = tiCardHolder;
        this.tiCardNumber = tiCardNumber;
        this.tiExpiryMonth = tiExpiryMonth;
        this.tiExpiryYear = tiExpiryYear;
    }
}
