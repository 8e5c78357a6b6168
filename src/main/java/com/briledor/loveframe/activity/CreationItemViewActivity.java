/*
 * Shows the saved creations in a swipeable pager, opening at the position passed in the intent,
 * and shares the page being viewed. The adapter and the share handler each get the list from
 * MyCreationActivity.getAllCreatedVideos, so a pager index maps to the right path only while that
 * list keeps the same order.
 */
package com.briledor.loveframe.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.briledor.loveframe.adapters.mCreationPagerAdapter;
import com.briledor.loveframe.singleloveframes.R;
import com.rythm.adslib.BaseActivity;

import java.io.File;
import java.util.List;

public class CreationItemViewActivity extends BaseActivity {

    private ViewPager viewPager;
    private ImageView btn_share;
    private RelativeLayout rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_item_view);
        rl = findViewById(R.id.rl);
        btn_share = findViewById(R.id.btn_share);
        ImageView btn_Sdone = findViewById(R.id.done);
        btn_Sdone.setVisibility(View.GONE);
        Intent intent = getIntent();
        // With no "position" extra the pager opens at the first item.
        int pos = intent.getIntExtra("position", 0);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        mCreationPagerAdapter adapter = new mCreationPagerAdapter(this, MyCreationActivity.getAllCreatedVideos(this));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(pos);
        // Tapping the rl container behaves like the back key.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = viewPager.getCurrentItem();
                // The list is fetched again on each tap; if it has fewer than i plus one entries,
                // get throws IndexOutOfBoundsException.
                List<String> AllCreatedVideos = MyCreationActivity.getAllCreatedVideos(CreationItemViewActivity.this);
                String filePath = AllCreatedVideos.get(i);
                File file = new File(filePath);
                // FileProvider turns the file into a content URI other apps can read; the
                // authority must match the app's declared provider, and a file outside its
                // configured paths makes getUriForFile throw IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(CreationItemViewActivity.this, "com.briledor.loveframe.singleloveframes.provider", file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sraetext));
                // The image stream and the share text from resources go in one ACTION_SEND intent,
                // and the chooser lets the user pick the target app.
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                startActivity(Intent.createChooser(shareIntent, "send"));
            }
        });
    }
}
