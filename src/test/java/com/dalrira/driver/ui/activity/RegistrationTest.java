/*
 * Covers driver registration: the two-page form, the plan chosen afterwards, the terms links and
 * the form's field checks. A local DispatchServer starts before each test and the form is built
 * only once ApiClient points at it and its configuration has loaded. The first test runs the form,
 * its documents page, the plan list and the add-vehicle screen, passes the plan list's result back
 * to the form, and finally asks the server which plan was stored. fillForm and set fill the fields
 * directly, and error reads a layout's error as text.
 */
package com.dalrira.driver.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrira.driver.R;
import com.google.android.material.textfield.TextInputLayout;
import com.telteren.bookingnormal.ui.activities.sidemenu.SideMenuRun;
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
 * Registration against the dispatch-server stand-in: the form's fields, extra fields, operator
 * and operational area, the photo and the documents (each attached by tapping its photo slot),
 * then the plan the driver picks (the company gives none by default), go to driver/register; the
 * new driver is led on to add a vehicle. The form's own checks refuse an empty or wrong field; its
 * terms sentence holds its two links.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own form from setup.
     */
    private RegistrationActivity form;

    @Before
    public void startServer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DispatchServer.start(0);
        ApiClient.baseUrl = DispatchServer.apiUrl();
        // Built after baseUrl is set, because the form asks the server for its configuration as
        // soon as it starts.
        form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // the form's configuration (documents, areas, operators, extra fields) has loaded
        assertTrue(ScreenFlow.until(() -> form.registrationData != null));
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void registrationWithOperatorAreaPhotoDocumentsAndPlanLeadsToAddVehicle() throws Exception {
        fillForm();
        assertEquals("Kuala Lumpur", form.binding.etOperationalArea.getText().toString());
        // Tapping the operator frame turns on the operator switch, which shows the operator
        // picker.
        ScreenFlow.tap(form.binding.flSelectOperator);
        // the switch turns on at the end of its animation
        assertTrue(ScreenFlow.until(() -> form.binding.sbOperator.isChecked()));
        // each picker field opens its list on the first tap
        ScreenFlow.tap(form.binding.etOperator);
        ScreenFlow.pickDialogItem(0);
        assertEquals("KL Fleet Sdn Bhd", form.binding.etOperator.getText().toString());
        ScreenFlow.tap(form.binding.etExtraFieldEHailingExperience);
        ScreenFlow.pickDialogItem(1);
        ScreenFlow.tap(form.binding.etExtraFieldHowHeard);
        // The third answer to "how heard" reveals the field for another answer, which is then
        // filled.
        ScreenFlow.pickDialogItem(2);
        assertEquals(View.VISIBLE, form.binding.tilExtraFieldHowHeardOther.getVisibility());
        set(form.binding.etExtraFieldHowHeardOther, "A poster");
        // the photo: the camera or gallery hands its picture on
        ScreenFlow.tap(form.binding.flUserImage);
        SideMenuRun.pickPhotoFromGallery(form);

        // Next checks the first page and moves to the documents page of the chosen area.
        ScreenFlow.tap(form.binding.btnNext);
        // the area's documents load and the document page shows a row for each
        assertTrue(String.valueOf(ScreenFlow.snackbarText(form)),
                ScreenFlow.until(() -> form.binding.viewSwitcher.getDisplayedChild() == 1
                        && form.binding.recycler.getChildCount() == 2));
        // Each of the two document rows gets a picture; earlier intents are drained first so that
        // the gallery answer goes to this row's request.
        for (int row = 0; row < 2; row++) {
            View shown = form.binding.recycler.findViewHolderForAdapterPosition(row).itemView;
            dropAnsweredIntents();
            // the row's photo slot
            ScreenFlow.tap(shown.findViewById(R.id.ivDocument));
            SideMenuRun.pickPhotoFromGallery(form);
        }
        // the licence's expiry date: the row's date field opens the date picker
        ScreenFlow.tap(((ViewGroup) form.binding.recycler.findViewHolderForAdapterPosition(0).itemView).getChildAt(2));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so (2030, 0, 31) is January 31, 2030, shown as "Jan 31,
        // 2030".
        date.getDatePicker().updateDate(2030, 0, 31);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ScreenFlow.until(() -> "Jan 31, 2030".equals(((TextView) ((ViewGroup) form.binding.recycler
                .findViewHolderForAdapterPosition(0).itemView).getChildAt(2)).getText().toString())));
        // The intents left by the document pictures are drained, so the next started intent is the
        // plan list.
        dropAnsweredIntents();
        ScreenFlow.tap(form.binding.btnRegister);

        // the company gives no default plan: the driver picks one, which driver/register takes
        Intent toPlans = ScreenFlow.next(form);
        assertTrue(String.valueOf(ScreenFlow.snackbarText(form)), toPlans != null);
        assertEquals(SelectSubscriptionListActivity.class.getName(), toPlans.getComponent().getClassName());
        SelectSubscriptionListActivity plans = ScreenFlow.open(toPlans);
        // the list shows the plans; the driver taps the first, Monthly
        assertTrue(ScreenFlow.until(() -> plans.binding.recycler.getChildCount() > 0));
        // The error view is hidden even though its text holds the no-plans message.
        assertEquals(View.GONE, plans.binding.tvError.getVisibility());
        // nor an empty line under the toolbar
        assertFalse(plans.findViewById(R.id.tvDescription).isShown());
        assertEquals(plans.getString(R.string.no_subscription_plans_found), plans.binding.tvError.getText().toString());
        View monthly = plans.binding.recycler.findViewHolderForAdapterPosition(0).itemView;
        // A positive height shows that the row was laid out and can be tapped.
        assertTrue(monthly.getHeight() > 0);
        monthly.performClick();
        plans.binding.btnRegister.performClick();

        ScreenFlow.tapDialog(DialogInterface.BUTTON_POSITIVE);
        Intent next = ScreenFlow.next(plans);
        assertEquals(AddVehicleActivity.class.getName(), next.getComponent().getClassName());
        // "301" is the operator picked from the list and "1" the operational area, both carried on
        // in the bundle.
        assertEquals("301", next.getBundleExtra("bundle").getString("operatorId"));
        assertEquals("1", next.getBundleExtra("bundle").getString("operationalAreaId"));
        // the plan list hands its result back to the form, which is gone then: Back from adding
        // the vehicle can't return to it
        shadowOf(form).receiveResult(toPlans, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        assertTrue(form.isFinishing());
        // The server's subscription for the new driver has id "1", the Monthly plan that was
        // tapped.
        assertEquals("1", DispatchServer.dispatch().perform("driver/mysubcription", next.getStringExtra("driverID"),
                Collections.emptyMap()).body.getAsJsonObject("Subscription").get("id").getAsString());
    }

    @Test
    public void termsSentenceHoldsItsTwoLinks() {
        Spanned terms = (Spanned) form.binding.tvTerms.getText();
        assertEquals("By continuing, you agree to our Terms and Conditions and Privacy Policy", terms.toString());
        // Spans come back in text order here, so links[0] covers the first phrase and links[1] the
        // second.
        ClickableSpan[] links = terms.getSpans(0, terms.length(), ClickableSpan.class);
        assertEquals("Terms and Conditions", terms.subSequence(terms.getSpanStart(links[0]), terms.getSpanEnd(links[0])).toString());
        assertEquals("Privacy Policy", terms.subSequence(terms.getSpanStart(links[1]), terms.getSpanEnd(links[1])).toString());
    }

    @Test
    public void emptyOrWrongFieldsShowTheFormsMessages() throws Exception {
        // On an empty form the first check to fail is the first name.
        form.binding.btnNext.performClick();
        assertEquals(form.getString(R.string.validation_firstname), error(form.binding.tilFirstName));
        fillForm();
        set(form.binding.etEmail, "not-an-email");
        form.binding.btnNext.performClick();
        assertEquals(form.getString(R.string.validation_invalid_email), error(form.binding.tilEmail));
        set(form.binding.etEmail, "new.driver@example.com");
        set(form.binding.etAccountNumber, "123");
        form.binding.btnNext.performClick();
        assertEquals(form.getString(R.string.validation_invalid_account_number), error(form.binding.tilAccountNumber));
        set(form.binding.etAccountNumber, "9876543210");
        // With every field valid, the missing photo is reported in a snackbar.
        form.binding.btnNext.performClick();
        assertEquals(form.getString(R.string.select_user_image), ScreenFlow.snackbar(form));
    }

    /**
     * Fills every text field on the first page, pickers included; the photo, the operator and the
     * documents are left to each test.
     */
    private void fillForm() {
        set(form.binding.etFirstName, "Farid");
        set(form.binding.etLastName, "Hassan");
        set(form.binding.etEmail, "farid.driver@example.com");
        set(form.binding.etPhone, "176543210");
        set(form.binding.etAddress, "12 Jalan Ampang");
        set(form.binding.etExtraFieldPassport, "900101-14-5678");
        set(form.binding.etExtraFieldCity, "Kuala Lumpur");
        set(form.binding.etExtraFieldState, "WP");
        set(form.binding.etExtraFieldZipCode, "50450");
        set(form.binding.etExtraFieldEHailingExperience, "None");
        set(form.binding.etExtraFieldHowHeard, "A friend");
        set(form.binding.etAccountName, "Farid Hassan");
        set(form.binding.etAccountNumber, "9876543210");
        set(form.binding.etBankName, "CIMB");
    }

    /** Drops the started intents that the gallery has answered, so the next one is new. */
    private void dropAnsweredIntents() {
        // getNextStartedActivity removes each intent it returns, so the loop ends once the queue
        // is empty.
        while (shadowOf(form).getNextStartedActivity() != null) {
            continue;
        }
    }

    private static void set(EditText field, String text) {
        field.setText(text);
    }

    private static String error(TextInputLayout layout) {
        // String.valueOf turns a missing error into "null", so the equality fails instead of
        // throwing.
        return String.valueOf(layout.getError());
    }
}
