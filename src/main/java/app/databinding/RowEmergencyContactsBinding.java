/*
 * Keeps an emergency contact row's views as public final fields, set once from the views a
 * subclass finds and passes in the constructor's order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One emergency contact row: name and number, with two actions revealed by swiping.
 */
public abstract class RowEmergencyContactsBinding extends ViewDataBinding {
    /**
     * The SwipeLayout is stored next to the two action image views, so code can reach both the
     * swipe container and each action directly.
     */
    public final com.daimajia.swipe.SwipeLayout swipeLayout;
    public final android.widget.ImageView firstActionView;
    public final android.widget.ImageView secondActionView;
    public final com.telteren.core.widget.CustomTextView nameText;
    public final com.telteren.core.widget.CustomTextView contactNoText;

    /**
     * localFieldCount goes to ViewDataBinding unchanged, and each view is matched to its field by
     * position.
     */
    protected RowEmergencyContactsBinding(Object bindingComponent, View root, int localFieldCount
            , com.daimajia.swipe.SwipeLayout swipeLayout
            , android.widget.ImageView firstActionView
            , android.widget.ImageView secondActionView
            , com.telteren.core.widget.CustomTextView nameText
            , com.telteren.core.widget.CustomTextView contactNoText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.swipeLayout = swipeLayout;
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
        this.nameText = nameText;
        this.contactNoText = contactNoText;
    }
}
