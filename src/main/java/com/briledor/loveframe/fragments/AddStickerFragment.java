/*
 * Shows a horizontal strip of stickers and forwards the tapped position to a listener. The items
 * are the static stickerList of EffectOnPhotoFramePortraitActivity, read once in onCreateView; if
 * that list is null or empty at that moment, no adapter is attached and the strip stays blank even
 * if the list is filled later. StickerAdapter reports taps through onFrameClick, which calls
 * onSticker.
 */
package com.briledor.loveframe.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.activity.EffectOnPhotoFramePortraitActivity;
import com.briledor.loveframe.adapters.StickerAdapter;
import com.briledor.loveframe.interfaces.FrameAddAdapterListener;
import com.briledor.loveframe.interfaces.StickerFragmentListener;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.SpacesItemDecoration;

public class AddStickerFragment extends Fragment implements FrameAddAdapterListener {

    private RecyclerView recycler_view;
    private StickerAdapter adapter;
    private LayoutInflater mInflater;
    private StickerFragmentListener listener;

    public AddStickerFragment() {

    }


    /**
     * Only the listener is set here; the sticker data comes from the activity's static list.
     */
    public void setListener(StickerFragmentListener listener) {
        this.listener = listener;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        this.mInflater = inflater;
        View view = mInflater.inflate(R.layout.fragment_add_frame, container, false);
        recycler_view = view.findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycler_view.setLayoutManager(mLayoutManager1);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        // 8 dp as pixels, e.g. 12 px at density 1.5, for spacing between stickers.
        int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        recycler_view.addItemDecoration(new SpacesItemDecoration(spacingInPixels));


        if (EffectOnPhotoFramePortraitActivity.stickerList != null && EffectOnPhotoFramePortraitActivity.stickerList.size() > 0) {
            adapter = new StickerAdapter(EffectOnPhotoFramePortraitActivity.stickerList, getActivity(), this);
            recycler_view.setAdapter(adapter);
        }


        return view;
    }

    @Override
    public void onFrameClick(int pos) {
        // Requires setListener to have been called before the first tap.
        listener.onSticker(pos);
    }
}
