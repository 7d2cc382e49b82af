/*
 * Gives direct access to six text views, named by their order, through public final fields. A
 * subclass finds the views and passes them to the protected constructor, which stores each one
 * once. There is no included binding to register, so no other setup happens here beyond
 * ViewDataBinding's own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class TextRowsBinding extends ViewDataBinding {

    public final CustomTextView firstText;
    public final CustomTextView secondText;
    public final CustomTextView thirdText;
    public final CustomTextView fourthText;
    public final CustomTextView fifthText;
    public final CustomTextView sixthText;

    protected TextRowsBinding(Object bindingComponent, View root, int localFieldCount
            , CustomTextView firstText
            , CustomTextView secondText
            , CustomTextView thirdText
            , CustomTextView fourthText
            , CustomTextView fifthText
            , CustomTextView sixthText
            ) {
        // localFieldCount is forwarded to ViewDataBinding as given.
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

}
