/*
 * Lists landscape greeting frames in a two-column grid, filled from the server folder listing
 * through BaseListActivity. A tap opens EffectOnLoveGreetingsLandscapeActivity with the index, and
 * that screen reads the same static lgllist.
 */
package com.briledor.loveframe.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.briledor.loveframe.adapters.FrameAdapter;
import com.briledor.loveframe.interfaces.FrameAddAdapterListener;
import com.briledor.loveframe.model.UrlData;

import java.util.ArrayList;

public class LoveGreetingsLandscapeActivity extends BaseListActivity implements FrameAddAdapterListener {

    /**
     * Recreated on each onCreate; the editor reads its entries by index.
     */
    public static ArrayList<UrlData> lgllist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lgllist = new ArrayList<>();
        setUpList(new GridLayoutManager(this, 2), new FrameAdapter(lgllist, this, this, "L"));
        load("http://files.example/greetings/landscape.txt");
    }

    @Override
    protected void onLoaded(String body) throws Exception {
        setUrls(lgllist, links(body));
    }

    @Override
    public void onFrameClick(int pos) {
        // The extra name matches the "selectedPosition" the editor reads.
        startActivity(new Intent(this, EffectOnLoveGreetingsLandscapeActivity.class).putExtra("selectedPosition", pos));
    }
}
