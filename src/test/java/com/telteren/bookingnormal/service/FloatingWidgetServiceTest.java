/*
 * Tests FloatingWidgetService, built through create and startCommand, by feeding touch pairs to
 * its floating button. A still tap must start TripPickupActivity. A pair whose raw points are 190
 * px apart must start nothing. Destroying the service must store the button's layout x in AppPrefs
 * as position_x.
 */
package com.telteren.bookingnormal.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.core.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The floating trip button, started as the trip screens start it when they go to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingWidgetServiceTest {

    @Test
    public void theButtonRunsInTheForegroundAndATapReopensTheTrip() {
        Application app = RuntimeEnvironment.getApplication();
        // instanceCount is static and keeps its value between tests, so each test sets it before
        // building the service.
        FloatingWidgetService.instanceCount = 1;
        ServiceController<FloatingWidgetService> controller =
                Robolectric.buildService(FloatingWidgetService.class).create().startCommand(0, 1);
        FloatingWidgetService service = controller.get();
        // The service must have gone to the foreground, with notification id 1337.
        assertEquals(1337, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(service.buttonBinding);

        // A tap: down and up at the same place.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0);
        service.buttonBinding.floatingButton.dispatchTouchEvent(down);
        service.buttonBinding.floatingButton.dispatchTouchEvent(up);

        // The start is read from the application's shadow, and this call takes it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TripPickupActivity.class.getName(), started.getComponent().getClassName());

        // Its place is kept for the next time.
        service.buttonLayoutParams.x = 40;
        controller.destroy();
        assertEquals(40, new AppPrefs(app).getInt("position_x", 0));
    }

    @Test
    public void aDragOpensNoScreen() {
        FloatingWidgetService.instanceCount = 1;
        FloatingWidgetService service =
                Robolectric.buildService(FloatingWidgetService.class).create().startCommand(0, 1).get();

        // The finger goes 190 px across the screen and the button follows it, so the touch stays
        // at the same place on the button.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 200, 200, 0);
        // The offset brings the view-local point back to 10,10 while the raw point stays at
        // 200,200, as the next line checks. Only the raw coordinates show the move, so the drag
        // must be told from them.
        up.offsetLocation(-190, -190);
        assertEquals(200, up.getRawX(), 0);
        service.buttonBinding.floatingButton.dispatchTouchEvent(down);
        service.buttonBinding.floatingButton.dispatchTouchEvent(up);

        // null means no screen was started by the drag.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
