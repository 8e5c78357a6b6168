/*
 * Reuses FrameAdapter with the tag "P". A tap starts the portrait frame editor and passes the
 * tapped index as the "position" extra; FrameListTest expects index 7 to arrive as position 7.
 */
package com.briledor.loveframe.adapters;

import android.content.Intent;

import com.briledor.loveframe.activity.EffectOnPhotoFramePortraitActivity;
import com.briledor.loveframe.activity.PhotoFramePortraitActivity;
import com.briledor.loveframe.interfaces.FrameAddAdapterListener;
import com.briledor.loveframe.model.UrlData;

import java.util.ArrayList;

// Portrait frame grid: a tap opens the editor on that frame
public class FramePotraitAdapter extends FrameAdapter {

    public FramePotraitAdapter(ArrayList<UrlData> frameList, final PhotoFramePortraitActivity activity) {
        super(frameList, new FrameAddAdapterListener() {
            @Override
            public void onFrameClick(int pos) {
                Intent intent = new Intent(activity, EffectOnPhotoFramePortraitActivity.class);
                // The editor opens on this frame index, and tests read it back with
                // getIntExtra("position", -1).
                intent.putExtra("position", pos);
                activity.startActivity(intent);
            }
        }, activity, "P");
    }
}
