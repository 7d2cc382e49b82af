package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Help form: a title and a description the driver writes, and the submit button.
 */
public abstract class HelpBinding extends ViewDataBinding {
    public final app.databinding.ToolbarTitleBaseBinding toolbarBinding;
    public final com.telteren.core.widget.CustomEditText titleField;
    public final com.telteren.core.widget.CustomEditText descriptionField;
    public final com.telteren.core.widget.CustomButton submitButton;

    protected HelpBinding(Object bindingComponent, View root, int localFieldCount
            , app.databinding.ToolbarTitleBaseBinding toolbarBinding
            , com.telteren.core.widget.CustomEditText titleField
            , com.telteren.core.widget.CustomEditText descriptionField
            , com.telteren.core.widget.CustomButton submitButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // The included layout rebinds and follows the lifecycle owner with this one.
        setContainedBinding(this.toolbarBinding);
        this.titleField = titleField;
        this.descriptionField = descriptionField;
        this.submitButton = submitButton;
    }
}
