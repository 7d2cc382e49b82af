/*
 * Abstract binding that holds four CustomTextViews and an included toolbar binding as public final
 * fields. The constructor takes the toolbar between the first and second text views, so a subclass
 * must pass its array slots in that order. It registers the toolbar as a contained binding, so the
 * toolbar's rebinds are scheduled through this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class ToolbarTextBinding extends ViewDataBinding {

    public final CustomTextView firstText;
    public final ToolbarTitleBaseBinding toolbar;
    public final CustomTextView secondText;
    public final CustomTextView thirdText;
    public final CustomTextView fourthText;

    protected ToolbarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CustomTextView firstText, ToolbarTitleBaseBinding toolbar,
                                 CustomTextView secondText, CustomTextView thirdText,
                                 CustomTextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.toolbar = toolbar;
        setContainedBinding(
                toolbar);
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

}
