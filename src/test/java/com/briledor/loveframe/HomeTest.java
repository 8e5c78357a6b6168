/*
 * Launches HomeActivity the way the launcher would and checks its screen. Every button is shown.
 * Rate and more open the store page, share opens a chooser around a SEND intent, and privacy opens
 * the policy URL. Back asks before leaving. Starts are read from the application's queue through
 * Screens.next.
 */
package com.briledor.loveframe;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.briledor.loveframe.activity.HomeActivity;
import com.briledor.loveframe.singleloveframes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The store page that both rate and more are expected to open.
     */
    private final String store = "market://details?id=com.briledor.loveframe.singleloveframes";

    private HomeActivity open() {
        // Resolving the package's launch intent checks that the manifest makes HomeActivity the
        // launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.briledor.loveframe.singleloveframes");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    }

    private Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        return Screens.next();
    }

    @Test
    public void opensWithItsButtons() {
        HomeActivity home = open();
        for (int id : new int[]{R.id.photo_frame, R.id.love_greetings, R.id.love_images, R.id.love_gif, R.id.love_qts,
                R.id.rate, R.id.share, R.id.privacy, R.id.more, R.id.my_creation}) {
            // isShown is true only when the view and all its ancestors are visible and attached.
            assertTrue(home.findViewById(id).isShown());
        }
    }

    @Test
    public void rateMoreShareAndPrivacyOpenTheirPages() {
        HomeActivity home = open();
        for (int id : new int[]{R.id.rate, R.id.more}) {
            Intent store = click(home, id);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(this.store, store.getDataString());
        }
        Intent chooser = click(home, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the failure message, so a mismatch shows what was actually shared.
        assertTrue(text, text.contains("Single Love Frames")
                && text.contains("details?id=com.briledor.loveframe.singleloveframes"));
        // Privacy opens the URL held in the pp_url string resource.
        assertEquals(home.getString(R.string.pp_url), click(home, R.id.privacy).getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        HomeActivity home = open();
        // Back shows an exit dialog instead of finishing at once.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.nobutton).performClick();
        // Idling runs any dismissal the click posted to the main looper before the dialog state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // A second back shows a new dialog, and its yes button finishes the home screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesbutton).performClick();
        assertTrue(home.isFinishing());
    }
}
