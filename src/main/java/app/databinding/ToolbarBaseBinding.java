/*
 * Base for bindings that expose one Toolbar, which the protected constructor stores as a public
 * final field. ToolbarCardBinding extends it, and PickupDropBinding casts its included toolbar to
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

abstract
public class ToolbarBaseBinding extends ViewDataBinding {


    public final Toolbar toolbar;


    protected ToolbarBaseBinding(Object bindingComponent, View root_
            , int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
    }
}
