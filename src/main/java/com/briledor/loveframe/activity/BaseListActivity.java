/*
 * Base for the list screens: a subclass calls setUpList with its layout manager and adapter, then
 * load with a URL. Volley sends the reply to onResponse, which decodes the body and passes it to
 * the subclass's onLoaded to refill the list that the adapter shares. The adapter is then notified
 * and the progress dialog is closed. Any failure, from the network or from onLoaded, ends in
 * onErrorResponse, which shows a toast and closes the dialog. setUpList must come before load,
 * because onResponse reads the adapter from rv_potrait.
 */
package com.briledor.loveframe.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.briledor.loveframe.model.UrlData;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.AppController;
import com.briledor.loveframe.utility.CacheRequest;
import com.rythm.adslib.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// A screen showing one list in activity_photo_frame_portrait (back bar rl, RecyclerView rv_potrait),
// most often filled from a file of the server fetched through the cache.
public abstract class BaseListActivity extends BaseActivity implements Response.Listener<NetworkResponse>, Response.ErrorListener {

    protected RecyclerView rv_potrait;
    private ProgressDialog pDialog;

    /**
     * Must run before load, since onResponse needs rv_potrait's adapter; the rl bar works as a
     * back button.
     */
    protected void setUpList(RecyclerView.LayoutManager manager, RecyclerView.Adapter adapter) {
        setContentView(R.layout.activity_photo_frame_portrait);
        findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rv_potrait = findViewById(R.id.rv_potrait);
        rv_potrait.setLayoutManager(manager);
        rv_potrait.setAdapter(adapter);
    }

    // Fetches url; the body goes to onLoaded, then the list is redrawn
    protected void load(String url) {
        // The dialog is indeterminate and cannot be cancelled, so it stays until onResponse or
        // onErrorResponse dismisses it.
        pDialog = ProgressDialog.show(this, null, "Please wait.\nMay Take Few Second for First Time.", true, false);
        AppController.getInstance().addToRequestQueue(new CacheRequest(Request.Method.GET, url, this, this));
    }

    /**
     * Subclasses fill the list the adapter holds; anything thrown here becomes a ParseError toast.
     */
    protected void onLoaded(String body) throws Exception {
    }

    @Override
    public void onResponse(NetworkResponse response) {
        try {
            // The body is decoded with the charset from the response headers, or Volley's default
            // when the headers give none.
            onLoaded(new String(response.data, HttpHeaderParser.parseCharset(response.headers)));
            // Redraw happens only after onLoaded has refilled the shared list, and the dialog
            // closes last.
            rv_potrait.getAdapter().notifyDataSetChanged();
            pDialog.dismiss();
        } catch (Exception e) {
            onErrorResponse(new ParseError(e));
        }
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        // Any error other than the three types checked below, such as no connection, keeps this
        // default message.
        String message = "Cannot connect to Internet...Please check your connection!";
        if (e instanceof ServerError) {
            message = "The server could not be found. Please try again after some time!!";
        } else if (e instanceof ParseError) {
            message = "Parsing error! Please try again after some time!!";
        } else if (e instanceof TimeoutError) {
            message = "Connection TimeOut! Please check your internet connection.";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        pDialog.dismiss();
    }

    // The download links of a folder listing: response.folder_content.files[].links.normal_download
    protected static ArrayList<String> links(String json) throws JSONException {
        JSONArray files = new JSONObject(json).getJSONObject("response").getJSONObject("folder_content").getJSONArray("files");
        ArrayList<String> links = new ArrayList<>();
        for (int i = 0; i < files.length(); i++) {
            links.add(files.getJSONObject(i).getJSONObject("links").getString("normal_download"));
        }
        return links;
    }

    /**
     * Clears and refills in place, so an adapter built on the same list sees the new rows; every
     * row gets isAds false.
     */
    protected static void setUrls(ArrayList<UrlData> list, ArrayList<String> urls) {
        list.clear();
        for (String url : urls) {
            UrlData data = new UrlData();
            data.url = url;
            data.isAds = false;
            list.add(data);
        }
    }
}
