/*
 * Wraps the single ImageView of the floating button layout. A concrete subclass passes it in after
 * inflation, and code that moves or listens to the button reaches it through floatingButton.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The floating app button shown over other apps during a ride.
 */
public abstract class FloatingButtonBinding extends ViewDataBinding {
    public final android.widget.ImageView floatingButton;

    protected FloatingButtonBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView floatingButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.floatingButton = floatingButton;
    }
}
