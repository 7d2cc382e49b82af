/*
 * Keeps the referral history screen's views as public final fields, set once from the views a
 * subclass passes in parameter order. The included toolbar binding is registered as a child, so it
 * rebinds together with this one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Referral history: the toolbar, the list of referred drivers and the empty text.
 */
public abstract class ReferHistoryBinding extends ViewDataBinding {
    public final app.databinding.ToolbarTitleBaseBinding toolbarInclude;
    /**
     * There are two RecyclerView fields, recyclerView and referralList. Each holds whichever view
     * the subclass passes in that position.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.recyclerview.widget.RecyclerView referralList;
    public final com.telteren.core.widget.CustomTextView emptyView;

    protected ReferHistoryBinding(Object bindingComponent, View root, int localFieldCount
            , app.databinding.ToolbarTitleBaseBinding toolbarInclude
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , androidx.recyclerview.widget.RecyclerView referralList
            , com.telteren.core.widget.CustomTextView emptyView
    ) {
        // localFieldCount is handed to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        // The included layout rebinds and follows the lifecycle owner with this one.
        setContainedBinding(this.toolbarInclude);
        this.recyclerView = recyclerView;
        this.referralList = referralList;
        this.emptyView = emptyView;
    }
}
