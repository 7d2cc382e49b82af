/*
 * Exposes the welcome screen's logo image, footer layout and continue button as final fields. The
 * constructor sets them once and passes the root and local field count on to ViewDataBinding.
 */
package com.dalrira.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;

public abstract class WelcomeBinding extends ViewDataBinding {
    public final CustomButton btnContinue;
    public final ImageView ivLogo;
    public final RelativeLayout relFooter;

    protected WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomButton btnContinue, ImageView ivLogo, RelativeLayout relFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.ivLogo = ivLogo;
        this.relFooter = relFooter;
    }
}
