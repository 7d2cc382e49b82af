/*
 * Base for bindings with a Toolbar and a CustomTextView title, stored once as public final fields.
 * DriverProfileBaseBinding and TripSummaryBaseBinding hold an included binding of this type.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

abstract
public class ToolbarTitleBaseBinding extends ViewDataBinding {


    public final Toolbar toolbar;
    public final CustomTextView tvTitle;


    protected ToolbarTitleBaseBinding(Object bindingComponent, View root_
            , int localFieldCount, Toolbar toolbar
            , CustomTextView tvTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
}
