/*
 * Fills a vertical RecyclerView with the fonts from BitmapUtils.addFontList(), rendered by a
 * FontAdapter that also receives the host activity.
 */
package com.briledor.loveframe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.adapters.FontAdapter;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.BitmapUtils;

public class SetTextFontFragment extends Fragment {
    private RecyclerView rv_font;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_text_font, container, false);
        rv_font = (RecyclerView) view.findViewById(R.id.rv_font);
        // A LinearLayoutManager built from the context alone uses vertical orientation.
        rv_font.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With a null or empty list no adapter is set and the list stays blank. The font list is
        // requested anew for each test and again when the adapter is built.
        if(BitmapUtils.addFontList() != null && BitmapUtils.addFontList().size() > 0){
            FontAdapter fontAdapter = new FontAdapter(BitmapUtils.addFontList(), getActivity());
            rv_font.setAdapter(fontAdapter);
        }


        return view;
    }
}
