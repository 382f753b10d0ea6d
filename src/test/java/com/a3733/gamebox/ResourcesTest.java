package com.a3733.gamebox;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource table that build/aapt.sh writes, app and library resources together, is the one Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appResourcesAndLibraryResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("GameBox", context.getString(R.string.app_name));
        assertEquals(context.getString(androidx.appcompat.R.string.abc_action_bar_home_description),
                context.getString(R.string.abc_action_bar_home_description));
    }
}
