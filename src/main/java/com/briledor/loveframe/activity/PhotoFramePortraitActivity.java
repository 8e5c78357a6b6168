/*
 * Downloads a listing of portrait frame files with Volley and shows it in a three-column grid.
 * onCreate builds the views and a progress dialog, then starts one GET request. On success, the
 * response bytes are decoded and handed to parceJson, which refills the shared static pfplist with
 * one UrlData per listed file. On failure, a toast chosen by the Volley error type is shown. The
 * dialog is shown before the request and dismissed in both callbacks.
 */
package com.briledor.loveframe.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.briledor.loveframe.adapters.FramePotraitAdapter;
import com.briledor.loveframe.model.UrlData;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.AppController;
import com.briledor.loveframe.utility.CacheRequest;
import com.rythm.adslib.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotoFramePortraitActivity extends BaseActivity implements View.OnClickListener {

    private PhotoFramePortraitActivity mActivity;
    private ProgressDialog pDialog;
    /**
     * Public and static, so other classes can read the parsed frame links. findViewByIds replaces
     * it with a new empty list on each onCreate.
     */
    public static ArrayList<UrlData> pfplist;
    private RelativeLayout rl_back;
    private RecyclerView rv_potrait;

    /**
     * The body fetched from here must be JSON in the shape that parceJson reads.
     */
    private String url = "http://files.example/frames/portrait.txt";


    private FramePotraitAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame_portrait);
        mActivity = PhotoFramePortraitActivity.this;

        // Must run before makeStringRequest, which uses the pDialog, rv_potrait and pfplist
        // created here.
        findViewByIds();

        makeStringRequest();

    }

    private void findViewByIds() {
        pDialog = new ProgressDialog(mActivity);
        pDialog.setMessage("Please wait.\nMay Take Few Second for First Time.");
        // Not cancelable, so the user waits until one of the request callbacks dismisses it.
        pDialog.setCancelable(false);
        pfplist = new ArrayList<>();
        rl_back = (RelativeLayout) findViewById(R.id.rl);
        // The activity itself is the click listener; onClick turns a click on this view into back
        // navigation.
        rl_back.setOnClickListener(mActivity);
        rv_potrait = (RecyclerView) findViewById(R.id.rv_potrait);
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        rv_potrait.setLayoutManager(manager);
    }


    @Override
    public void onClick(View v) {
        // Only the back container R.id.rl is handled; clicks on any other id do nothing.
        switch (v.getId()) {
            case R.id.rl: {
                onBackPressed();
            }
        }
    }

    private void makeStringRequest() {
        pDialog.show();
        // GET request whose success listener receives the raw NetworkResponse instead of a string,
        // so the body is decoded here.
        CacheRequest cacheRequest = new CacheRequest(Request.Method.GET, url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            // The adapter is handed pfplist before parceJson refills that list
                            // from the response.
                            adapter = new FramePotraitAdapter(pfplist, mActivity);
                            rv_potrait.setAdapter(adapter);

                            // Bytes are decoded with the charset named in the response headers;
                            // Volley's parseCharset falls back to ISO-8859-1 when the headers name
                            // none.
                            parceJson(new String(response.data, HttpHeaderParser.parseCharset(response.headers)));
                            // Reached only if nothing above throws; parceJson catches its own
                            // exceptions.
                            pDialog.dismiss();

                        } catch (Exception ignored) {
                        }
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // The message depends on the error's Volley type. An error of any other type shows
                // no toast, but the dialog is still dismissed below.
                if (e instanceof NetworkError) {
                    Toast.makeText(mActivity, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else if (e instanceof ServerError) {
                    Toast.makeText(mActivity, "The server could not be found. Please try again after some time!!", Toast.LENGTH_SHORT).show();
                } else if (e instanceof AuthFailureError) {
                    Toast.makeText(mActivity, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else if (e instanceof ParseError) {
                    Toast.makeText(mActivity, "Parsing error! Please try again after some time!!", Toast.LENGTH_SHORT).show();
                } else if (e instanceof NoConnectionError) {
                    Toast.makeText(mActivity, "Cannot connect to Internet...Please check your connection!", Toast.LENGTH_SHORT).show();
                } else if (e instanceof TimeoutError) {
                    Toast.makeText(mActivity, "Connection TimeOut! Please check your internet connection.", Toast.LENGTH_SHORT).show();
                }
                pDialog.dismiss();
            }
        });

        // Volley delivers the callbacks above later, on the main thread.
        AppController.getInstance().addToRequestQueue(cacheRequest);
    }

    // Fills pfplist with the download links of the listed frame files
    private void parceJson(String json) {
        try {

            // Expected shape: response.folder_content.files is an array whose elements each hold
            // links.normal_download. A missing key throws here, before the clear below, so the
            // list keeps its earlier contents.
            JSONArray jData_name = new JSONObject(json).getJSONObject("response").getJSONObject("folder_content").getJSONArray("files");

            // The list is cleared only once the files array has been found.
            pfplist.clear();

            // For example, a files array of three entries yields three UrlData items in the same
            // order. If the third entry lacks links, the first two stay in the list and the loop
            // stops.
            for (int i = 0; i < jData_name.length(); i++) {


                String link = jData_name.getJSONObject(i).getJSONObject("links").getString("normal_download");


                UrlData data = new UrlData();

                data.url = link;
                // isAds is always false for the entries built here.
                data.isAds = false;
                pfplist.add(data);
            }
        } catch (Exception ig) {
        }
    }
}
