/*
 * Opens the quotes list from the home screen and waits for its six quotes loaded over HTTP. It
 * taps the quote at index 3 and checks that the preview pager opens on that page showing the same
 * text. Share must then send an image, through the app's FileProvider, with exactly the card
 * view's size.
 */
package com.briledor.loveframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.briledor.loveframe.activity.QuitesPreviewActivity;
import com.briledor.loveframe.activity.QuotesActivity;
import com.briledor.loveframe.singleloveframes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    @Test
    public void listsSixQuotesAndSharesTheTappedCard() throws Exception {
        Hosts.useFileServer();
        // Share hands out a FileProvider URI, so the provider's root cache is reset for this
        // test's storage.
        Hosts.freshFileProvider();
        Activity list = Screens.open(Screens.home(), R.id.love_qts);
        assertEquals(QuotesActivity.class, list.getClass());
        Intent open = Screens.tap(list, 6, 3, R.id.tv);
        // Screens.tap already took the preview start, so a null here means the tap started nothing
        // else.
        assertNull(Screens.next());
        assertEquals(QuitesPreviewActivity.class.getName(), open.getComponent().getClassName());
        FragmentActivity preview = (FragmentActivity) Screens.start(open);
        assertEquals("Love quotes", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        ViewPager pager = preview.findViewById(R.id.viewPager);
        assertEquals(3, pager.getCurrentItem());
        // FragmentPagerAdapter tags each page's fragment "android:switcher:" plus the pager id and
        // the position, so this finds page 3's fragment.
        View card = preview.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":3").getView().findViewById(R.id.textlayout);
        assertEquals(QuotesActivity.qtsList.get(3), ((TextView) card.findViewById(R.id.textview)).getText().toString());
        assertEquals("My heart picked you, and it was right.", QuotesActivity.qtsList.get(3));

        preview.findViewById(R.id.btn_share).performClick();
        // The share button wraps its SEND intent in a chooser, found in EXTRA_INTENT.
        Intent send = Screens.next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.briledor.loveframe.singleloveframes.provider", uri.getAuthority());
        Bitmap image = BitmapFactory.decodeStream(preview.getContentResolver().openInputStream(uri));
        // The shared image is drawn from the textlayout card, so its size must match the card
        // view's.
        assertEquals(card.getWidth(), image.getWidth());
        assertEquals(card.getHeight(), image.getHeight());
    }
}
