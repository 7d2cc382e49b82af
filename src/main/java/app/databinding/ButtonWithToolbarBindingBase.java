/*
 * Abstract holder for a layout with a button and an included title toolbar: a subclass passes both
 * in once, and the toolbar's binding is linked to this one as a child right after it is stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonWithToolbarBindingBase extends ViewDataBinding {

    public final com.telteren.core.widget.CustomButton button;
    public final app.databinding.ToolbarTitleBaseBinding toolbarBinding;

    protected ButtonWithToolbarBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.telteren.core.widget.CustomButton button
        , app.databinding.ToolbarTitleBaseBinding toolbarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.toolbarBinding = toolbarBinding;
        setContainedBinding(this.toolbarBinding);
    }

}
