/*
 * Tests the help flow through a shared helper, pickLostItem, which starts the trip-issue list and
 * taps its third row. The helper checks that the tap started the help screen and builds that
 * screen from the recorded intent, so its extras carry over. It confirms the title shows the
 * lost-item issue. One test submits a description and waits for the screen to close before reading
 * the thank-you toast; the other submits only spaces and expects a field error with the screen
 * still open.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dispatch.DispatchServer;

/**
 * Help: the driver picks a problem from the trip-issue list, describes it and sends it; the
 * server's thanks are shown and the screen closes. An empty description is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    private HelpActivity pickLostItem() {
        TripIssueListActivity list = SideMenuRun.start(TripIssueListActivity.class,
                new Intent().setClassName("com.dalrira.driver", TripIssueListActivity.class.getName()));
        RecyclerView issues = list.binding.recyclerView;
        // Position 2, the third row, is the lost-item issue, as the title check below confirms.
        issues.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The intent is only recorded, not launched; starting HelpActivity from it keeps whatever
        // the list put in it.
        Intent help = shadowOf(list).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity screen = SideMenuRun.start(HelpActivity.class, help);
        assertEquals(screen.getString(R.string.help_lost), screen.binding.titleField.getText().toString());
        return screen;
    }

    @Test
    public void sendsTheChosenIssue() throws Exception {
        SideMenuRun.loggedIn();
        HelpActivity screen = pickLostItem();
        screen.binding.descriptionField.setText("Left a phone in the back seat");
        ScreenFlow.tap(screen.binding.submitButton);
        SideMenuRun.waitFor("the screen to close", screen::isFinishing);
        // The toast quotes the issue title, so this also shows the title picked from the list
        // reached the server and came back.
        assertEquals("Thank you, your issue \"" + screen.getString(R.string.help_lost) + "\" was received",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyDescriptionIsRefused() throws Exception {
        SideMenuRun.loggedIn();
        HelpActivity screen = pickLostItem();
        // Spaces alone count as empty, so the description is trimmed before the check.
        screen.binding.descriptionField.setText("   ");
        screen.binding.submitButton.performClick();
        // The error is read right after the click, with no waiting, so the refusal happens before
        // any server call.
        assertEquals(screen.getString(R.string.str_please_enter_description),
                String.valueOf(screen.binding.descriptionField.getError()));
        assertFalse(screen.isFinishing());
    }
}
