/*
 * Full-screen pager over the list held by TemplateActivity.templateAdapter. It opens at the
 * "position" extra and offers set-as-status, save and share for the current page, each delegated
 * to BitmapUtils. The toolbar title comes from the static HomeActivity.type. Saved favourites are
 * read from shared preferences under "imgfavlist" into favList. Everything depends on the template
 * screen's adapter still holding its list; without it the pager stays empty and the buttons do
 * nothing.
 */
package com.briledor.loveframe.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.briledor.loveframe.adapters.FullScreenImageAdapter;
import com.briledor.loveframe.sharedPrefarance.SharedPreferanceData;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.BitmapUtils;
import com.rythm.adslib.AdUtils;
import com.rythm.adslib.BaseActivity;

import java.util.ArrayList;
import java.util.Set;

public class ImagePreviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static copy of HomeActivity.type taken in onCreate, so other classes can read which content
     * kind is on screen.
     */
    public static int  flag = 0;
    private ViewPager pager;
    private TextView setAsStatus, save, share;
    private FullScreenImageAdapter pagerAdapter;
    private ArrayList<String> favList;
    /**
     * Stays empty when type is SERVERQUOTES or any value outside the four cases below.
     */
    private String title = "";

    void initializeView(){

        pager = (ViewPager) findViewById(R.id.pager);

        setAsStatus = (TextView) findViewById(R.id.setAsStatus);
        setAsStatus.setOnClickListener(this);

        save = (TextView) findViewById(R.id.save);
        save.setOnClickListener(this);

        share = (TextView) findViewById(R.id.share);
        share.setOnClickListener(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_preview);

        // A missing extra gives 0, the first page.
        int position = getIntent().getIntExtra("position", 0);

        flag= HomeActivity.type;

        switch (flag) {
            case HomeActivity.SERVERGIF:
                title = "GIF";
                break;
            case HomeActivity.SERVERIMG:
                title = "Images";
                break;
            case HomeActivity.SAVEDGIF:
                title = "Saved GIF";
                break;
            case HomeActivity.SAVEDIMAGE:
                title = "Saved Images";
                break;
        }

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        BitmapUtils.setUpToolbar(this, toolbar, title, true);

        initializeView();
        // A null set, meaning nothing is stored, gives an empty list; otherwise the set is copied
        // into a list.
        Set<String> storedStringSet = SharedPreferanceData.getStringSetFromSharedpreference(this,"imgfavlist");
        if(storedStringSet != null)
            favList = new ArrayList<String>(storedStringSet);
        else
            favList = new ArrayList<String>();

        // The pager shows the template adapter's list, so pages match the grid the user tapped in.
        if(TemplateActivity.templateAdapter != null && TemplateActivity.templateAdapter.list != null) {
            pagerAdapter = new FullScreenImageAdapter(TemplateActivity.templateAdapter.list);
            pager.setAdapter(pagerAdapter);

            // displaying selected image first
            pager.setCurrentItem(position);
        }

    }

    @Override
    public void onClick(View view) {
        // Same guard as onCreate: with no template list, every button does nothing.
        if (TemplateActivity.templateAdapter == null || TemplateActivity.templateAdapter.list == null) return;

        // The page index selects the element, which is cast to String; a list holding any other
        // type would throw ClassCastException here.
        String currentImage = (String) TemplateActivity.templateAdapter.list.get(pager.getCurrentItem());

        switch (view.getId()){
            case R.id.setAsStatus:
                BitmapUtils.SetStatusImagenew(currentImage, this);
                break;
            case R.id.save:
                // The permission check runs just before the save. A full-screen ad, with no
                // intent, follows every save tap.
                BitmapUtils.verifyStoragePermissions(this);
                BitmapUtils.SaveImage(currentImage, this);
                AdUtils.openOnAdDismiss(null);
                AdUtils.showFullAd(getApplicationContext(),null,getResources().getString(R.string.fb_full_adsUnitID));
                break;
            case R.id.share:
                BitmapUtils.shareImagenew(currentImage, this);
                break;
        }
    }
}
