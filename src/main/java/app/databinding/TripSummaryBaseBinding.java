/*
 * Holds the views of a trip summary layout as public final fields: a CustomButton, an included
 * toolbar binding with a title, a LinearLayout, a RelativeLayout and eight CustomTextView labels.
 * The protected constructor stores each view a subclass passes. Once the toolbar field is set, it
 * registers this binding as that toolbar binding's container.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

abstract
public class TripSummaryBaseBinding extends ViewDataBinding {


    public final CustomButton button;
    public final ToolbarTitleBaseBinding toolbarLayout;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeRoot;
    public final CustomTextView tvLabel1;
    public final CustomTextView tvLabel2;
    public final CustomTextView tvLabel3;
    public final CustomTextView tvLabel4;
    public final CustomTextView tvLabel5;
    public final CustomTextView tvLabel6;
    public final CustomTextView tvLabel7;
    public final CustomTextView tvLabel8;


    protected TripSummaryBaseBinding(Object bindingComponent, View root_
            , int localFieldCount, CustomButton button
            , ToolbarTitleBaseBinding toolbarLayout, LinearLayout linearLayout
            , RelativeLayout relativeRoot, CustomTextView tvLabel1
            , CustomTextView tvLabel2, CustomTextView tvLabel3
            , CustomTextView tvLabel4, CustomTextView tvLabel5
            , CustomTextView tvLabel6, CustomTextView tvLabel7
            , CustomTextView tvLabel8) {
        // localFieldCount is passed to ViewDataBinding as given, and nothing else here uses it.
        super(bindingComponent, root_, localFieldCount);
        this.button = button;
        this.toolbarLayout = toolbarLayout;
        // Links the toolbar binding to this one so that its rebind requests are routed here. It
        // must follow the assignment above because it reads the field.
        setContainedBinding(this.toolbarLayout);
        this.linearLayout = linearLayout;
        this.relativeRoot = relativeRoot;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
        this.tvLabel8 = tvLabel8;
    }
}
