/*
 * Builds a styling panel for text held by AddFontColorActivity, with two color sliders for text
 * color and shadow color and two plain sliders for text size and shadow offset. onCreateView
 * inflates and wires all four controls, and each change is written straight into the activity's
 * static tv_data. The size slider also resizes the fragment's own textView, which comes from the
 * constructor or, when none was passed, from the activity's textView field. The shadow color and
 * shadow offset listeners both rewrite tv_data's shadow layer, each keeping the part the other one
 * set.
 */
package com.briledor.loveframe.fragments;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briledor.loveframe.activity.AddFontColorActivity;
import com.briledor.loveframe.singleloveframes.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class SetTextColorForGrtTextFragment extends Fragment{
    private ColorSeekBar mColorSeekBar, mShadowSeekbar;
    private SeekBar seekBar_textSize, seekBar_shadow;
    /**
     * Second target of the text size slider. It stays null after the no-argument constructor until
     * onCreateView fills it in.
     */
    private TextView textView;


    public SetTextColorForGrtTextFragment(TextView textView){
        this.textView = textView;
    }

    /**
     * Android uses this public no-argument constructor when it recreates the fragment, so textView
     * is then resolved in onCreateView.
     */
    public SetTextColorForGrtTextFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host activity is not an AddFontColorActivity.
        if (textView == null) {
            textView = ((AddFontColorActivity) getActivity()).textView;
        }
        View view = inflater.inflate(R.layout.fragment_set_text_color, container, false);
        mColorSeekBar = view.findViewById(R.id.colorSlider);
        mShadowSeekbar = view.findViewById(R.id.shadowSlider);

        mShadowSeekbar.setThumbHeight(20);

        seekBar_textSize = view.findViewById(R.id.seekBar_textSize);
        seekBar_shadow = view.findViewById(R.id.seekBar_shadow);

        // Shadow offset runs from 0 to 25 pixels and text size from 0 to 40 sp.
        seekBar_shadow.setMax(25);
        seekBar_textSize.setMax(40);
        // This runs before any listener is attached, so it only moves the thumb to 10 and does not
        // resize either TextView.
        seekBar_textSize.setProgress(10);

        mColorSeekBar.setColorSeeds(R.array.text_colors);
        mShadowSeekbar.setColorSeeds(R.array.text_colors);

        mColorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int i, int i1, int newcolor) {
                // The callback arguments are ignored and the color is read back from the slider
                // itself.
                AddFontColorActivity.tv_data.setTextColor(mColorSeekBar.getColor());
            }
        });

        mShadowSeekbar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int i, int i1, int i2) {
                // Only the shadow color changes here: the radius stays 10 and dx and dy are read
                // back from tv_data, so the offset from seekBar_shadow is kept.
                AddFontColorActivity.tv_data.setShadowLayer(10, AddFontColorActivity.tv_data.getShadowDx(), AddFontColorActivity.tv_data.getShadowDy(), mShadowSeekbar.getColor());
            }
        });

        seekBar_textSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress is used directly as sp, so progress 10 gives 10 sp and progress 0 gives
                // 0 sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress);
                AddFontColorActivity.tv_data.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekBar_shadow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress sets both dx and dy. For example, progress 5 puts the shadow 5 pixels
                // right and 5 pixels down, with radius 10 and the shadow slider's current color.
                AddFontColorActivity.tv_data.setShadowLayer(10, progress, progress, mShadowSeekbar.getColor());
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
