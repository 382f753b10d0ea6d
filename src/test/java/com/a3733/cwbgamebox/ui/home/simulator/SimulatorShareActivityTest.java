/*
 * Launches SimulatorShareActivity with only a title and a link, takes the chooser intent it
 * starts, and checks the wrapped send intent. Its text must be the bare link, and the host must be
 * finishing once it has handed the share on.
 */
package com.a3733.cwbgamebox.ui.home.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import share.ShareContent;

/** The simulator's share host: a share with no text hands the share sheet the link alone, then the host closes. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorShareActivityTest {

    @Test
    public void aShareWithoutTextSendsTheLinkAlone() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShareContent content = new ShareContent();
        content.setTitle("像素冒险");
        content.setUrl("http://app.sharehost.example/game/9001");

        SimulatorShareActivity.Companion.launch(host, "Wechat", content);
        SimulatorShareActivity screen = Robolectric.buildActivity(SimulatorShareActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The started intent is a chooser, and the send intent sits inside it under EXTRA_INTENT.
        Intent sheet = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://app.sharehost.example/game/9001", sheet.getStringExtra(Intent.EXTRA_TEXT));
        // isFinishing shows that the host calls finish as soon as the chooser has started.
        assertTrue(screen.isFinishing());
    }
}
