/*
 * Holds the views of a driver profile screen as public final fields: an included toolbar binding,
 * the driver image and eleven CustomTextView fields for driver, contact and car details. A
 * subclass finds the views and passes them to the one constructor, which stores them and links the
 * toolbar binding to this one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telteren.core.widget.CustomTextView;

abstract
public class DriverProfileBaseBinding extends ViewDataBinding {


    public final ToolbarTitleBaseBinding toolbarLayout;
    public final ImageView driverImage;
    public final CustomTextView carColor;
    public final CustomTextView carName;
    public final CustomTextView carNumber;
    public final CustomTextView dialCode;
    public final CustomTextView driverName;
    public final CustomTextView email;
    public final CustomTextView evpNumber;
    public final CustomTextView ltfrbNumber;
    public final CustomTextView phone;
    public final CustomTextView rating;
    public final CustomTextView serviceType;


    /**
     * localFieldCount is forwarded unchanged to ViewDataBinding, and DriverProfileBinding passes
     * 1.
     */
    protected DriverProfileBaseBinding(Object bindingComponent, View root_
            , int localFieldCount, ToolbarTitleBaseBinding toolbarLayout
            , ImageView driverImage, CustomTextView carColor
            , CustomTextView carName, CustomTextView carNumber
            , CustomTextView dialCode, CustomTextView driverName
            , CustomTextView email, CustomTextView evpNumber
            , CustomTextView ltfrbNumber, CustomTextView phone
            , CustomTextView rating, CustomTextView serviceType) {
        super(bindingComponent, root_, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // Registers this binding as the container of the included toolbar binding, so the
        // toolbar's rebind requests go through this binding. It runs after the field is assigned
        // because it reads the field.
        setContainedBinding(this.toolbarLayout);
        this.driverImage = driverImage;
        this.carColor = carColor;
        this.carName = carName;
        this.carNumber = carNumber;
        this.dialCode = dialCode;
        this.driverName = driverName;
        this.email = email;
        this.evpNumber = evpNumber;
        this.ltfrbNumber = ltfrbNumber;
        this.phone = phone;
        this.rating = rating;
        this.serviceType = serviceType;
    }
}
