/*
 * Abstract binding for a screen with an included toolbar, a RecyclerView and an error
 * CustomTextView. The constructor stores all three after the ViewDataBinding base is set up. It
 * also links the toolbar as a contained binding, so the toolbar's rebind requests pass through
 * this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomTextView;

public abstract class ToolbarRecyclerErrorBinding extends ViewDataBinding {

    public final ToolbarTitleBaseBinding toolbar;
    public final RecyclerView recyclerView;
    public final CustomTextView errorText;

    protected ToolbarRecyclerErrorBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, ToolbarTitleBaseBinding toolbar,
                                          RecyclerView recyclerView, CustomTextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(
                toolbar);
        this.recyclerView = recyclerView;
        this.errorText = errorText;
    }

}
