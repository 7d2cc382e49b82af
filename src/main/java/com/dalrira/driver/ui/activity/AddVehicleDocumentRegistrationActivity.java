/*
 * Collects the vehicle documents for a driver registration and submits them together with the
 * earlier form data. start() passes the form params, a map of already chosen files and the
 * document list through the intent, and onCreate reads them and shows the documents through the
 * adapter. The server is asked for the document list only when none came in. Picked images
 * (compressed first), picked files and chosen expiry dates go to the adapter with vehicleId. The
 * submit button checks every document and then sends the params and all files to the vehicle
 * registration endpoint.
 */
package com.dalrira.driver.ui.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrira.driver.R;
import com.dalrira.driver.databinding.RecyclerBindingBase;
import com.karumi.dexter.Dexter;
import com.telteren.bookingnormal.ui.models.UploadDocumentsAPIModel;
import com.telteren.core.network.ApiRequest;
import com.telteren.core.utils.AppUtils;
import com.telteren.core.utils.Logger;
import com.telteren.core.utils.easyphotopicker.EasyImage;
import app.resources.BaseActivity;
import app.ui.adapter.DocumentUploadAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddVehicleDocumentRegistrationActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Written into the saved instance state under the EasyImage photos key.
     */
    private ArrayList<File>            photoList = new ArrayList<File>();
    RecyclerBindingBase binding;
    DocumentUploadAdapter         adapter;
    UploadDocumentsAPIModel       documentsModel;
    /**
     * Passed as the first argument to every adapter update; the value "0" also hides the PDF
     * source option.
     */
    String                        vehicleId;
    /**
     * Request fields carried over from the earlier form; initViews replaces it with the intent
     * extra, and submit adds the expiry dates to it.
     */
    HashMap<String, String>       params    = new HashMap<>();
    /**
     * Files to upload, keyed by request field name; submit adds each document's file to this same
     * map.
     */
    HashMap<String, File>         stringFileMap       = new HashMap<>();

    /**
     * Asks driver/vehicledocument for the document list, passing on only the company id from the
     * carried params; AddVehicleDocumentConfigCallback handles the reply.
     */
    private void fetchVehicleDocuments() {
        final ApiRequest request = new ApiRequest(this, "driver/vehicledocument");
        request.setCallback(new AddVehicleDocumentConfigCallback(this));
        final HashMap<String, String> params = new HashMap<>();
        params.put("device_id", preferences.getDeviceId());
        params.put("device_type", "A");
        if (this.params.containsKey("company_id")) {
            params.put("company_id", this.params.get("company_id"));
        }
        // Progress is shown only when no company id is sent, the same rule the submit request
        // uses.
        final boolean isProgress = !params.containsKey("company_id");
        request.execute(params, null, isProgress);
    }

    /**
     * Asks for camera and external storage write together; the listener decides what happens on
     * grant or denial.
     */
    final void requestCameraPermission() {
        Dexter.withActivity(this).withPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new AddVehicleDocumentPermissionListener(this)).check();
    }

    private void initViews() {
        // These casts replace the empty field defaults with whatever start() put in, so they must
        // run before the fetch or submit reads the maps.
        params = (HashMap<String, String>)getIntent().getSerializableExtra("params");
        stringFileMap = (HashMap<String, File>)getIntent().getSerializableExtra("stringFileHashMap");
        binding.btnAddVehicle.setOnClickListener(this);
        // The adapter starts with the list given to start(); when that list is empty, onCreate
        // falls back to fetching it from the server.
        adapter = new AddVehicleDocumentSelectCallback(this, (ArrayList<UploadDocumentsAPIModel.Document>)getIntent().getSerializableExtra("itemList"), this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setAdapter(adapter);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.tvTitle.setText(getString(R.string.vehicle_documents));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The built-in title is hidden because the layout's own title view shows the text.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_vector_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.toolbar.setNavigationOnClickListener(new AddVehicleDocumentBackListener(this));
    }

    final void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.datepicker, this, calendar
                .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current moment, so past days can't be chosen while today still can.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Checks documents in adapter order and stops at the first problem, showing one message near
     * the button. The checks run in this order: no file, then a size above 5 from
     * AppUtils.getFileSizeMb, then a required expiry date that is missing. For example, a size of
     * 5.4 is rejected while exactly 5 passes.
     */
    private void validateAndSubmit() {
        for (final UploadDocumentsAPIModel.Document document : adapter.getDocuments()) {
            if (document.getFileDocument() == null) {
                messageHelper.showMessage(binding.btnAddVehicle, getString(R.string.select_licence_front_image)
                        + getString(R.string.space) + document.getTitle());
                return;
            } else if (AppUtils.getFileSizeMb(document.getFileDocument()) > 5) {
                messageHelper.showMessage(binding.btnAddVehicle, getString(R.string.document_validation));
                return;
            } else if (document.getIs_has_expiry() && document.getExpiryDate() == null) {
                messageHelper.showMessage(binding.btnAddVehicle, getString(R.string.val_expiry_date) + getString(R.string.space) + document.getTitle());
                return;
            }
        }
        // Reached only when every document has passed all three checks.
        submitVehicleDocuments(params, stringFileMap);
    }

    public void showPermissionSettingsDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.go_permission_settings);
        builder.setPositiveButton(R.string.str_go_settings, new AddVehicleDialogConfirmListener(this));
        builder.setNegativeButton(R.string.str_cancel, new AddVehicleDialogCancelListener(this));
        builder.show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 234 carries a list of picked paths in SELECTED_DOCS; every other code goes
        // to EasyImage.
        if (requestCode == 234) {
            // -1 is Activity.RESULT_OK; a cancelled pick or a result without data changes nothing.
            if (resultCode == -1 && data != null) {
                final List<String> list = new ArrayList<>(data.getStringArrayListExtra("SELECTED_DOCS"));
                if (!list.isEmpty()) {
                    // Only the first path is used, and only if that file exists; false is passed
                    // here, while the image path in handleSelectedFiles passes true.
                    final File file = new File(list.get(0));
                    if (file.exists()) {
                        adapter.updateDocumentFile(vehicleId, file, false);
                    }
                }
            }
        } else {
            EasyImage.handleActivityResult(requestCode, resultCode, data, this, new AddVehicleImagePickerCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving at once; the OK listener decides what
        // happens next.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.vehicle_registration_back_press);
        builder.setCancelable(true);
        builder.setPositiveButton(R.string.str_Ok, new AddVehicleDocumentDoneListener(this));
        builder.setNegativeButton(R.string.cancel, new AddVehicleDialogDismissListener(this));
        builder.create().show();
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.btnAddVehicle) {
            this.validateAndSubmit();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_vehicle_document_registration);
        initViews();
        // The server is queried only when start() supplied no documents.
        if (adapter.getItemCount() == 0) {
            fetchVehicleDocuments();
        }
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dummy, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDateSet(final DatePicker view, final int year, final int month, final int dayOfMonth) {
        // Keeps the current time of day and replaces Calendar fields 1, 2 and 5 (YEAR, MONTH,
        // DAY_OF_MONTH) with the picked values; the month is zero-based, as the picker gives it.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        // Stored in seconds, so 86,400,000 ms becomes 86,400.
        final long expiryDate = calendar.getTimeInMillis() / 1000;
        adapter.updateExpiryDate(vehicleId, expiryDate);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The actionSignIn item closes this screen; every item then also goes to the default
        // handling.
        if (item.getItemId() == R.id.actionSignIn) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("easy_image_photos_list", photoList);
    }

    @Override
    public void overridePendingTransition(final int enterAnim, final int exitAnim) {
        // Ignores the animations the caller asks for and always slides in from the right, so every
        // call on this activity gets the same transition.
        super.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    public void showImagePickerOptions() {
        final CharSequence[] charSequence;
        // PDF is offered only when vehicleId isn't "0"; the order of the items fixes the index the
        // listener receives (0 camera, 1 gallery, 2 PDF).
        if ("0".equalsIgnoreCase(vehicleId)) {
            charSequence = new CharSequence[]{getString(R.string.check_in_detail_option_camera),
                    getString(R.string.check_in_detail_option_gallery)};
        } else {
            charSequence = new CharSequence[]{getString(R.string.check_in_detail_option_camera),
                    getString(R.string.check_in_detail_option_gallery), getString(R.string.pdf)};
        }

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.check_option));
        alertDialogBuilder.setItems(charSequence, new DocumentSourceDialogListener(this));
        alertDialogBuilder.show();
    }

    /**
     * Launches this screen for a result with request code 393; initViews reads the three extras
     * back under these same keys.
     */
    public static void start(Activity activity, HashMap<String, String> request  , HashMap<String,File> stringFileHashMap, ArrayList<UploadDocumentsAPIModel.Document> list ){
        Intent intent = new Intent(activity, AddVehicleDocumentRegistrationActivity.class);
        intent.putExtra("params",request);
        intent.putExtra("stringFileHashMap",stringFileHashMap);
        intent.putExtra("itemList", list);
        activity.startActivityForResult(intent,393);
        // This call runs on the calling activity, so the override in this class has no effect on
        // it.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Adds each document that has a file to fileParams under "document" plus its id, so id 7 gives
     * "document7". Each such document that needs an expiry date also adds
     * {"id":7,"expiry_date":...} to a JSON array. Both maps are changed in place, and they are the
     * field maps this activity holds.
     */
    private void submitVehicleDocuments(final HashMap<String, String> params, final HashMap<String, File> fileParams) {
        final ApiRequest apiRequest = new ApiRequest(this, "driver/vehicleregister");
        apiRequest.setCallback(new AddVehicleDocumentCallback(this));
        final JSONArray dateList = new JSONArray();
        try {
            for (final UploadDocumentsAPIModel.Document document : adapter.getDocuments()) {
                if (document.getFileDocument() != null) {
                    fileParams.put("document" + document.getId(), document.getFileDocument());
                    if (document.getIs_has_expiry()) {
                        final JSONObject object = new JSONObject();
                        object.put("id", document.getId());
                        object.put("expiry_date", document.getExpiryDate());
                        dateList.put(object);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The expiry dates are sent as one JSON string, and only when at least one document needs
        // them.
        if (dateList.length() > 0) {
            params.put("document_expiry_dates", dateList.toString());
        }
        // Progress is shown only when there is no company_id, as in fetchVehicleDocuments.
        apiRequest.execute(params, fileParams, !params.containsKey("company_id"));
    }

    /**
     * Expects at least one file and uses only the first. It is compressed before it reaches the
     * adapter, and if compression fails the adapter is left unchanged.
     */
    final void handleSelectedFiles(final List<File> strings) {
        Logger.log("Path : " + strings.get(0).getAbsolutePath());
        final File file = strings.get(0);
        try {
            final File compressImage = new id.zelory.compressor.Compressor(this).compressToFile(file);
            adapter.updateDocumentFile(vehicleId, compressImage, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
