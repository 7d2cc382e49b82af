/*
 * Declares the change-password screen's views as public final fields, so callers can reach them
 * without looking them up by id. They are the old, new and confirm password inputs, their
 * TextInputLayout wrappers, the notice text, the submit button and an included toolbar binding. A
 * subclass finds the views and passes them to the protected constructor, which stores each one
 * once and registers the toolbar as a contained binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final CustomButton goButton;
    public final CustomEditText confirmPasswordEdit;
    public final CustomEditText newPasswordEdit;
    public final CustomEditText oldPasswordEdit;

    public final ToolbarTitleBaseBinding toolbar;
    public final TextInputLayout confirmPasswordLayout;
    public final TextInputLayout newPasswordLayout;
    public final TextInputLayout oldPasswordLayout;
    public final CustomTextView passwordNoticeText;

    protected ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton goButton
            , CustomEditText confirmPasswordEdit
            , CustomEditText newPasswordEdit
            , CustomEditText oldPasswordEdit
            , ToolbarTitleBaseBinding toolbar
            , TextInputLayout confirmPasswordLayout
            , TextInputLayout newPasswordLayout
            , TextInputLayout oldPasswordLayout
            , CustomTextView passwordNoticeText
            ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.goButton = goButton;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.oldPasswordEdit = oldPasswordEdit;
        this.toolbar = toolbar;
        // Links the included toolbar binding to this one, so a rebind the toolbar requests runs
        // through this binding. It must come after the field is set, since it registers that
        // field's value.
        setContainedBinding(this.toolbar);
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.newPasswordLayout = newPasswordLayout;
        this.oldPasswordLayout = oldPasswordLayout;
        this.passwordNoticeText = passwordNoticeText;
    }


}
