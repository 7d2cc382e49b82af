package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomTextView;

/**
 * The type Recycler base binding.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {
    /**
     * The Toolbar.
     */
    public final ToolbarTitleBaseBinding toolbar;
    /**
     * The Recycler view.
     */
    public final RecyclerView recyclerView;
    /**
     * The Empty text.
     */
    public final CustomTextView emptyText;

    /**
     * Instantiates a new Recycler base binding.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     * @param localFieldCount  the local field count
     * @param toolbar          the toolbar
     * @param recyclerView     the recycler view
     * @param emptyText        the empty text
     */
    protected RecyclerBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                  ToolbarTitleBaseBinding toolbar
            , RecyclerView recyclerView
            , CustomTextView emptyText) {
        // The toolbar include is registered as a child binding. Subclasses must forward execution,
        // invalidation and pending checks to it.
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        // setContainedBinding is called after super, so the parent is ready to own the child.
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
