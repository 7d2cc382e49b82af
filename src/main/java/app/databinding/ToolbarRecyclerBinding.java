/*
 * Abstract binding that holds an included toolbar binding and a RecyclerView. The constructor
 * stores both and registers the toolbar as a contained binding, so the toolbar's rebind requests
 * are routed through this one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    public final ToolbarTitleBaseBinding toolbar;
    public final RecyclerView recyclerView;

    protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ToolbarTitleBaseBinding toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(
                toolbar);
        this.recyclerView = recyclerView;
    }

}
