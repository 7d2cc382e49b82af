/*
 * Holds the two option rows of a navigation bottom sheet as public final fields. A concrete
 * subclass maps the inflated views and passes them in through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Bottom sheet that offers the navigation apps (Google Maps, Waze) for a route.
 */
public abstract class BottomSheetNavigateBinding extends ViewDataBinding {
    public final android.widget.LinearLayout tvGoogleMaps;
    public final android.widget.LinearLayout tvWaze;

    protected BottomSheetNavigateBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout tvGoogleMaps
            , android.widget.LinearLayout tvWaze
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvGoogleMaps = tvGoogleMaps;
        this.tvWaze = tvWaze;
    }
}
