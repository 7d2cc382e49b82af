/*
 * Keeps typed references to one button and seven text views of a bound layout in public final
 * fields. Since the class is abstract with a protected constructor, only a subclass can create it,
 * and it must supply every view once at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class ButtonTextBaseBinding extends ViewDataBinding {

    public final CustomButton button;
    public final CustomTextView firstText;
    public final CustomTextView secondText;
    public final CustomTextView thirdText;
    public final CustomTextView fourthText;
    public final CustomTextView fifthText;
    public final CustomTextView sixthText;
    public final CustomTextView seventhText;

    /**
     * The views follow the three ViewDataBinding arguments in a fixed order. All seven text
     * parameters share one type, so a subclass that swaps two of them still compiles but binds the
     * wrong view to each field.
     */
    protected ButtonTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CustomButton button,
                                    CustomTextView firstText,
                                    CustomTextView secondText,
                                    CustomTextView thirdText,
                                    CustomTextView fourthText,
                                    CustomTextView fifthText,
                                    CustomTextView sixthText,
                                    CustomTextView seventhText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

}
