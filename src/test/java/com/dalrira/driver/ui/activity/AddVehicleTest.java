/*
 * Drives the add-vehicle screen in Robolectric against a local DispatchServer, then reads the
 * stored vehicle back from that server. Setup grants the permissions, starts the server and points
 * ApiClient at it, and teardown stops it, so each test runs with a server of its own. Control
 * passes from the form to the documents screen and then to login, each screen opened from the
 * intent its predecessor started, through the ScreenFlow helpers.
 */
package com.dalrira.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import com.dalrira.driver.R;
import com.telteren.core.network.ApiClient;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * Add a vehicle and its documents against the dispatch-server stand-in: type, brand and model
 * from driver/vehiclemaster, plate, colour, photo and the year (the vehicle's extra field from
 * driver/vehicledocument), then the required documents
 * (driver/vehicledocument) are attached and driver/vehicleregister takes it all; login follows.
 */
@RunWith(RobolectricTestRunner.class)
public class AddVehicleTest {

    @Before
    public void startServer() throws Exception {
        // Granted before any screen is built, because the vehicle photo step reaches the camera
        // and storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DispatchServer.start(0);
        // ApiClient.baseUrl is static, so it has to be set after the server has started and before
        // the activity is built, or the activity's first requests would go elsewhere.
        ApiClient.baseUrl = DispatchServer.apiUrl();
    }

    @After
    public void stopServer() {
        // Stopped after every test, so the next test's start begins again.
        DispatchServer.stop();
    }

    @Test
    public void addVehicleAndItsDocumentsRegistersTheVehicle() throws Exception {
        // The same id "101" is used at the end to read the profile back, so the vehicle must be
        // stored against this driver.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddVehicleActivity.class)
                .putExtra("driverID", "101");
        AddVehicleActivity form = Robolectric.buildActivity(AddVehicleActivity.class, intent).setup().get();
        // The type and document lists arrive asynchronously; until polls the condition and returns
        // whether it came true, so a list that never loads fails here rather than at a later tap.
        assertTrue(ScreenFlow.until(() -> form.vehicleTypeTitles != null && form.uploadDocuments != null));
        // With nothing chosen, Add stays on the screen and reports the missing vehicle type in a
        // snackbar.
        ScreenFlow.tap(form.binding.btnAddVehicle);
        assertEquals(form.getString(R.string.please_select_vehicle), ScreenFlow.snackbar(form));

        // each picker field opens its list on the first tap
        ScreenFlow.tap(form.binding.etServiceType);
        // The second entry of the type list is chosen; the positive button writes it into the
        // field, as the check for "Premium" confirms.
        ScreenFlow.pickDialogItem(1);
        ScreenFlow.tapDialog(DialogInterface.BUTTON_POSITIVE);
        ScreenFlow.tap(form.binding.etBrand);
        ScreenFlow.pickDialogItem(1);
        ScreenFlow.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Premium", form.binding.etServiceType.getText().toString());
        assertEquals("Proton", form.binding.etBrand.getText().toString());
        // The model list is opened only after type and brand are set, and its first entry is
        // taken.
        ScreenFlow.tap(form.binding.etModel);
        ScreenFlow.pickDialogItem(0);
        ScreenFlow.tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Saga", form.binding.etModel.getText().toString());
        form.binding.etManufacturer.setText("Proton");
        form.binding.etNumberPlate.setText("VBN 4321");
        form.binding.etColor.setText("Grey");
        // The hint of the year field is checked before typing, which shows the extra field was
        // built with its label.
        assertEquals("Year", form.binding.tilExtraFieldYear.getHint().toString());
        form.binding.etExtraFieldYear.setText("2019");
        // The photo tap opens a chooser dialog, which is dismissed; the picture then goes straight
        // to onImagePicked as a one-element list.
        ScreenFlow.tap(form.binding.ivVehicleImage);
        ShadowDialog.getLatestDialog().dismiss();
        form.onImagePicked(Collections.singletonList(ScreenFlow.photo(form, "car.jpg")));
        // Every field is filled now, so Add starts the next screen instead of showing a message.
        ScreenFlow.tap(form.binding.btnAddVehicle);

        Intent next = ScreenFlow.next(form);
        assertEquals(AddVehicleDocumentRegistrationActivity.class.getName(), next.getComponent().getClassName());
        AddVehicleDocumentRegistrationActivity documents = ScreenFlow.open(next);
        // Documents "3" and "4" each get a file and an expiry in Unix seconds: 86400 * 200 is
        // 17,280,000 seconds, 200 days after now, and 300 days for "4". Both dates therefore lie
        // in the future.
        documents.adapter.updateDocumentFile("3", ScreenFlow.photo(documents, "roadtax.jpg"), true);
        documents.adapter.updateExpiryDate("3", System.currentTimeMillis() / 1000 + 86400 * 200);
        documents.adapter.updateDocumentFile("4", ScreenFlow.photo(documents, "insurance.jpg"), true);
        documents.adapter.updateExpiryDate("4", System.currentTimeMillis() / 1000 + 86400 * 300);
        ScreenFlow.tap(documents.binding.btnAddVehicle);

        // Registering ends in a dialog whose positive button leads on to login.
        ScreenFlow.tapDialog(DialogInterface.BUTTON_POSITIVE);
        Intent login = ScreenFlow.next(documents);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The profile is requested from the server's dispatch directly as driver "101", which
        // proves that the plate and the year reached the server and not only the screen.
        com.google.gson.JsonObject vehicle = DispatchServer.dispatch().perform("driver/getprofile", "101",
                Collections.emptyMap()).body.getAsJsonObject("Vehicle");
        assertEquals("VBN 4321", vehicle.get("number_plate").getAsString());
        assertEquals("2019", vehicle.get("year").getAsString());
    }
}
