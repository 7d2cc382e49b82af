/*
 * Exposes the two amount views of the received-payment panel, cash then card, which a concrete
 * subclass fills from the inflated layout through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Received-payment panel of the earnings screen: what was received in cash and by card.
 */
public abstract class EarningsReceivedBinding extends ViewDataBinding {
    public final com.telteren.core.widget.CustomTextView cashText;
    public final com.telteren.core.widget.CustomTextView cardText;

    /**
     * Both arguments are CustomTextView, so their order alone decides which view becomes cashText.
     */
    protected EarningsReceivedBinding(Object bindingComponent, View root, int localFieldCount
            , com.telteren.core.widget.CustomTextView cashText
            , com.telteren.core.widget.CustomTextView cardText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cashText = cashText;
        this.cardText = cardText;
    }
}
