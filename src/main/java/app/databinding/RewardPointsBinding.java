/*
 * Keeps the reward points screen's views as public final fields, assigned once from the views a
 * subclass passes in the constructor's parameter order. Unlike the other screen bindings here, the
 * toolbar is a plain Toolbar view with its own title text, so no contained binding is registered.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Reward points: the totals, the history list, its empty text and the redeem button.
 */
public abstract class RewardPointsBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.telteren.core.widget.CustomTextView titleText;
    public final android.widget.LinearLayout rootLayout;
    public final com.telteren.core.widget.CustomTextView tvTotalPoints;
    public final com.telteren.core.widget.CustomTextView tvRemainingPoints;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.telteren.core.widget.CustomTextView emptyView;
    /**
     * btnRedeem and redeemButton are two separate fields of the same type. Each holds whatever
     * button the subclass passes in its position.
     */
    public final com.telteren.core.widget.CustomButton btnRedeem;
    public final com.telteren.core.widget.CustomButton redeemButton;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged; the views are matched to fields by
     * position only.
     */
    protected RewardPointsBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.Toolbar toolbar
            , com.telteren.core.widget.CustomTextView titleText
            , android.widget.LinearLayout rootLayout
            , com.telteren.core.widget.CustomTextView tvTotalPoints
            , com.telteren.core.widget.CustomTextView tvRemainingPoints
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.telteren.core.widget.CustomTextView emptyView
            , com.telteren.core.widget.CustomButton btnRedeem
            , com.telteren.core.widget.CustomButton redeemButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.tvTotalPoints = tvTotalPoints;
        this.tvRemainingPoints = tvRemainingPoints;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.btnRedeem = btnRedeem;
        this.redeemButton = redeemButton;
    }
}
