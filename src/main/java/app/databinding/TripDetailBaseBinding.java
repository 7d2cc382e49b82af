/*
 * Stores the trip detail screen's views as public final fields set once by a subclass constructor;
 * two of them are nested bindings for included layouts. Both the toolbar and the stop sheet are
 * registered as contained bindings right after their fields are set, so rebinding this screen also
 * reaches them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shuttle trip detail: the toolbar, the stop sheet and the start/cancel buttons.
 */
public abstract class TripDetailBaseBinding extends ViewDataBinding {
    public final com.telteren.core.widget.CustomTextView btnCancel;
    public final com.telteren.core.widget.CustomTextView btnStartTrip;
    public final app.databinding.ToolbarBinding toolbarLayout;
    public final app.databinding.StopsBinding bottomSheetLayout;
    public final android.widget.LinearLayout linBottom;

    protected TripDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.telteren.core.widget.CustomTextView btnCancel
            , com.telteren.core.widget.CustomTextView btnStartTrip
            , app.databinding.ToolbarBinding toolbarLayout
            , app.databinding.StopsBinding bottomSheetLayout
            , android.widget.LinearLayout linBottom
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnStartTrip = btnStartTrip;
        // Each nested binding is stored before it is registered, because setContainedBinding is
        // given the field, not the parameter.
        this.toolbarLayout = toolbarLayout;
        // The included layout rebinds and follows the lifecycle owner with this one.
        setContainedBinding(this.toolbarLayout);
        this.bottomSheetLayout = bottomSheetLayout;
        // The included layout rebinds and follows the lifecycle owner with this one.
        setContainedBinding(this.bottomSheetLayout);
        this.linBottom = linBottom;
    }
}
