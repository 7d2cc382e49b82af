/*
 * Holds a list view and an error text as public final fields. The protected constructor only
 * stores what a subclass found, so both fields stay fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final com.telteren.core.widget.CustomTextView tvError;
    protected RecyclerTextBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recycler
        , com.telteren.core.widget.CustomTextView tvError
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
        this.tvError = tvError;
    }
}
