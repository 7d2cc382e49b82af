/*
 * Checks the rewards screens against the running dispatch server after two trips have been driven
 * to their end. The rewards list is read, and its container tap is followed to the points screen.
 * There the redeem dialog is filled twice: first with more than the points left, then with exactly
 * them. The server is asked afterwards what remains, so the test checks what was stored and not
 * only what the screen shows.
 */
package com.telteren.bookingnormal.ui.activities.sidemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalrira.driver.R;
import com.dalrira.driver.ui.activity.ScreenFlow;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import dispatch.DispatchServer;

/**
 * Rewards: each finished trip earns a point, shown on a tile under its label; the points screen
 * redeems no more than the points left (more is refused with the code's message) and closes with
 * OK so that rewards reload.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {

    /**
     * Stops the server started by loggedIn, also after a failing test.
     */
    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    // real text widths: the redeem dialog's label must read whole
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void redeemsPointsEarnedOnTrips() throws Exception {
        AppPrefs prefs = SideMenuRun.loggedIn();
        // Each completed trip earns one point, so two trips give the total of 2 the screen must
        // show and the two rows in the adapter.
        SideMenuRun.completedTrip(prefs);
        SideMenuRun.completedTrip(prefs);
        RewardsActivity rewards = SideMenuRun.start(RewardsActivity.class,
                new Intent().setClassName("com.dalrira.driver", RewardsActivity.class.getName()));
        SideMenuRun.waitFor(rewards, "the points", () -> "2".equals(rewards.binding.totalPointsText.getText().toString()));
        assertEquals(2, rewards.adapter.getItemCount());
        assertEquals(View.GONE, rewards.binding.errorText.getVisibility());
        // The error text stays hidden while rewards exist, but it already holds the no_rewards
        // message.
        assertEquals(rewards.getString(R.string.no_rewards), rewards.binding.errorText.getText().toString());
        // each tile's amount shows under its label
        ScreenFlow.until(() -> rewards.binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The view holder can be null until the list has laid out, which is why the line above
        // waits for it.
        View tile = rewards.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(rewards.getString(R.string.you_won), SideMenuRun.label(tile.findViewById(R.id.tvReward)));
        rewards.binding.container.performClick();
        // The container tap only queues the points screen's intent, as Robolectric starts no
        // activity by itself, so the test takes the intent from the shadow and starts the screen.
        Intent next = shadowOf(rewards).getNextStartedActivity();

        RewardPointsActivity points = SideMenuRun.start(RewardPointsActivity.class, next);
        SideMenuRun.waitFor(points, "the points left", () -> "2".equals(points.binding.tvRemainingPoints.getText().toString()));
        assertTrue(points.binding.redeemButton.isEnabled());
        // nothing redeemed yet: the history says so
        assertTrue(SideMenuRun.shows(points, points.getString(R.string.no_points)));
        // Opens the redeem dialog, whose views are then reached through redeemDialogBinding.
        ScreenFlow.tap(points.binding.redeemButton);
        // the points field, in its layout that keeps its name above it, comes before the Cancel
        // and Redeem buttons
        View field = points.redeemDialogBinding.inputLayout;
        // The field must be the layout's own edit text, so the layout's position stands for the
        // field's.
        assertSame(points.redeemDialogBinding.inputField, points.redeemDialogBinding.inputLayout.getEditText());
        // A zero height would let the order check pass with nothing to see, so a height is
        // required first. The field's bottom must not go below the label's top.
        assertTrue(field.getHeight() > 0 && field.getBottom() <= points.redeemDialogBinding.labelView.getTop());
        // wide enough that the label reads whole
        android.widget.EditText input = points.redeemDialogBinding.inputField;
        // Measures the label with the field's own paint against the width left once the compound
        // paddings are taken off.
        assertTrue(input.getPaint().measureText(points.getString(R.string.enter_points_to_redeem))
                <= input.getWidth() - input.getTotalPaddingLeft() - input.getTotalPaddingRight());
        // 3 is one more than the 2 points left, so the submit is refused with
        // validation_invalid_redeem_points and the screen stays open.
        points.redeemDialogBinding.inputField.setText("3");
        points.redeemDialogBinding.errorView.performClick();
        SideMenuRun.settle();
        assertTrue(SideMenuRun.shows(points, points.getString(R.string.validation_invalid_redeem_points)));
        assertFalse(points.isFinishing());

        // 2 is exactly what is left, so the redemption goes through and the screen finishes with
        // RESULT_OK. 2 minus 2 leaves the 0 that the server then reports.
        points.redeemDialogBinding.inputField.setText("2");
        ScreenFlow.tap(points.redeemDialogBinding.errorView);
        SideMenuRun.waitFor(points, "the points redeemed", points::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(points).getResultCode());
        // The remaining points are read back from the server with the driver's session, after the
        // screen has closed.
        assertEquals(0, SideMenuRun.post("user/rewardredeemhistory", "reward_type=P", prefs).getInt("remaining_point"));
    }
}
