/*
 * Abstract holder for two CustomTextViews, stored as public final fields by the constructor after
 * the ViewDataBinding base is set up; a subclass supplies both from its layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final CustomTextView firstText;
    public final CustomTextView secondText;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             CustomTextView firstText, CustomTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
