/*
 * Holds the profile form's views as public final fields that screens read and write directly. A
 * subclass finds the views and passes them to the constructor in its fixed parameter order. The
 * constructor stores each one and registers the included toolbar binding as a child of this
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Profile form: the photo, first and last name, e-mail and phone with their input layouts, and the done button.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final com.telteren.core.widget.CustomButton doneButton;
    public final com.telteren.core.widget.CustomEditText emailField;
    public final com.telteren.core.widget.CustomEditText firstNameField;
    public final com.telteren.core.widget.CustomEditText lastNameField;
    public final com.telteren.core.widget.CustomEditText phoneField;
    /**
     * A binding of the included toolbar layout rather than a view; the constructor registers it as
     * a contained binding.
     */
    public final app.databinding.ToolbarTitleBaseBinding toolbarBinding;
    public final android.widget.ImageView avatarView;
    public final android.widget.RelativeLayout rlUserImage;
    /**
     * The e-mail input is a CustomTextInputLayout, while the other three inputs are plain
     * TextInputLayout, so code reading emailLayout gets the custom type.
     */
    public final com.telteren.core.widget.CustomTextInputLayout emailLayout;
    public final com.google.android.material.textfield.TextInputLayout firstNameLayout;
    public final com.google.android.material.textfield.TextInputLayout lastNameLayout;
    public final com.google.android.material.textfield.TextInputLayout phoneLayout;
    public final android.widget.TextView dialCodeField;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding as the number of watched observable
     * fields. The views are matched by position only, so a subclass that swaps two arguments of
     * the same type compiles but wires the wrong views, for example firstNameField and
     * lastNameField.
     */
    protected ProfileBaseBinding(Object bindingComponent, View root, int localFieldCount
            , com.telteren.core.widget.CustomButton doneButton
            , com.telteren.core.widget.CustomEditText emailField
            , com.telteren.core.widget.CustomEditText firstNameField
            , com.telteren.core.widget.CustomEditText lastNameField
            , com.telteren.core.widget.CustomEditText phoneField
            , app.databinding.ToolbarTitleBaseBinding toolbarBinding
            , android.widget.ImageView avatarView
            , android.widget.RelativeLayout rlUserImage
            , com.telteren.core.widget.CustomTextInputLayout emailLayout
            , com.google.android.material.textfield.TextInputLayout firstNameLayout
            , com.google.android.material.textfield.TextInputLayout lastNameLayout
            , com.google.android.material.textfield.TextInputLayout phoneLayout
            , android.widget.TextView dialCodeField
    ) {
        super(bindingComponent, root, localFieldCount);
        this.doneButton = doneButton;
        this.emailField = emailField;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.phoneField = phoneField;
        this.toolbarBinding = toolbarBinding;
        // The included layout rebinds and follows the lifecycle owner with this one.
        setContainedBinding(this.toolbarBinding);
        this.avatarView = avatarView;
        this.rlUserImage = rlUserImage;
        this.emailLayout = emailLayout;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.phoneLayout = phoneLayout;
        this.dialCodeField = dialCodeField;
    }
}
