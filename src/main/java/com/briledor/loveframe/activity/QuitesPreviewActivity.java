/*
 * Full-screen pager over the quotes that QuotesActivity loaded into its static qtsList. It starts
 * at the "position" extra and reuses the creation-view layout with its done button hidden. Share
 * renders the visible page to a bitmap, writes it as a PNG and hands it to a chooser through
 * FileProvider.
 */
package com.briledor.loveframe.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.briledor.loveframe.adapters.FullScreenQuotesAdapter;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.BitmapUtils;
import com.rythm.adslib.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QuitesPreviewActivity extends BaseActivity {

    private ViewPager viewPager;
    private FullScreenQuotesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_item_view);
        findViewById(R.id.done).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.title)).setText("Love quotes");
        viewPager = findViewById(R.id.viewPager);
        // Uses QuotesActivity's static list directly, so that screen must have loaded the quotes
        // first.
        adapter = new FullScreenQuotesAdapter(getSupportFragmentManager(), QuotesActivity.qtsList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareCard();
            }
        });
    }

    // Sends the shown quote card as a PNG
    private void shareCard() {
        // The current page's layout is turned into a bitmap.
        Bitmap bitmap = BitmapUtils.getBitMap(adapter.getLayoutView(viewPager, viewPager.getCurrentItem()));
        // A fixed name means each share overwrites the last file; this app-specific folder needs
        // no storage permission.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "quote.png");
        // The stream is closed before the URI is shared, so the receiving app reads a complete
        // file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Something went wrong please try again", Toast.LENGTH_LONG).show();
            // On a write failure nothing is shared.
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, "com.briledor.loveframe.singleloveframes.provider", file));
        // Without this flag the receiving app could not open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
