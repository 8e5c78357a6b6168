/*
 * Robolectric tests of the template lists reached from the home screen. Tapping a list item must
 * open ImagePreviewActivity at that page. Its save, share and status buttons must write files
 * under Pictures/Single Love Frames on external storage, share them through the app's provider
 * authority, and send to com.whatsapp. Each test starts with the file host in use, a fresh file
 * provider and the write-storage permission granted.
 */
package com.briledor.loveframe;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.viewpager.widget.ViewPager;

import com.briledor.loveframe.activity.HomeActivity;
import com.briledor.loveframe.activity.ImagePreviewActivity;
import com.briledor.loveframe.activity.TemplateActivity;
import com.briledor.loveframe.singleloveframes.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TemplateTest {
    @Before
    public void setUp() throws Exception {
        Hosts.useFileServer();
        Hosts.freshFileProvider();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Opens the list behind a home-screen button and taps item pos of count items. It checks that
     * nothing further was started and that the tap targets ImagePreviewActivity. It then starts
     * the preview and checks that its pager opens on pos.
     */
    private Activity preview(int button, int count, int pos) throws Exception {
        Activity list = Screens.open(Screens.home(), button);
        assertEquals(TemplateActivity.class, list.getClass());
        Intent preview = Screens.tap(list, count, pos, R.id.img);
        assertNull(Screens.next());
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity activity = Screens.start(preview);
        assertEquals(pos, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        return activity;
    }

    /**
     * Folder for one kind of saved file: "IMG" gives the external storage directory plus
     * Pictures/Single Love Frames/IMG.
     */
    private static File saved(String kind) {
        return new File(Environment.getExternalStorageDirectory(), "Pictures/Single Love Frames/" + kind);
    }

    @Test
    public void loveImagesSaveShareAndSetAsStatus() throws Exception {
        // Saving page 2 and then page 0 must produce love03.png and love01.png, so saved names
        // count pages from 1.
        Activity preview = preview(R.id.love_images, 3, 2);
        preview.findViewById(R.id.save).performClick();
        ((ViewPager) preview.findViewById(R.id.pager)).setCurrentItem(0);
        preview.findViewById(R.id.save).performClick();
        Hosts.waitFor(() -> new File(saved("IMG"), "love01.png").exists()
                && new File(saved("IMG"), "love03.png").exists());
        assertNotNull(BitmapFactory.decodeStream(new FileInputStream(new File(saved("IMG"), "love01.png"))));

        preview.findViewById(R.id.share).performClick();
        // The shared stream URI must carry the app's provider authority and open to a decodable
        // image.
        Uri uri = Screens.waitForStart(Intent.ACTION_SEND).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.briledor.loveframe.singleloveframes.provider", uri.getAuthority());
        assertNotNull(BitmapFactory.decodeStream(preview.getContentResolver().openInputStream(uri)));

        preview.findViewById(R.id.setAsStatus).performClick();
        assertEquals("com.whatsapp", Screens.waitForStart(Intent.ACTION_SEND).getPackage());
    }

    @Test
    public void aSaveThatCannotBeWrittenIsNotToldAsSaved() throws Exception {
        Activity preview = preview(R.id.love_images, 3, 2);
        // A folder created at the path of love03.png makes that save fail; after both saves
        // exactly one toast may have been shown, for the love01 save that did write.
        assertTrue(new File(saved("IMG"), "love03.png").mkdirs());
        preview.findViewById(R.id.save).performClick();
        ((ViewPager) preview.findViewById(R.id.pager)).setCurrentItem(0);
        preview.findViewById(R.id.save).performClick();
        Hosts.waitFor(() -> new File(saved("IMG"), "love01.png").exists());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void loveGifsListTwoAndSaveAsGif() throws Exception {
        Activity preview = preview(R.id.love_gif, 2, 1);
        // Opening the GIF list must set HomeActivity.type to SERVERGIF; the second of two GIFs is
        // saved as love02.gif.
        assertEquals(HomeActivity.SERVERGIF, HomeActivity.type);
        preview.findViewById(R.id.save).performClick();
        Hosts.waitFor(() -> new File(saved("GIF"), "love02.gif").exists());

        TemplateActivity.templateAdapter = null; // as when the screen comes back without its list
        // This passes if share runs without throwing while templateAdapter is null.
        preview.findViewById(R.id.share).performClick();
    }
}
