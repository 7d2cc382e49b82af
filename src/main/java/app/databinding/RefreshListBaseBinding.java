/*
 * Holds the three views of a pull-to-refresh list as public final fields: a SwipeRefreshLayout,
 * the RecyclerView and a CustomTextView message. The constructor takes swipeRefresh before
 * recyclerView, so subclasses must pass them in that order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telteren.core.widget.CustomTextView;

abstract
public class RefreshListBaseBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final CustomTextView tvMessage;


    protected RefreshListBaseBinding(Object bindingComponent, View root_
            , int localFieldCount, SwipeRefreshLayout swipeRefresh
            , RecyclerView recyclerView, CustomTextView tvMessage) {
        super(bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvMessage = tvMessage;
    }
}
