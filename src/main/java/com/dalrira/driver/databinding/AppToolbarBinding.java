/*
 * Holds direct references to a toolbar and its title text view, so callers can reach both without
 * looking views up by id.
 */
package com.dalrira.driver.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

public abstract class AppToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final CustomTextView tvTitle;

    /**
     * Subclasses pass in views they have already located; the root and the local field count go to
     * ViewDataBinding.
     */
    protected AppToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
}
