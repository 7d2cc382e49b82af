/*
 * Base for bindings of a per-period trips layout: a subclass finds the views and passes them to
 * the protected constructor, which only stores them in public final fields for screen code to
 * fill. The toolbar is itself a binding of an included layout, not a view, and it is linked as a
 * contained binding so it is driven through this one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Trip list of one earnings period: the toolbar, the online time, the completed and cancelled counts and the trips.
 */
public abstract class ContentBindingBase extends ViewDataBinding {
    public final app.databinding.ToolbarTitleBaseBinding toolbar;
    public final android.widget.LinearLayout linLeft;
    public final android.widget.LinearLayout linRight;
    public final androidx.recyclerview.widget.RecyclerView tripsRecyclerView;
    public final com.telteren.core.widget.CustomTextView onlineTimeText;
    public final com.telteren.core.widget.CustomTextView cancelledText;
    public final com.telteren.core.widget.CustomTextView completedText;
    /**
     * Typed as a plain View, so callers get only View methods on it without a cast.
     */
    public final android.view.View viewHolder;

    protected ContentBindingBase(Object bindingComponent, View root, int localFieldCount
            , app.databinding.ToolbarTitleBaseBinding toolbar
            , android.widget.LinearLayout linLeft
            , android.widget.LinearLayout linRight
            , androidx.recyclerview.widget.RecyclerView tripsRecyclerView
            , com.telteren.core.widget.CustomTextView onlineTimeText
            , com.telteren.core.widget.CustomTextView cancelledText
            , com.telteren.core.widget.CustomTextView completedText
            , android.view.View viewHolder
    ) {
        // localFieldCount comes from the subclass and sets how many observable fields this binding
        // can track.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // The included layout rebinds and follows the lifecycle owner with this one.
        setContainedBinding(this.toolbar);
        this.linLeft = linLeft;
        this.linRight = linRight;
        this.tripsRecyclerView = tripsRecyclerView;
        this.onlineTimeText = onlineTimeText;
        this.cancelledText = cancelledText;
        this.completedText = completedText;
        this.viewHolder = viewHolder;
    }
}
