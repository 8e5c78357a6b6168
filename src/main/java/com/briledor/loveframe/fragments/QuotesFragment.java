/*
 * Shows one quote: getNewInstance stores the text in the fragment's arguments under "quotes",
 * which are kept when the framework recreates the fragment, and onCreateView puts it in the
 * TextView.
 */
package com.briledor.loveframe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briledor.loveframe.singleloveframes.R;

public class QuotesFragment extends Fragment {


    public QuotesFragment() {

    }

    public static QuotesFragment getNewInstance(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("quotes", text);
        QuotesFragment quotesFragment = new QuotesFragment();
        quotesFragment.setArguments(bundle);
        return quotesFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Requires a non-null container, whose context is used to inflate the layout.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.textlayout, container, false);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        // Requires creation through getNewInstance; the bare constructor leaves no arguments to
        // read.
        Bundle bundle = getArguments();
        textView.setText(bundle.getString("quotes"));


        return view;


    }
}
