/*
 * Holds a list, an included toolbar binding and an error text as public final fields. The
 * constructor stores them and registers the toolbar as contained, so the toolbar's refresh can run
 * under this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerToolbarTextBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final app.databinding.ToolbarTitleBaseBinding toolbar;
    public final com.telteren.core.widget.CustomTextView tvError;
    /**
     * The list comes before the toolbar here, the reverse of ToolbarRecyclerTextBinding, so check
     * which of the two a subclass extends before ordering its arguments.
     */
    protected RecyclerToolbarTextBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler
        , app.databinding.ToolbarTitleBaseBinding toolbar
        , com.telteren.core.widget.CustomTextView tvError
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.tvError = tvError;
    }
}
