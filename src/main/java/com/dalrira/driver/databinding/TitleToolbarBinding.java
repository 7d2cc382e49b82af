/*
 * Holds direct references to a toolbar and its title text view. It is the same pair of types as
 * AppToolbarBinding, but a separate class.
 */
package com.dalrira.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class TitleToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final CustomTextView tvTitle;

    /**
     * Stores both views after the base constructor takes the root.
     */
    protected TitleToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
}
