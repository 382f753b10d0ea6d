package com.a3733.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pelreno.lemuroid.databinding.ItemGameMenuTabBinding;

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

    /** The first commit's own R classes and the numbers written in the code name resources of this table. */
    @Test
    public void firstCommitResourceNumbersResolve() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.a3733.gamebox:layout/item_game_save",
                resources.getResourceName(com.pelreno.lemuroid.R.layout.item_game_save));
        assertEquals("com.a3733.gamebox:attr/buttonKey", resources.getResourceName(com.pelreno.lemuroid.R.attr.buttonKey));
        assertEquals("com.a3733.gamebox:mipmap/ic_launcher", resources.getResourceName(2131755576));
        assertEquals("fceumm", resources.getString(com.pelreno.lemuroid.R.string.core_name_fceumm));
        // a layout holds the views its first-commit binding class binds
        assertNotNull(ItemGameMenuTabBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication())).title);
    }
}
