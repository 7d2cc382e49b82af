/*
 * Holds typed references to a button, an included toolbar binding and a RecyclerView for a
 * subclass to fill, each set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomButton;

public abstract class ButtonRecyclerBindingBase extends ViewDataBinding {
    public final CustomButton btnDone;
    public final ToolbarTitleBaseBinding toolbar;
    public final RecyclerView recycler;
    protected ButtonRecyclerBindingBase(Object bindingComponent, View root, int localFieldCount
        , CustomButton btnDone
        , ToolbarTitleBaseBinding toolbar
        , RecyclerView recycler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnDone = btnDone;
        this.toolbar = toolbar;
        // Making the toolbar a contained binding sets this binding as its parent, so the toolbar's
        // rebind requests are routed through this one.
        setContainedBinding(this.toolbar);
        this.recycler = recycler;
    }


}
