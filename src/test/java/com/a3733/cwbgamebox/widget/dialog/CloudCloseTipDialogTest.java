/*
 * Checks that CloudCloseTipDialog's two buttons treat the "no more tips" box differently. Each
 * dialog is opened through open(), which ticks the box. The result is then read from
 * PreferenceStore's cloud-close flag: the cancel case runs first, then the confirm case, on the
 * same stored flag.
 */
package com.a3733.cwbgamebox.widget.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.PreferenceStore;

/**
 * The tip before closing a cloud game: its box and buttons are bound; cancelling with the box ticked keeps the tip,
 * confirming with it ticked turns the tip off; both close the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudCloseTipDialogTest {
    @After
    public void closeScreens() {
        Await.stop();
    }

    /**
     * Shows a new dialog, runs the main looper so its views are bound, asserts the box exists and
     * ticks it, so both cases start with the box ticked.
     */
    CloudCloseTipDialog open(Activity host) {
        CloudCloseTipDialog dialog = new CloudCloseTipDialog(host);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(dialog.cbNoTips);
        dialog.cbNoTips.setChecked(true);
        return dialog;
    }

    @Test
    public void onlyConfirmWithTheBoxTickedTurnsTheTipOff() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts with the tips on, so after cancel a true value could only come from that button.
        PreferenceStore.getInstance().setCloudPlayCloseNotTips(false);

        CloudCloseTipDialog cancelled = open(host);
        Await.tap(cancelled.findViewById(R.id.btnCancel));
        assertFalse(cancelled.isShowing());
        // The flag is still false after cancel, even with the box ticked.
        assertFalse(PreferenceStore.getInstance().isCloudPlayCloseNotTips());

        CloudCloseTipDialog confirmed = open(host);
        Await.tap(confirmed.findViewById(R.id.btnCommit));
        assertFalse(confirmed.isShowing());
        assertTrue(PreferenceStore.getInstance().isCloudPlayCloseNotTips());
    }
}
