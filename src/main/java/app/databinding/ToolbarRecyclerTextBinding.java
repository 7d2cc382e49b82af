/*
 * Holds an included toolbar binding, a list and an error text as public final fields. The
 * constructor stores them and registers the toolbar as contained, so this binding can drive the
 * toolbar's refresh.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRecyclerTextBinding extends ViewDataBinding {
    public final app.databinding.ToolbarTitleBaseBinding toolbar;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final com.telteren.core.widget.CustomTextView tvError;
    /**
     * The toolbar comes first here, before the list, the reverse of RecyclerToolbarTextBinding.
     */
    protected ToolbarRecyclerTextBinding(Object bindingComponent, View root, int localFieldCount
        , app.databinding.ToolbarTitleBaseBinding toolbar
        , androidx.recyclerview.widget.RecyclerView recycler
        , com.telteren.core.widget.CustomTextView tvError
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.recycler = recycler;
        this.tvError = tvError;
    }
}
