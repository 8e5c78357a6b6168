/*
 * Opens the photo frame list in portrait and in landscape mode through the home screen. It checks
 * how many frames are listed and that tapping one starts the matching editor with that index as
 * "position". A final test points requests at a port with nothing listening and expects the
 * connection error toast, with the list screen left open and empty.
 */
package com.briledor.loveframe;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.activity.EffectOnPhotoFrameLandscapeActivity;
import com.briledor.loveframe.activity.EffectOnPhotoFramePortraitActivity;
import com.briledor.loveframe.activity.PhotoFrameLandscapeActivity;
import com.briledor.loveframe.activity.PhotoFramePortraitActivity;
import com.briledor.loveframe.singleloveframes.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FrameListTest {
    /**
     * Running before and after every test gives each test the file server routing and puts it back
     * once a test has redirected it elsewhere.
     */
    @Before
    @After
    public void useFileServer() {
        Hosts.useFileServer();
    }

    @Test
    public void portraitListsNineFramesAndOpensTheTappedOne() throws Exception {
        Activity list = Screens.openMode(R.id.photo_frame, R.id.portrait_mode);
        assertEquals(PhotoFramePortraitActivity.class, list.getClass());
        // Nine frames are expected, and the tap is on index 7.
        Intent editor = Screens.tap(list, 9, 7, R.id.frame);
        assertEquals(EffectOnPhotoFramePortraitActivity.class.getName(), editor.getComponent().getClassName());
        // The -1 default makes a missing extra fail instead of matching.
        assertEquals(7, editor.getIntExtra("position", -1));
    }

    @Test
    public void landscapeListsThreeFramesAndOpensTheTappedOne() throws Exception {
        Activity list = Screens.openMode(R.id.photo_frame, R.id.landscape_mode);
        assertEquals(PhotoFrameLandscapeActivity.class, list.getClass());
        Intent editor = Screens.tap(list, 3, 2, R.id.frame);
        assertEquals(EffectOnPhotoFrameLandscapeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, editor.getIntExtra("position", -1));
    }

    @Test
    public void unreachableServerShowsTheErrorToast() throws Exception {
        int closed;
        // Binding to port 0 takes a free port, and closing the socket leaves nothing listening
        // there, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Hosts.proxyTo(closed);
        Activity list = Screens.openMode(R.id.photo_frame, R.id.landscape_mode);
        // The toast is posted after the request fails, so the test waits for it.
        Hosts.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Cannot connect to Internet...Please check your connection!", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
        // A failed load adds no rows, and the screen stays open rather than finishing.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_potrait)).getChildCount());
    }
}
