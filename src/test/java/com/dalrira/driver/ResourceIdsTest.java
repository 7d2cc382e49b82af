/*
 * Checks that the constants in the app's id holders resolve to the resources actually built, so
 * code that uses the holders finds real views, strings and drawables.
 */
package com.dalrira.driver;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ids that the code's holders give are the ids of the built resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void holderIdsNameTheBuiltResources() {
        Context context = RuntimeEnvironment.getApplication();
        // A view id is compared as a number with the generated R.id value.
        assertEquals(app.ViewIds.ADD, R.id.ADD);
        assertEquals("Error", context.getString(app.StringIds.Error));
        // Comparing entry names rather than numbers shows that the holder's id points at a
        // resource with that name.
        assertEquals("ic_launcher", context.getResources().getResourceEntryName(app.LauncherRes.ic_launcher));
        assertEquals("abc_action_bar_content_inset_material",
                context.getResources().getResourceEntryName(app.res.DimenIds.abc_action_bar_content_inset_material));
    }
}
