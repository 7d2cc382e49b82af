/*
 * Wraps the single ImageView of the close layout. A concrete subclass hands it in after inflation,
 * and code reaches it through closeButton rather than by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The close target the floating button is dragged onto.
 */
public abstract class FloatingCloseBinding extends ViewDataBinding {
    public final android.widget.ImageView closeButton;

    protected FloatingCloseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView closeButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
    }
}
