/*
 * Carries the two text views of a dated message row as public final fields, set once from whatever
 * the subclass found in the inflated layout. No values are bound here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A message with its date (notification rows).
 */
public abstract class DescriptionDateBaseBinding extends ViewDataBinding {
    public final com.telteren.core.widget.CustomTextView dateText;
    public final com.telteren.core.widget.CustomTextView messageText;

    protected DescriptionDateBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.telteren.core.widget.CustomTextView dateText
            , com.telteren.core.widget.CustomTextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.messageText = messageText;
    }
}
