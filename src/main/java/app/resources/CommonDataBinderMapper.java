/*
 * Turns a layout resource id and its inflated root view into the matching generated binding object
 * for the start-screen layouts. layoutIds gives each known layout a dense index from 1 to 14,
 * NAMES gives the expected tag name at that same index, and the switch builds the binding class
 * for that index, so the three must stay in step. Unknown layouts get null; known layouts whose
 * root tag is missing or wrong raise an exception instead of getting a binding.
 */
package app.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrira.driver.R;
import com.dalrira.driver.databinding.AddVehicleBindingImpl;
import com.dalrira.driver.databinding.AppToolbarBindingImpl;
import com.dalrira.driver.databinding.ChangePasswordBindingImpl;
import com.dalrira.driver.databinding.ForgotPasswordBindingImpl;
import com.dalrira.driver.databinding.LoginPhoneBindingImpl;
import com.dalrira.driver.databinding.OtpBindingImpl;
import com.dalrira.driver.databinding.RecyclerBindingImpl;
import com.dalrira.driver.databinding.RegisterFormBindingImpl;
import com.dalrira.driver.databinding.RegisterStatusBindingImpl;
import com.dalrira.driver.databinding.SplashBindingImpl;
import com.dalrira.driver.databinding.SplashBindingImpl2;
import com.dalrira.driver.databinding.ToolbarBindingImpl;
import com.dalrira.driver.databinding.ToolbarTitleBinding;
import com.dalrira.driver.databinding.WelcomeBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the data-binding layouts of the app's start screens (splash, login, registration,
 * vehicle and subscription), whose bindings live in com.dalrira.driver.databinding, to their
 * binding classes. DataBinderMapperImpl hands every layout it does not know on to this mapper.
 * As there, the root view's tag must read "layout/<name>_0".
 */
public class CommonDataBinderMapper extends DataBinderMapper {

    /** Layout resource id to a dense index, 1 based: 0 from SparseIntArray.get means "not ours". */
    private static final SparseIntArray layoutIds = new SparseIntArray(14);

    static {
        // Each index here must equal the position of the same name in NAMES and its case in
        // getDataBinder; a new layout needs all three entries with the next free index.
        layoutIds.put(R.layout.activity_add_vehicle, 1);
        layoutIds.put(R.layout.activity_add_vehicle_document_registration, 2);
        layoutIds.put(R.layout.activity_login, 3);
        layoutIds.put(R.layout.activity_login_phone_with_password, 4);
        layoutIds.put(R.layout.activity_login_with_phone, 5);
        layoutIds.put(R.layout.activity_mobile_verification, 6);
        layoutIds.put(R.layout.activity_registration, 7);
        layoutIds.put(R.layout.activity_select_subscription_list, 8);
        layoutIds.put(R.layout.activity_set_new_password, 9);
        layoutIds.put(R.layout.activity_splash, 10);
        layoutIds.put(R.layout.activity_welcome, 11);
        layoutIds.put(R.layout.layout_app_toolbar, 12);
        layoutIds.put(R.layout.layout_app_toolbar_with_elevation, 13);
        layoutIds.put(R.layout.layout_app_transparent_toolbar, 14);
    }

    /** The layout names in index order (index 1 is the first), as they appear in the root tags. */
    private static final String[] NAMES = {
            null,
            "activity_add_vehicle",
            "activity_add_vehicle_document_registration",
            "activity_login",
            "activity_login_phone_with_password",
            "activity_login_with_phone",
            "activity_mobile_verification",
            "activity_registration",
            "activity_select_subscription_list",
            "activity_set_new_password",
            "activity_splash",
            "activity_welcome",
            "layout_app_toolbar",
            "layout_app_toolbar_with_elevation",
            "layout_app_transparent_toolbar",
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id not put in the static block, so 0 marks a layout
        // this mapper does not handle.
        int index = layoutIds.get(layoutId);
        if (index <= 0) {
            // Null tells the caller that this mapper has no binding for the layout, without any
            // tag check.
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root carries no tag is an error here, not a null result, so the
        // caller does not go on with a half-built binding.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only the exact tag of the layout is accepted, as the generated mappers do.
        if (!("layout/" + NAMES[index] + "_0").equals(tag)) {
            // For example, activity_login has index 3, so its root must be tagged exactly
            // "layout/activity_login_0"; any other value, including another layout's tag, ends
            // here.
            throw new IllegalArgumentException("The tag for " + NAMES[index] + " is invalid. Received: " + tag);
        }
        // Case numbers are the indices from layoutIds, not layout names: index 3 (activity_login)
        // builds SplashBindingImpl and index 10 (activity_splash) builds SplashBindingImpl2.
        switch (index) {
            case 1:
                return new AddVehicleBindingImpl(dataBindingComponent, view);
            case 2:
                return new RecyclerBindingImpl(dataBindingComponent, view);
            case 3:
                return new SplashBindingImpl(dataBindingComponent, view);
            case 4:
                return new ForgotPasswordBindingImpl(dataBindingComponent, view);
            case 5:
                return new LoginPhoneBindingImpl(dataBindingComponent, view);
            case 6:
                return new OtpBindingImpl(dataBindingComponent, view);
            case 7:
                return new RegisterFormBindingImpl(dataBindingComponent, view);
            case 8:
                return new RegisterStatusBindingImpl(dataBindingComponent, view);
            case 9:
                return new ChangePasswordBindingImpl(dataBindingComponent, view);
            case 10:
                return new SplashBindingImpl2(dataBindingComponent, view);
            case 11:
                return new WelcomeBindingImpl(dataBindingComponent, view);
            case 12:
                return new AppToolbarBindingImpl(dataBindingComponent, view);
            case 13:
                return new ToolbarTitleBinding(dataBindingComponent, view);
            case 14:
                return new ToolbarBindingImpl(dataBindingComponent, view);
            default:
                // Reached only if layoutIds gains an index without a case here.
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // None of these layouts has a <merge> root, so a binding never spans several root views.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Same message as the single-view check, for a known layout whose first root view is
        // untagged.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The last mapper of the chain: it hands nothing on.
        return new ArrayList<>(0);
    }
}
