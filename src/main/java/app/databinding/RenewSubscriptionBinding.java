/*
 * Keeps the renew subscription screen's views as public final fields, set once in the constructor
 * from views a subclass finds. The included toolbar binding is registered as a child of this
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Subscription plans to renew: the toolbar, the plan list and the subscribe button.
 */
public abstract class RenewSubscriptionBinding extends ViewDataBinding {
    public final app.databinding.ToolbarTitleBaseBinding toolbarInclude;
    /**
     * rootLayout is a view passed in like the others. It is separate from the root View given to
     * the superclass.
     */
    public final android.widget.LinearLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.telteren.core.widget.CustomButton subscribeButton;

    protected RenewSubscriptionBinding(Object bindingComponent, View root, int localFieldCount
            , app.databinding.ToolbarTitleBaseBinding toolbarInclude
            , android.widget.LinearLayout rootLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.telteren.core.widget.CustomButton subscribeButton
    ) {
        // localFieldCount is passed through unchanged as the count of watched observable fields.
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        // The included layout rebinds and follows the lifecycle owner with this one.
        setContainedBinding(this.toolbarInclude);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.subscribeButton = subscribeButton;
    }
}
