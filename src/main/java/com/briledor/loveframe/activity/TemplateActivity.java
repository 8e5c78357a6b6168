/*
 * Grid of templates loaded from the "gifUrl" or "imageUrl" extra, picked by HomeActivity.type. The
 * raw download links go straight into the static adapter's list, not into UrlData rows.
 */
package com.briledor.loveframe.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.briledor.loveframe.adapters.TemplateAdapter;

import java.util.ArrayList;

public class TemplateActivity extends BaseListActivity {

    public static TemplateAdapter templateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        templateAdapter = new TemplateAdapter(new ArrayList<Object>());
        setUpList(new GridLayoutManager(this, 2), templateAdapter);
        // Only SERVERGIF selects "gifUrl"; every other type uses "imageUrl".
        load(getIntent().getStringExtra(HomeActivity.type == HomeActivity.SERVERGIF ? "gifUrl" : "imageUrl"));
    }

    @Override
    protected void onLoaded(String body) throws Exception {
        templateAdapter.list.clear();
        // Clears and then adds the link strings from the folder listing.
        templateAdapter.list.addAll(links(body));
    }
}
