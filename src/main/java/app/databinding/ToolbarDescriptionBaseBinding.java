package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

/**
 * The type Toolbar description base binding.
 */
public abstract class ToolbarDescriptionBaseBinding extends ViewDataBinding {
    /**
     * The Toolbar.
     */
    public final ToolbarTitleBaseBinding toolbar;
    /**
     * The Description text.
     */
    public final CustomTextView descriptionText;

    /**
     * Instantiates a new Toolbar description base binding.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     * @param localFieldCount  the local field count
     * @param toolbar          the toolbar
     * @param descriptionText  the description text
     */
    protected ToolbarDescriptionBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                            ToolbarTitleBaseBinding toolbar
            , CustomTextView descriptionText) {
        // The parent must be constructed before setContainedBinding. Registering the toolbar ties
        // the included binding to this binding's lifecycle.
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.descriptionText = descriptionText;
    }
}
