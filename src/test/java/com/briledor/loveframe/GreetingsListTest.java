/*
 * Opens the greetings list from the home screen's mode dialog in portrait and in landscape. It
 * waits for the three cards loaded over HTTP, taps the frame of row 1, and checks that the
 * matching editor is started with selectedPosition 1.
 */
package com.briledor.loveframe;

import android.app.Activity;
import android.content.Intent;

import com.briledor.loveframe.activity.EffectOnLoveGreetingsLandscapeActivity;
import com.briledor.loveframe.activity.EffectOnLoveGreetingsPortraitActivity;
import com.briledor.loveframe.singleloveframes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GreetingsListTest {
    @Before
    public void setUp() {
        // The list loads its cards over HTTP, so the proxy is pointed at the local file server
        // first.
        Hosts.useFileServer();
    }

    private void listsThreeCards(int mode, Class<? extends Activity> editor) throws Exception {
        Activity list = Screens.openMode(R.id.love_greetings, mode);
        Intent card = Screens.tap(list, 3, 1, R.id.frame);
        assertEquals(editor.getName(), card.getComponent().getClassName());
        // The default -1 tells a missing extra apart from position 0.
        assertEquals(1, card.getIntExtra("selectedPosition", -1));
    }

    @Test
    public void portrait() throws Exception {
        listsThreeCards(R.id.portrait_mode, EffectOnLoveGreetingsPortraitActivity.class);
    }

    @Test
    public void landscape() throws Exception {
        listsThreeCards(R.id.landscape_mode, EffectOnLoveGreetingsLandscapeActivity.class);
    }
}
