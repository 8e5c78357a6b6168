/*
 * Checks that saving a finished image twice adds two entries to the creations list, and that
 * tapping the second entry opens the pager on page 1. Sharing that page must send a FileProvider
 * URI for a file in the "Single Love Frames" folder. The URI must decode to the original
 * 20-pixel-wide bitmap.
 */
package com.briledor.loveframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.briledor.loveframe.activity.CreationItemViewActivity;
import com.briledor.loveframe.activity.FinalActivity;
import com.briledor.loveframe.activity.MyCreationActivity;
import com.briledor.loveframe.singleloveframes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CreationTest {
    @Test
    public void savedImagesShowAndShare() throws Exception {
        // Provider state is reset so the URI built below matches the one the share uses.
        Hosts.freshFileProvider();
        File made = new File(Environment.getExternalStorageDirectory(), "image.jpg");
        try (FileOutputStream out = new FileOutputStream(made)) {
            // The bytes are PNG even though the name ends in .jpg, and the width of 20 is what the
            // last assertion checks.
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // FinalActivity reads this static path, so it must be set before the activity is built.
        FinalActivity.imgPath = made.getPath();
        Activity done = Robolectric.buildActivity(FinalActivity.class).setup().get();
        done.findViewById(R.id.dwnld).performClick();
        // A second click saves a second copy, which is why the tap below uses index 1, the second
        // entry.
        done.findViewById(R.id.dwnld).performClick();

        Activity creations = Screens.open(Screens.home(), R.id.my_creation);
        assertEquals(MyCreationActivity.class, creations.getClass());
        Intent open = Screens.tap(creations, 2, 1, R.id.frame);
        assertEquals(CreationItemViewActivity.class.getName(), open.getComponent().getClassName());
        Activity item = Screens.start(open);
        assertEquals(1, ((ViewPager) item.findViewById(R.id.viewPager)).getCurrentItem());

        item.findViewById(R.id.btn_share).performClick();
        // The next started intent wraps the actual send intent under EXTRA_INTENT.
        Intent send = Screens.next().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        File second = new File(MyCreationActivity.getAllCreatedVideos(item).get(1));
        // The URI must come from this exact provider authority for the file at index 1.
        assertEquals(FileProvider.getUriForFile(item, "com.briledor.loveframe.singleloveframes.provider", second), uri);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Single Love Frames"), second.getParentFile());
        // Opening the URI through the content resolver and decoding it proves the shared bytes are
        // the saved bitmap.
        assertEquals(20, BitmapFactory.decodeStream(item.getContentResolver().openInputStream(uri)).getWidth());
    }
}
