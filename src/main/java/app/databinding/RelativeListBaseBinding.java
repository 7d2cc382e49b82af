/*
 * Holds the views of a labelled layout as public final fields: three RelativeLayout sections, a
 * LinearLayout and seven CustomTextView labels. A subclass passes each view once to the protected
 * constructor, which stores it and forwards localFieldCount to ViewDataBinding. Nothing here
 * registers an included binding or tracks dirty state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

abstract
public class RelativeListBaseBinding extends ViewDataBinding {


    public final RelativeLayout relativeFirst;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeSecond;
    public final RelativeLayout relativeThird;
    public final CustomTextView tvLabel1;
    public final CustomTextView tvLabel2;
    public final CustomTextView tvLabel3;
    public final CustomTextView tvLabel4;
    public final CustomTextView tvLabel5;
    public final CustomTextView tvLabel6;
    public final CustomTextView tvLabel7;


    /**
     * linearLayout comes second, between relativeFirst and relativeSecond, so arguments must
     * follow this order rather than the field grouping. Two views of the same type passed in
     * swapped order would still compile but land in the wrong fields.
     */
    protected RelativeListBaseBinding(Object bindingComponent, View root_
            , int localFieldCount, RelativeLayout relativeFirst
            , LinearLayout linearLayout
            , RelativeLayout relativeSecond, RelativeLayout relativeThird
            , CustomTextView tvLabel1, CustomTextView tvLabel2
            , CustomTextView tvLabel3, CustomTextView tvLabel4
            , CustomTextView tvLabel5, CustomTextView tvLabel6
            , CustomTextView tvLabel7) {
        super(bindingComponent, root_, localFieldCount);
        this.relativeFirst = relativeFirst;
        this.linearLayout = linearLayout;
        this.relativeSecond = relativeSecond;
        this.relativeThird = relativeThird;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
    }
}
