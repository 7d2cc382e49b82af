/*
 * Stores the toolbar and its title text view that a subclass's constructor passes in; it adds no
 * binding logic, so callers set the title straight through titleText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Plain toolbar with a title text.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.telteren.core.widget.CustomTextView titleText;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.Toolbar toolbar
            , com.telteren.core.widget.CustomTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
