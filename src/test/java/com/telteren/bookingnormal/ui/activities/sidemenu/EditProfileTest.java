/*
 * Tests the edit-profile screen with SideMenuRun's logged-in prefs. The photo test grants storage
 * and camera permissions on the shadow application before the screen opens. It then picks a photo
 * through SideMenuRun, saves a new first name and waits for that name in prefs. Finally it opens a
 * second instance and waits for the photo to load as a bitmap. The e-mail test checks that a
 * malformed address gives the field error and leaves the screen open.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import java.util.Arrays;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.core.utils.AppPrefs;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dispatch.DispatchServer;

/**
 * Edit profile: the driver renames, picks a photo from the gallery (asked for permissions,
 * then camera or gallery), the photo is compressed and sent with the form, and the server's
 * profile is kept; a wrong e-mail is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    private static EditProfileActivity open() {
        return SideMenuRun.start(EditProfileActivity.class,
                new Intent().setClassName("com.dalrira.driver", EditProfileActivity.class.getName()));
    }

    @Test
    public void savesANewNameAndPhoto() throws Exception {
        AppPrefs prefs = SideMenuRun.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before the screen exists, so the check made on the avatar
        // tap finds them already granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        EditProfileActivity screen = open();
        assertEquals("Aisha", screen.binding.firstNameField.getText().toString());
        // the number follows its dial code on one line
        assertEquals(Arrays.asList("+60", "123456789"), SideMenuRun.row(screen.binding.dialCodeField).subList(0, 2));

        // the photo: permissions (Dexter's own screen), then the gallery
        ScreenFlow.tap(screen.binding.avatarView);
        SideMenuRun.pickPhotoFromGallery(screen);

        screen.binding.firstNameField.setText("Aishah");
        screen.binding.doneButton.performClick();
        // The wait reads first_name from prefs, so it passes only once the saved profile has been
        // stored.
        SideMenuRun.waitFor(screen, "the saved profile", () -> "Aishah".equals(prefs.getString("first_name", "")));
        // reopened, the screen shows the saved photo, loaded from the server's address for it
        EditProfileActivity again = open();
        // The wait ends only when the avatar holds a BitmapDrawable, so any other drawable shown
        // before the load keeps it waiting.
        SideMenuRun.waitFor(again, "the saved photo", () -> again.binding.avatarView.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aWrongEmailIsRefused() throws Exception {
        SideMenuRun.loggedIn();
        EditProfileActivity screen = open();
        screen.binding.emailField.setText("aisha@");
        screen.binding.doneButton.performClick();
        // The error is read straight after the click with no wait, so an address with nothing
        // after the @ is refused on the screen itself.
        assertEquals(screen.getString(R.string.validation_invalid_email), String.valueOf(screen.binding.emailLayout.getError()));
        // the error shows under the field, whose layout keeps its name above it once filled
        assertSame(screen.binding.emailField, screen.binding.emailLayout.getEditText());
        assertFalse(screen.isFinishing());
    }
}
