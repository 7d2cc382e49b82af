package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextInputLayout;
import com.telteren.core.widget.CustomTextView;

/**
 * The type Payment form base binding.
 */
public abstract class PaymentFormBaseBinding extends ViewDataBinding {
    /**
     * The Submit button.
     */
    public final CustomButton submitButton;
    /**
     * The First input.
     */
    public final CustomEditText firstInput;
    /**
     * The Second input.
     */
    public final CustomEditText secondInput;
    /**
     * The Header layout.
     */
    public final ToolbarBinding headerLayout;
    /**
     * The First icon.
     */
    public final ImageView firstIcon;
    /**
     * The Second icon.
     */
    public final ImageView secondIcon;
    /**
     * The Error text.
     */
    public final CustomTextView errorText;
    /**
     * The Input layout.
     */
    public final CustomTextInputLayout inputLayout;
    /**
     * The Text input layout.
     */
    public final TextInputLayout textInputLayout;
    /**
     * The First label.
     */
    public final CustomTextView firstLabel;
    /**
     * The Second label.
     */
    public final CustomTextView secondLabel;

    /**
     * Instantiates a new Payment form base binding.
     *
     * @param bindingComponent the binding component
     * @param view             the view
     * @param localFieldCount  the local field count
     * @param submitButton     the submit button
     * @param firstInput       the first input
     * @param secondInput      the second input
     * @param headerLayout     the header layout
     * @param firstIcon        the first icon
     * @param secondIcon       the second icon
     * @param errorText        the error text
     * @param inputLayout      the input layout
     * @param textInputLayout  the text input layout
     * @param firstLabel       the first label
     * @param secondLabel      the second label
     */
    protected PaymentFormBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                     CustomButton submitButton
            , CustomEditText firstInput
            , CustomEditText secondInput
            , ToolbarBinding headerLayout
            , ImageView firstIcon
            , ImageView secondIcon
            , CustomTextView errorText
            , CustomTextInputLayout inputLayout
            , TextInputLayout textInputLayout
            , CustomTextView firstLabel
            , CustomTextView secondLabel) {
        // headerLayout is the only nested binding. It is registered so it follows this binding's
        // lifecycle. The rest are plain widgets.
        super(bindingComponent, view, localFieldCount);
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.headerLayout = headerLayout;
        // Subclasses must also execute and invalidate headerLayout, or its changes are not applied
        // with this binding.
        setContainedBinding(this.headerLayout);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.errorText = errorText;
        this.inputLayout = inputLayout;
        this.textInputLayout = textInputLayout;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
