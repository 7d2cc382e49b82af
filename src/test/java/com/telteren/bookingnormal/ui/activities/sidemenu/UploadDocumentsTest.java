/*
 * Walks the upload-documents screen through three presses of Done, in order. The first comes with
 * no document chosen, the second with a gallery photo but no expiry date, and the third after a
 * date is picked, which must finish the activity. Storage and camera permissions are granted up
 * front, since the test answers no permission prompt. SideMenuRun logs in, starts the screen,
 * waits and settles the looper, and the server is stopped after the test.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dispatch.DispatchServer;

/**
 * Upload documents: the company's documents are listed; a photo of the licence is picked from
 * the gallery, compressed and, once its expiry date is given, uploaded. Without the date, or
 * without any document, the code's message shows.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadDocumentsTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void uploadsTheLicenceWithItsExpiryDate() throws Exception {
        SideMenuRun.loggedIn();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UploadDocumentsActivity screen = SideMenuRun.start(UploadDocumentsActivity.class,
                new Intent().setClassName("com.dalrira.driver", UploadDocumentsActivity.class.getName()));
        // The later steps read row 0 as the licence, which relies on this row being listed.
        SideMenuRun.waitFor(screen, "the documents", () -> SideMenuRun.shows(screen, "Driving licence"));

        screen.binding.btnDone.performClick();
        SideMenuRun.settle();
        assertTrue(SideMenuRun.shows(screen, screen.getString(R.string.select_doc_text)));

        View licence = screen.binding.recycler.findViewHolderForAdapterPosition(0).itemView;
        // the row's photo slot
        ScreenFlow.tap(licence.findViewById(R.id.ivDocument));
        SideMenuRun.pickPhotoFromGallery(screen);
        screen.binding.btnDone.performClick();
        SideMenuRun.settle();
        assertTrue(SideMenuRun.shows(screen, screen.getString(R.string.val_expiry_date)));
        // The screen stays open, because the missing date keeps the upload from going ahead.
        assertFalse(screen.isFinishing());

        // The row's view is fetched again rather than reused, since picking the photo may have
        // rebound the row.
        licence = screen.binding.recycler.findViewHolderForAdapterPosition(0).itemView;
        // the row: photo, title, expiry date, preview, upload
        ScreenFlow.tap(((android.view.ViewGroup) licence).getChildAt(2));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 0 is the first month of the year.
        date.getDatePicker().updateDate(2030, 0, 31);
        // Only the positive button hands the picked date to the dialog's listener; updating the
        // picker alone does not.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SideMenuRun.settle();
        screen.binding.btnDone.performClick();
        // Success shows only as the activity finishing once the upload has been answered.
        SideMenuRun.waitFor(screen, "the upload", screen::isFinishing);
    }
}
