/*
 * Holds typed references to a RecyclerView and an error text view, both set once in the
 * constructor by a subclass that maps them from its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomTextView;

public abstract class RecyclerErrorFrameBindingBase extends ViewDataBinding {
    public final RecyclerView recycler;
    public final CustomTextView tvError;
    protected RecyclerErrorFrameBindingBase(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recycler
        , CustomTextView tvError
    ) {
        // No child binding is registered here, since neither field is an included binding.
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
        this.tvError = tvError;
    }


}
