/*
 * Holds a switch widget and its title text as public final fields. The protected constructor
 * stores them once from views a subclass found, and there is no included binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding extends ViewDataBinding {
    public final com.suke.widget.SwitchButton switchButton;
    public final com.telteren.core.widget.CustomTextView tvTitle;
    protected SwitchBinding(Object bindingComponent, View root, int localFieldCount
        , com.suke.widget.SwitchButton switchButton
        , com.telteren.core.widget.CustomTextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.switchButton = switchButton;
        this.tvTitle = tvTitle;
    }
}
