/*
 * Shows the user's saved images in a three-column grid. The list is read from storage in onCreate,
 * and load is never called, so no progress dialog or network request is involved. A tap opens
 * CreationItemViewActivity with the index under "position".
 */
package com.briledor.loveframe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.briledor.loveframe.adapters.FrameAdapter;
import com.briledor.loveframe.interfaces.FrameAddAdapterListener;
import com.briledor.loveframe.model.UrlData;
import com.briledor.loveframe.singleloveframes.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class MyCreationActivity extends BaseListActivity implements FrameAddAdapterListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<UrlData> list = new ArrayList<>();
        // Rows are filled before the adapter is built, so no redraw call is needed.
        setUrls(list, getAllCreatedVideos(this));
        setUpList(new GridLayoutManager(this, 3), new FrameAdapter(list, this, this, "P"));
    }

    // The images FinalActivity's Download saved in <external storage>/<app_name>/
    public static ArrayList<String> getAllCreatedVideos(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null when the folder does not exist or cannot be read, and that gives
        // an empty list.
        File[] files = new File(Environment.getExternalStorageDirectory(),
                context.getString(R.string.app_name)).listFiles();
        if (files != null) {
            // File sorts by path name, so the order is alphabetical, not by date; subfolders are
            // skipped below.
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    @Override
    public void onFrameClick(int pos) {
        startActivity(new Intent(this, CreationItemViewActivity.class).putExtra("position", pos));
    }
}
