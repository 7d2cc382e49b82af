/*
 * Holds a screen's title, second and third text views and an included toolbar binding as public
 * final fields. The protected constructor stores the views a subclass finds and registers the
 * toolbar as a contained binding, so the toolbar's rebinds go through this binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class SimpleTextBinding extends ViewDataBinding {

    public final CustomTextView titleText;

    public final ToolbarTitleBaseBinding toolbar;
    public final CustomTextView secondText;
    public final CustomTextView thirdText;

    protected SimpleTextBinding(Object bindingComponent, View root, int localFieldCount
            , CustomTextView titleText
            , ToolbarTitleBaseBinding toolbar
            , CustomTextView secondText
            , CustomTextView thirdText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
