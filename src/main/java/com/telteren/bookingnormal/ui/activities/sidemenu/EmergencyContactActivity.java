/*
 * Manages the user's emergency contacts kept on the server. On API 23 and above, creation first
 * checks the contacts and phone-state permissions, and the add button is enabled once they are
 * held. It then sets up the toolbar, the click listener and the list, and fetches the stored
 * contacts from "user/getcontact". The add button opens the system contact picker. The picked
 * contact's name and mobile number are read through the contacts provider, and the number is
 * parsed with libphonenumber using the region of the stored dial code. The result is posted to
 * "user/addcontact". deleteContact posts to "user/deletecontact".
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.booking.app.ColorRes;
import app.DrawableRes;
import app.LayoutIds;
import app.MenuRes;
import app.StringIds;
import app.ViewIds;
import app.databinding.ContactsBaseBinding;
import app.ui.adapter.EmergencyContactsAdapter;
import app.resources.BaseActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.telteren.bookingnormal.ui.models.ContactAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.network.callback.ResponseCallback;
import com.telteren.core.utils.Logger;

import com.countrypicker.Country;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.NumberParseException;

import java.util.ArrayList;
import java.util.HashMap;

public class EmergencyContactActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = EmergencyContactActivity.class.getSimpleName();

    /**
     * Request code for the contact picker; onActivityResult acts only on results carrying it.
     */
    private final int pickRequestCode = 1;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private final int permissionRequestCode = 10;

    /**
     * Both permissions are requested as one batch, and hasPermissions needs every one of them.
     */
    final String[] requiredPermissions = new String[]{
            permission.READ_CONTACTS, permission.READ_PHONE_STATE};

    ContactsBaseBinding binding;
    /**
     * Filled by getContactPhone from the picked contact and then bound as the selection argument
     * of the phone lookup.
     */
    private String contactId;
    /**
     * Set from the picker result before getContactName and getContactPhone run; both helpers query
     * it.
     */
    private Uri contactUri;
    private EmergencyContactsAdapter contactsAdapter;
    /**
     * Backing list for the adapter; showContacts refills it in place and then notifies the
     * adapter.
     */
    ArrayList<ContactAPIModel.ContactModel> contacts = new ArrayList<>();
    /**
     * Updated by checkPermissions and by the permission result.
     */
    private boolean permissionsGranted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_emergency_contact);

        // Runtime permission checks exist only from API 23, so older versions skip this and the
        // button keeps its layout state.
        if (Build.VERSION.SDK_INT >= 23) {

            checkPermissions();
        }

        setupToolbar();

        setupClickListeners();

        setupRecyclerView();

        loadContacts();

    }

    /**
     * Case-insensitive linear search over Country.countries by dial code. When several entries
     * share a dial code, the earliest in the list wins. Returns null when none matches.
     */
    private Country findCountryByCode(String dialCode) {

        for (Country country : Country.countries) {
            if (country.getDialCode().equalsIgnoreCase(dialCode))
                return country;
        }

        return null;
    }

    private void setupClickListeners() {

        binding.button.setOnClickListener(this);

    }

    /**
     * If any required permission is missing, all of them are requested again and the answer
     * arrives in onRequestPermissionsResult. The snackbar's action also calls this method.
     */
    final void checkPermissions() {

        if (!hasPermissions(requiredPermissions)) {

            requestPermissions(requiredPermissions, permissionRequestCode);

        } else {

            permissionsGranted = true;

            binding.button.setEnabled(true);
        }
    }

    /**
     * Queries the picked contact with all columns and reads DISPLAY_NAME from the first row.
     * Returns null when the cursor is null or empty.
     */
    private String getContactName() {

        final Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);

        if (cursor == null) return null;

        String contactName = null;

        if (cursor.moveToFirst()) {

            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }

        cursor.close();

        Logger.log(TAG, "Contact Name: " + contactName);

        return contactName;
    }

    /**
     * Two lookups. The first reads the picked contact's _ID into contactId. The second queries
     * phone rows for that contact id whose type is mobile and returns the NUMBER of the first
     * match. A contact with only home or work numbers yields null, as does a null cursor.
     */
    private String getContactPhone() {

        final Cursor cursor = getContentResolver().query(contactUri,
                new String[]{ContactsContract.Contacts._ID},
                null,
                null,
                null);

        if (cursor == null) return null;


        if (cursor.moveToFirst()) {

            contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        }

        cursor.close();

        Logger.log(TAG, "Contact ID: " + contactId);

        //Using the contact ID now we will get contact phone number
        final Cursor cursorPhone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,

                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},

                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ? AND " +
                        ContactsContract.CommonDataKinds.Phone.TYPE + " = " +
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, new String[]{contactId},

                null);

        if (cursorPhone == null) return null;

        String contactNumber = null;

        if (cursorPhone.moveToFirst()) {

            contactNumber = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }

        cursorPhone.close();

        Logger.log(TAG, "Contact Phone Number: " + contactNumber);

        return contactNumber;
    }

    /**
     * Vertical list over the shared contacts array.
     */
    private void setupRecyclerView() {

        contactsAdapter = new EmergencyContactAdapter(this, contacts);

        binding.contactsList.setLayoutManager(new LinearLayoutManager(this));

        binding.contactsList.setAdapter(contactsAdapter);

    }

    /**
     * The title goes into the toolbar's own TextView, so the default title is turned off. The
     * navigation icon finishes the activity.
     */
    private void setupToolbar() {

        setSupportActionBar(binding.toolbarBinding.toolbar);
        binding.toolbarBinding.titleText.setText(StringIds.emergency_contacts);
        //noinspection ConstantConditions
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // the back icon serves as the home indicator
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(DrawableRes.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new
                                                                            View.OnClickListener() {
                                                                                @Override
                                                                                public void onClick(View view) {
                                                                                    finish();
                                                                                }
                                                                            });
    }

    /**
     * Sends the id as "contact_id"; EmergencyContactListener handles the reply.
     */
    public void deleteContact(String contactid) {


        ApiRequest request = new ApiRequest(this, "user/deletecontact");
        request.setCallback(new EmergencyContactListener(this));

        HashMap<String,String> params = new HashMap<>();
        params.put("contact_id", String.valueOf(contactid));

        request.execute(params);
    }

    /**
     * Fetches with an empty param map; ContactResponseCallback handles the reply.
     */
    public void loadContacts() {


        ApiRequest request = new ApiRequest(this, "user/getcontact");
        request.setCallback(new ContactResponseCallback(this));

        request.execute(new HashMap<String, String>());


    }

    /**
     * Only a successful picker result is processed; a cancelled pick or any other request code is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent responseIntent) {
        super.onActivityResult(requestCode, resultCode, responseIntent);

        // check whether the result is OK
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {

            Logger.log(TAG, "Response: " + responseIntent.toString());
            contactUri = responseIntent.getData();

            final String contactName = getContactName();

            final String contactPhone = getContactPhone();

            PhoneNumberUtil parser = PhoneNumberUtil.getInstance();

            try {

                // The stored dial code selects the default region for numbers written without a
                // "+" prefix.
                String dialCode = preferences.getString("dial_code");

                Country country = findCountryByCode(dialCode);

                // If no Country matches, the region is "", and only numbers starting with "+" can
                // parse; others throw NumberParseException. A null contactPhone also throws and
                // lands in the catch block.
                Phonenumber.PhoneNumber number = parser.parse(contactPhone, country == null ? "" : country.getRegionCode());

                Logger.log("Country Code : " + number.getCountryCode());
                Logger.log("Phone Number : " + number.getNationalNumber());

                // Splits the parsed number into a "+"-prefixed country code and the national
                // number. For example, "+63 917 123 4567" is sent with dial_code "+63" and
                // phone_no "9171234567".
                addContact(contactName, "+" + number.getCountryCode(), String.valueOf(number.getNationalNumber()));

            } catch (NumberParseException e) {

                System.err.println("NumberParseException was thrown: " + e.toString());

                //make a empty country code
                if (TextUtils.isEmpty(contactPhone)) {
                    messageHelper.showMessage(binding.button, getString(StringIds.missing_contact));

                } else {

                    addContact(contactName, "", contactPhone);
                }

            }

        }
    }

    @Override
    public void onClick(final View v) {

        switch (v.getId()) {

            case ViewIds.btnAddContacts:

                // ACTION_PICK on the contacts URI returns the chosen contact's URI, which
                // onActivityResult reads.
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(contactPickerIntent, pickRequestCode);
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.menu_dummy, menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        // The grant counts only if every result is PERMISSION_GRANTED; an empty results array
        // leaves the flag true. A denial disables the add button and shows an indefinite snackbar.
        // Its action asks again when any rationale is due; otherwise it opens the app settings,
        // since the system will not prompt again.
        switch (requestCode) {
            case permissionRequestCode: {
                // If request is cancelled, the result arrays are empty.
                permissionsGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = false;
                        break;
                    }
                }
                if (permissionsGranted) {

                    binding.button.setEnabled(true);

                } else {

                    binding.button.setEnabled(false);

                    final Snackbar snackbar = Snackbar.make(binding.button, StringIds.str_critical_permission_denied,
                            Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(StringIds.str_allow, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (shouldShowRationale(requiredPermissions)) {

                                checkPermissions();

                            } else {

                                openAppSettings();
                            }
                        }
                    });

                    snackbar.setActionTextColor(ContextCompat.getColor(EmergencyContactActivity.this,
                            ColorRes.green));
                    snackbar.show();

                }

                break;
            }
        }
    }

    // true when a rationale should be shown for any of the given permissions
    private boolean shouldShowRationale(String[] permissions) {

        for (String permission : permissions) {

            if (shouldShowRequestPermissionRationale(permission)) {

                return true;
            }
        }

        return false;
    }

    public static void launch(Context context) {

        Intent intent = new Intent(context, EmergencyContactActivity.class);

        context.startActivity(intent);

    }

    //checks whether all the given permissions are granted.
    final boolean hasPermissions(String[] permissions) {

        // Returns false at the first permission not yet granted; an empty array gives true.
        for (String p : permissions) {

            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {

                return false;
            }
        }

        return true;
    }

    /**
     * A non-empty reply replaces the list contents, refreshes the adapter and shows the list. An
     * empty reply shows the no-contacts layout and hides the list, leaving the backing list as it
     * was.
     */
    final void showContacts(ContactAPIModel response) {

        if (response.getContact().size() > 0) {

            contacts.clear();
            contacts.addAll(response.getContact());
            contactsAdapter.notifyDataSetChanged();
            binding.noContactLayout.setVisibility(View.GONE);
            binding.contactsList.setVisibility(View.VISIBLE);

        } else {

            binding.noContactLayout.setVisibility(View.VISIBLE);
            binding.contactsList.setVisibility(View.GONE);
        }

    }

    /**
     * Posts name, phone_no and dial_code, where dial_code is "" when parsing failed;
     * EmergencyContactCallback handles the reply.
     */
    public void addContact(String contactName, String contactCountryCode, String contactPhone) {

        ApiRequest request = new ApiRequest(this, "user/addcontact");
        request.setCallback(new EmergencyContactCallback(this));
        HashMap<String,String>params=new HashMap<>();
        params.put("name", contactName);
        params.put("phone_no", contactPhone);
        params.put("dial_code", contactCountryCode);
        request.execute(params);
    }
}
