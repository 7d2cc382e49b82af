/*
 * Exposes the withdraw screen's views as public final fields: an amount input, four preset amount
 * texts, a currency text, a withdraw text, a submit button and an included toolbar binding. The
 * protected constructor stores each view a subclass passes in. It also registers the toolbar as a
 * contained binding, so a rebind the toolbar requests runs through this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class WithdrawBinding extends ViewDataBinding {

    public final CustomButton submitButton;
    public final CustomEditText amountEdit;

    public final ToolbarTitleBaseBinding toolbar;
    public final CustomTextView amount10Text;
    public final CustomTextView amount100Text;
    public final CustomTextView amount200Text;
    public final CustomTextView amount50Text;
    public final CustomTextView currencyText;
    public final CustomTextView withdrawText;

    protected WithdrawBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton submitButton
            , CustomEditText amountEdit
            , ToolbarTitleBaseBinding toolbar
            , CustomTextView amount10Text
            , CustomTextView amount100Text
            , CustomTextView amount200Text
            , CustomTextView amount50Text
            , CustomTextView currencyText
            , CustomTextView withdrawText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.amountEdit = amountEdit;
        this.toolbar = toolbar;
        // Placed after the toolbar field is set, since it registers that field's value.
        setContainedBinding(this.toolbar);
        this.amount10Text = amount10Text;
        this.amount100Text = amount100Text;
        this.amount200Text = amount200Text;
        this.amount50Text = amount50Text;
        this.currencyText = currencyText;
        this.withdrawText = withdrawText;
    }


}
