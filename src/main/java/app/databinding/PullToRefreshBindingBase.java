/*
 * Holds typed references to a SwipeRefreshLayout, a RecyclerView, an included toolbar binding and
 * an error text view, set once in the constructor by a subclass that maps them from its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telteren.core.widget.CustomTextView;

public abstract class PullToRefreshBindingBase extends ViewDataBinding {
    public final SwipeRefreshLayout pullToRefresh;
    public final RecyclerView recycler;
    public final ToolbarTitleBaseBinding toolbar;
    public final CustomTextView tvError;
    protected PullToRefreshBindingBase(Object bindingComponent, View root, int localFieldCount
        , SwipeRefreshLayout pullToRefresh
        , RecyclerView recycler
        , ToolbarTitleBaseBinding toolbar
        , CustomTextView tvError
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pullToRefresh = pullToRefresh;
        this.recycler = recycler;
        this.toolbar = toolbar;
        // Makes this binding the toolbar's parent, so rebind requests from the toolbar are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.tvError = tvError;
    }


}
