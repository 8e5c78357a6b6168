/*
 * Loads quotes from the URL given in the "qtsUrl" extra and shows them one per row. The JSON form
 * is {"quotes":[...]}, and its strings fill the static qtsList that QuitesPreviewActivity pages
 * through.
 */
package com.briledor.loveframe.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.briledor.loveframe.adapters.QAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuotesActivity extends BaseListActivity {

    public static ArrayList<String> qtsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qtsList = new ArrayList<>();
        setUpList(new LinearLayoutManager(this), new QAdapter(qtsList, this));
        load(getIntent().getStringExtra("qtsUrl"));
    }

    @Override
    protected void onLoaded(String body) throws Exception {
        // The array is parsed before the list is cleared, so a malformed body leaves the old
        // quotes in place.
        JSONArray quotes = new JSONObject(body).getJSONArray("quotes");
        qtsList.clear();
        for (int i = 0; i < quotes.length(); i++) {
            qtsList.add(quotes.getString(i));
        }
    }
}
