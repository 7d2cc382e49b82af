/*
 * Shows the signed-in driver's profile. onCreate sets the layout, toolbar and back navigation,
 * then calls the driver/getprofile endpoint without a progress indicator, and
 * MyProfileResponseCallback receives the reply. showProfile takes names, rating, contact details,
 * image and vehicle text from saved preferences, and only the EVP field and service type from the
 * model itself. Those views therefore show whatever saveProfileToPrefs last stored under the same
 * keys.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.telteren.bookingnormal.ui.models.LoginRegisterAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.ImageLoader;

import java.text.MessageFormat;
import java.util.HashMap;

import app.resources.BaseActivity;
import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.databinding.DriverProfileBaseBinding;

public class MyProfileActivity extends BaseActivity {

    private DriverProfileBaseBinding binding;

    private void loadProfile(){
        // Sends an empty parameter map with the progress indicator off; the reply goes to
        // MyProfileResponseCallback, which holds this activity.
        ApiRequest request = new ApiRequest(this, "driver/getprofile");
        request.setShowProgress(false);
        request.setCallback(new MyProfileResponseCallback(this));
        request.execute(new HashMap<String, String>());
    }

    private void setupToolbar(){
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.tvTitle.setText(StringIds.tab_profile);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is shown in the toolbar's own text view, so the action bar title is
            // hidden.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new MyProfileBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_my_profile);
        setupToolbar();
        loadProfile();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyProfileActivity.class));
    }

    void showProfile(LoginRegisterAPIModel model){
        // Joins the stored first name, the space string resource and the last name; a missing key
        // falls back to an empty string.
        binding.driverName.setText(MessageFormat.format("{0}{1}{2}", preferences.getString("first_name", ""), getString(StringIds.space), preferences.getString("last_name", "")));
        binding.rating.setText(preferences.getString("average_ratings", ""));
        binding.email.setText(preferences.getString("email", ""));
        binding.dialCode.setText(preferences.getString("dial_code", ""));
        binding.phone.setText(preferences.getString("phone_number", ""));

        // Only the first extra field whose key matches evp_number, ignoring case, is used, and the
        // loop stops there even when its value is empty. The view becomes visible only for a
        // non-empty value; for example, title "EVP" and value "42" show "EVP : 42".
        if (model.getUser().getExtraFields() != null) {
            for (LoginRegisterAPIModel.User.ExtraField extraField : model.getUser().getExtraFields()) {
                if ("evp_number".equalsIgnoreCase(extraField.getFieldKey())) {
                    if (!TextUtils.isEmpty(extraField.getFieldValue())) {
                        binding.evpNumber.setText(String.format("%s : %s", extraField.getFieldTitle(), extraField.getFieldValue()));
                        binding.evpNumber.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }
        }

        // The image URL comes from preferences, and an empty string is passed when none is stored.
        ImageLoader.loadImage(Glide.with(this), preferences.getString("user_image", ""), binding.driverImage);

        // Manufacturer and model name are joined the same way as the driver's name.
        binding.carName.setText(MessageFormat.format("{0}{1}{2}", preferences.getString("vehicle_manufacturer", ""), getString(StringIds.space), preferences.getString("vehicle_model_name", "")));
        binding.carNumber.setText(preferences.getString("vehicle_number_plate", ""));
        // Puts the body-colour label and the space resource before the stored colour.
        binding.carColor.setText(MessageFormat.format("{0}{1}{2}", getString(StringIds.body_color), getString(StringIds.space), preferences.getString("vehicle_color", "")));
        // Unlike the other fields, the service type is read straight from the response model.
        binding.serviceType.setText(model.getVehicle().getTypeName());
    }

    /**
     * Copies user, token, company and vehicle values from the response into one map and hands it
     * to saveSession, so showProfile can read them back by these keys.
     */
    void saveProfileToPrefs(LoginRegisterAPIModel model){
        HashMap<String, String> map = new HashMap<>();
        map.put("first_name", model.getUser().getFirstName());
        map.put("last_name", model.getUser().getLastName());
        // String.valueOf turns a null object value into the text "null", while direct puts such as
        // first_name keep null as is.
        map.put("average_ratings", String.valueOf(model.getUser().getAvg_rating()));
        map.put("email", model.getUser().getEmail());
        map.put("id", String.valueOf(model.getUser().getId()));
        map.put("user_image", model.getUser().getImage());
        map.put("dial_code", model.getUser().getDialCode());
        map.put("phone_number", model.getUser().getPhoneNo());
        map.put("phone_verified", model.getUser().getPhoneVerified());
        map.put("language", String.valueOf(model.getUser().getLanguage_name()));
        map.put("language_id", String.valueOf(model.getUser().getLanguage()));
        // The token's type is stored under token_token, next to the token value under token.
        map.put("token", String.valueOf(model.getToken().getToken()));
        map.put("token_token", String.valueOf(model.getToken().getType()));
        // The company is read through getUser, so the response must carry a company object for
        // this line to succeed.
        map.put("company_id", String.valueOf(model.getUser().getCompany().getId()));
        map.put("company_currency", String.valueOf(model.getUser().getCompany().getCurrency()));
        map.put("company_currency_symbol", String.valueOf(model.getUser().getCompany().getCurrencySymbol()));
        map.put("vehicle_type_id",String.valueOf(model.getVehicle().getTypeId()));
        map.put("vehicle_manufacturer",String.valueOf(model.getVehicle().getManufacturer()));
        map.put("vehicle_color",String.valueOf(model.getVehicle().getColor()));
        map.put("vehicle_image",String.valueOf(model.getVehicle().getImage()));
        map.put("vehicle_number_plate",String.valueOf(model.getVehicle().getNumberPlate()));
        map.put("vehicle_model_name",String.valueOf(model.getVehicle().getModelName()));

        preferences.saveSession(map);
    }
}
