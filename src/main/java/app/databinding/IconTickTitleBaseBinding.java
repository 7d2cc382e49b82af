/*
 * Holds the three views of an icon, tick and title row as public final fields, which the protected
 * constructor sets once from values a subclass passes; localFieldCount goes straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

abstract
public class IconTickTitleBaseBinding extends ViewDataBinding {


    public final ImageView ivIcon;
    public final ImageView ivTick;
    public final CustomTextView tvTitle;


    protected IconTickTitleBaseBinding(Object bindingComponent, View root_
            , int localFieldCount, ImageView ivIcon
            , ImageView ivTick, CustomTextView tvTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivTick = ivTick;
        this.tvTitle = tvTitle;
    }
}
