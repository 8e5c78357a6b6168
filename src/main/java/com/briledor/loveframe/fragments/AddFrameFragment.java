/*
 * Shows a horizontal strip of frames described by UrlData items and forwards the tapped position
 * to a listener. setListener supplies the listener, a type string and the list, and must run
 * before onCreateView, which builds a FrameAdapter from them; with a null or empty list the strip
 * stays blank. Taps come back from FrameAdapter through onFrameClick and go to onAddFrame.
 */
package com.briledor.loveframe.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.adapters.FrameAdapter;
import com.briledor.loveframe.interfaces.FrameAddAdapterListener;
import com.briledor.loveframe.interfaces.FrameFragmentListener;
import com.briledor.loveframe.model.UrlData;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.SpacesItemDecoration;

import java.util.ArrayList;

public class AddFrameFragment extends Fragment implements FrameAddAdapterListener {

    private RecyclerView recycler_view;
    private FrameAdapter mAdapter;
    private FragmentActivity activity;
    private LayoutInflater mInflater;
    private FrameFragmentListener listener;
    private ArrayList<UrlData> list;
    private String type;

    public AddFrameFragment() {

    }


    /**
     * References are stored as given; only onCreateView reads list and type, so a later call does
     * not change an existing strip.
     */
    public void setListener(FrameFragmentListener listener, String type, ArrayList<UrlData> list) {
        this.listener = listener;
        this.type = type;
        this.list = list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Captured on each start, when the fragment is attached to its activity.
        activity = getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        this.mInflater = inflater;
        View view = mInflater.inflate(R.layout.fragment_add_frame, container, false);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycler_view.setLayoutManager(mLayoutManager1);
        recycler_view.setItemAnimator(new DefaultItemAnimator());

        // Item gap of 8 dp converted to pixels, e.g. 8 px at density 1.0 or 21 px at density 2.625
        // after the cast truncates.
        int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        recycler_view.addItemDecoration(new SpacesItemDecoration(spacingInPixels));

        if (list != null && list.size() > 0) {

            mAdapter = new FrameAdapter(list, this, getActivity(), type);
            recycler_view.setAdapter(mAdapter);

        }

        return view;
    }

    @Override
    public void onFrameClick(int pos) {
        // Requires a listener from setListener; the position is passed on unchanged.
        listener.onAddFrame(pos);
    }
}
