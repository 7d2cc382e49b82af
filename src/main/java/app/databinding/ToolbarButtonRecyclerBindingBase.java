/*
 * Holds typed references to a button, an included toolbar binding and a RecyclerView, each set
 * once in the constructor; the toolbar here is a ToolbarBinding rather than the title toolbar
 * binding used by similar screens.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomButton;

public abstract class ToolbarButtonRecyclerBindingBase extends ViewDataBinding {
    public final CustomButton btnDone;
    public final ToolbarBinding toolbar;
    public final RecyclerView recycler;
    protected ToolbarButtonRecyclerBindingBase(Object bindingComponent, View root, int localFieldCount
        , CustomButton btnDone
        , ToolbarBinding toolbar
        , RecyclerView recycler
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnDone = btnDone;
        this.toolbar = toolbar;
        // Makes this binding the toolbar's parent, so the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        this.recycler = recycler;
    }


}
