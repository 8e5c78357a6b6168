/*
 * Lets the user set the text color and the shadow color and offset of the tv_data TextView in
 * either curvy text activity. callerName picks which activity's static tv_data receives each
 * change; the three controls are independent listeners that each write to that view directly. The
 * two-argument constructor passes the name in, and when the fragment is built with no arguments,
 * as the framework does on recreation, the host activity's simple class name is used instead.
 */
package com.briledor.loveframe.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briledor.loveframe.activity.CurvyTextLandscapeActivity;
import com.briledor.loveframe.activity.CurvyTextPotraitActivity;
import com.briledor.loveframe.singleloveframes.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * The ValidFragment lint check is suppressed because of the constructor with arguments; those
 * arguments are lost if the framework recreates the fragment through the empty constructor.
 */
@SuppressLint("ValidFragment")
public class CurvyColorFragmentLandscape extends Fragment {

    private String callerName;
    private ColorSeekBar mColorSeekBar;
    private ColorSeekBar mShadowSeekbar;
    private TextView textView;
    private  SeekBar seekBar_shadow;

    public CurvyColorFragmentLandscape(String callerName, TextView tv) {
        this.textView = tv;
        this.callerName = callerName;
    }

    public CurvyColorFragmentLandscape() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (callerName == null) {
            callerName = getActivity().getClass().getSimpleName();
        }
        View view = inflater.inflate(R.layout.fragment_set_curvy_color, container, false);

        mColorSeekBar =  (ColorSeekBar) view.findViewById(R.id.colorSlider);
        mShadowSeekbar=view.findViewById(R.id.shadowSlider);
        mShadowSeekbar.setThumbHeight(20);
        seekBar_shadow=view.findViewById(R.id.seekBar_shadow);
        // Offsets range from 0 to 25 pixels and the same value is used for x and y, e.g. progress
        // 6 draws the shadow 6 px right and 6 px down.
        seekBar_shadow.setMax(25);

        // Both sliders draw their colors from the same text_colors array.
        mColorSeekBar.setColorSeeds(R.array.text_colors);
        mShadowSeekbar.setColorSeeds(R.array.text_colors);
        mColorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int i, int i1, int i2) {

                // Names are compared ignoring case, and any caller other than the two curvy text
                // activities makes this listener do nothing.
                if (callerName.equalsIgnoreCase("CurvyTextPotraitActivity")) {
                    CurvyTextPotraitActivity.tv_data.setTextColor(mColorSeekBar.getColor());


                } else if (callerName.equalsIgnoreCase("CurvyTextLandscapeActivity")) {
                    CurvyTextLandscapeActivity.tv_data.setTextColor(mColorSeekBar.getColor());

                }

            }
        });


        mShadowSeekbar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int i, int i1, int i2) {
                if (callerName.equalsIgnoreCase("CurvyTextPotraitActivity")) {
                    // Radius stays 10 and the current offsets are read back, so only the shadow
                    // color changes.
                    CurvyTextPotraitActivity.tv_data.setShadowLayer(10, CurvyTextPotraitActivity.tv_data.getShadowDx(),
                            CurvyTextPotraitActivity.tv_data.getShadowDy(), mShadowSeekbar.getColor());

                } else if (callerName.equalsIgnoreCase("CurvyTextLandscapeActivity")) {
                    CurvyTextLandscapeActivity.tv_data.setShadowLayer(10, CurvyTextLandscapeActivity.tv_data.getShadowDx(),
                            CurvyTextLandscapeActivity.tv_data.getShadowDy(), mShadowSeekbar.getColor());

                }
            }
        });

        seekBar_shadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (callerName.equalsIgnoreCase("CurvyTextPotraitActivity")) {
                    // Offsets follow the progress while the color comes from the shadow slider, so
                    // the two shadow controls combine into one shadow layer.
                    CurvyTextPotraitActivity.tv_data.setShadowLayer(10, progress,
                            progress, mShadowSeekbar.getColor());

                } else if (callerName.equalsIgnoreCase("CurvyTextLandscapeActivity")) {
                    CurvyTextLandscapeActivity.tv_data.setShadowLayer(10, progress,
                            progress, mShadowSeekbar.getColor());

                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        return view;



    }
}
