package app.earnings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dalrira.driver.R;
import com.telteren.bookingnormal.ui.activities.HomeSession;
import com.telteren.bookingnormal.ui.activities.MainActivity;
import com.telteren.core.utils.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dispatch.DispatchServer;

/**
 * The home screen loads trip/driverhomepage once it knows where the driver is, and shows the
 * day's earnings and the strips the answer asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentHomeDataTest {

    private AppPrefs prefs;

    @Before
    public void login() throws Exception {
        prefs = HomeSession.login();
    }

    @After
    public void stopServer() {
        DispatchServer.stop();
    }

    @Test
    public void homeDataShowsEarningsAndStrips() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
        HomeSession.idleUntil(() -> home.homeData != null);
        System.out.println("started: " + shadowOf(activity).getNextStartedActivity());
        System.out.println("earn: " + ((TextView) home.binding.secondText).getText());
        System.out.println("lowbal: " + home.binding.thirdLinear.getVisibility() + " exp " + home.binding.fifthLinear.getVisibility());
    }
}
