/*
 * Exposes the fare entry dialog's field, its TextInputLayout and the two buttons, so dialog code
 * can read the typed fare from etFare and show errors on tilFare.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Fare entry dialog: the fare field in its input layout with OK and cancel buttons.
 */
public abstract class FareInputBaseBinding extends ViewDataBinding {
    public final com.telteren.core.widget.CustomButton btnCancel;
    public final com.telteren.core.widget.CustomButton btnOk;
    public final com.telteren.core.widget.CustomEditText etFare;
    public final com.google.android.material.textfield.TextInputLayout tilFare;

    /**
     * The two buttons share a type and come first, so passing them swapped still compiles and
     * makes btnOk refer to the cancel button.
     */
    protected FareInputBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.telteren.core.widget.CustomButton btnCancel
            , com.telteren.core.widget.CustomButton btnOk
            , com.telteren.core.widget.CustomEditText etFare
            , com.google.android.material.textfield.TextInputLayout tilFare
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etFare = etFare;
        this.tilFare = tilFare;
    }
}
