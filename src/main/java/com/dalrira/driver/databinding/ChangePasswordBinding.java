/*
 * Exposes the change-password screen's views as public fields: two password edit texts with their
 * TextInputLayout wrappers, a notice text, a button, and the binding of an included toolbar
 * layout. Only the constructor has logic, and it stores each reference once.
 */
package com.dalrira.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomEditText;
import com.telteren.core.widget.CustomTextView;

public abstract class ChangePasswordBinding extends ViewDataBinding {
    public final CustomButton btnGo;
    public final CustomEditText etConfirmPassword;
    public final CustomEditText etNewPassword;
    public final ToolbarBindingBase transparentToolbar;
    public final TextInputLayout tilConfirmPassword;
    public final TextInputLayout tilNewPassword;
    public final CustomTextView tvPasswordNotice;

    protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomButton btnGo, CustomEditText etConfirmPassword, CustomEditText etNewPassword,
        ToolbarBindingBase transparentToolbar, TextInputLayout tilConfirmPassword,
        TextInputLayout tilNewPassword, CustomTextView tvPasswordNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGo = btnGo;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.transparentToolbar = transparentToolbar;
        // The toolbar binding is registered as contained right after it is assigned, so the same
        // object stored in the field is the one linked to this parent binding.
        setContainedBinding(this.transparentToolbar);
        this.tilConfirmPassword = tilConfirmPassword;
        this.tilNewPassword = tilNewPassword;
        this.tvPasswordNotice = tvPasswordNotice;
    }
}
