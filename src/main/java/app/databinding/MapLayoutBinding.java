/*
 * Holds the map layout's FrameLayout root and its map view; the field named root is the
 * FrameLayout passed as rootLayout, while the View parameter root goes only to the superclass.
 */
package app.databinding;

import android.view.View;

public abstract class MapLayoutBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout root;
    public final android.view.View viewMap;

    protected MapLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout rootLayout
        , android.view.View viewMap
    ) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        this.viewMap = viewMap;
    }

}
