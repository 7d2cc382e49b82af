/*
 * Holds the views of a pickup and drop screen as public final fields: a start-trip button, two
 * passenger frames with their counters, an included toolbar binding, and the pickup image, address
 * and ETA views. The protected constructor stores each value a subclass passes and then links the
 * toolbar binding to this one, so the fields are set once and never change.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomButton;
import com.telteren.core.widget.CustomTextView;

abstract
public class PickupDropBaseBinding extends ViewDataBinding {


    public final CustomButton btnStartTrip;
    public final FrameLayout flDropPassenger;
    public final FrameLayout flPickupPassenger;
    public final ToolbarBaseBinding toolbarLayout;
    public final ImageView ivDirectionPickup;
    public final AppCompatImageView ivPickup;
    public final LinearLayout linPickup;
    public final CustomTextView tvDropCount;
    public final CustomTextView tvEta;
    public final CustomTextView tvPickupAddress;
    public final CustomTextView tvPickupCount;


    protected PickupDropBaseBinding(Object bindingComponent, View root_
            , int localFieldCount, CustomButton btnStartTrip
            , FrameLayout flDropPassenger, FrameLayout flPickupPassenger
            , ToolbarBaseBinding toolbarLayout, ImageView ivDirectionPickup
            , AppCompatImageView ivPickup, LinearLayout linPickup
            , CustomTextView tvDropCount, CustomTextView tvEta
            , CustomTextView tvPickupAddress, CustomTextView tvPickupCount) {
        // localFieldCount goes to ViewDataBinding unchanged, and PickupDropBinding passes 1.
        super(bindingComponent, root_, localFieldCount);
        this.btnStartTrip = btnStartTrip;
        this.flDropPassenger = flDropPassenger;
        this.flPickupPassenger = flPickupPassenger;
        this.toolbarLayout = toolbarLayout;
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are routed through it. The field must be assigned first.
        setContainedBinding(this.toolbarLayout);
        this.ivDirectionPickup = ivDirectionPickup;
        this.ivPickup = ivPickup;
        this.linPickup = linPickup;
        this.tvDropCount = tvDropCount;
        this.tvEta = tvEta;
        this.tvPickupAddress = tvPickupAddress;
        this.tvPickupCount = tvPickupCount;
    }
}
