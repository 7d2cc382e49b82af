/*
 * Holds the registration status screen's views: a list, description and error texts, a register
 * button, and the binding of an included app toolbar. The constructor stores each reference and
 * registers the toolbar binding as contained within this one.
 */
package com.dalrira.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

public abstract class RegisterStatusBinding extends ViewDataBinding {
    public final CustomButton btnRegister;
    public final AppToolbarBinding appToolbar;
    public final RecyclerView recycler;
    public final CustomTextView tvDescription;
    public final CustomTextView tvError;

    protected RegisterStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomButton btnRegister, AppToolbarBinding appToolbar, RecyclerView recycler,
        CustomTextView tvDescription, CustomTextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.appToolbar = appToolbar;
        // Runs right after the assignment, so the contained binding passed in is the same one
        // stored in the field.
        setContainedBinding(this.appToolbar);
        this.recycler = recycler;
        this.tvDescription = tvDescription;
        this.tvError = tvError;
    }
}
