/*
 * Lists portrait greeting frames in a three-column grid, filled from the server folder listing. A
 * tap opens EffectOnLoveGreetingsPortraitActivity with the tapped index under "selectedPosition".
 */
package com.briledor.loveframe.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.briledor.loveframe.adapters.FrameAdapter;
import com.briledor.loveframe.interfaces.FrameAddAdapterListener;
import com.briledor.loveframe.model.UrlData;

import java.util.ArrayList;

public class LoveGreetingsPortraitActivity extends BaseListActivity implements FrameAddAdapterListener {

    /**
     * Static and recreated in each onCreate, so the rows fetched last are the ones in use.
     */
    public static ArrayList<UrlData> lgplist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lgplist = new ArrayList<>();
        // "P" is passed to FrameAdapter, where the landscape lists pass "L".
        setUpList(new GridLayoutManager(this, 3), new FrameAdapter(lgplist, this, this, "P"));
        load("http://files.example/greetings/portrait.txt");
    }

    @Override
    protected void onLoaded(String body) throws Exception {
        setUrls(lgplist, links(body));
    }

    @Override
    public void onFrameClick(int pos) {
        startActivity(new Intent(this, EffectOnLoveGreetingsPortraitActivity.class).putExtra("selectedPosition", pos));
    }
}
