/*
 * Styles a line of text that an editor screen later draws along a finger path. Typing is mirrored
 * into the static tv_data preview. The COLORS page receives the preview and this class's simple
 * name, and FONTS is the second page. On Done, the "caller" extra picks which editor's static
 * cury_text and mPainttext receive the text and the preview's colour, typeface, size and shadow.
 * That editor's onResume then picks the text up. CurvyTextLandscapeActivity only swaps the layout.
 */
package com.briledor.loveframe.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.briledor.loveframe.fragments.CurvyColorFragmentLandscape;
import com.briledor.loveframe.fragments.SetTextFontFragment;
import com.briledor.loveframe.singleloveframes.R;
import com.rythm.adslib.BaseActivity;

// Styles the text an editor then draws along a finger line; CurvyTextLandscapeActivity is its landscape form
public class CurvyTextPotraitActivity extends BaseActivity {

    /**
     * Static and assigned in every onCreate of this class or its landscape subclass, so the screen
     * created last owns it.
     */
    public static TextView tv_data;
    /**
     * A subclass constructor overwrites this before onCreate reads it for setContentView.
     */
    protected int layout = R.layout.activity_add_text_potrait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        // Final so the Done listener can read it. With no extra it is null, no branch below
        // matches, and nothing is passed back.
        final String caller = getIntent().getStringExtra("caller");
        tv_data = findViewById(R.id.tv_data);
        EditText et_data = findViewById(R.id.et_data);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // Both pages are created once and returned by getItem; the colour page gets the simple
        // class name, which differs between portrait and landscape.
        final Fragment[] pages = {new CurvyColorFragmentLandscape(getClass().getSimpleName(), tv_data), new SetTextFontFragment()};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Any position other than 0 is titled FONTS.
                return position == 0 ? "COLORS" : "FONTS";
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        // Mirror typed text into the preview
        et_data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_data.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.color_dn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = tv_data.getText().toString();
                // If the preview still reads exactly "Preview", nothing is handed back and the
                // screen just closes.
                if (!text.equals("Preview")) {
                    Paint paint = null;
                    // Each editor passes its own class name as "caller", as
                    // EffectOnLoveGreetingsLandscapeActivity does when it opens the landscape
                    // form.
                    if ("EffectOnPhotoFramePortraitActivity".equals(caller)) {
                        EffectOnPhotoFramePortraitActivity.cury_text = text;
                        paint = EffectOnPhotoFramePortraitActivity.mPainttext;
                    } else if ("EffectOnLoveGreetingsPortraitActivity".equals(caller)) {
                        EffectOnLoveGreetingsPortraitActivity.cury_text = text;
                        paint = EffectOnLoveGreetingsPortraitActivity.mPainttext;
                    } else if ("EffectOnPhotoFrameLandscapeActivity".equals(caller)) {
                        EffectOnPhotoFrameLandscapeActivity.cury_text = text;
                        paint = EffectOnPhotoFrameLandscapeActivity.mPainttext;
                    } else if ("EffectOnLoveGreetingsLandscapeActivity".equals(caller)) {
                        EffectOnLoveGreetingsLandscapeActivity.cury_text = text;
                        paint = EffectOnLoveGreetingsLandscapeActivity.mPainttext;
                    }
                    // Copies the preview's full style into the editor's text paint, which its
                    // DrawingView receives in curyTextSetup.
                    if (paint != null) {
                        paint.setColor(tv_data.getCurrentTextColor());
                        paint.setTypeface(tv_data.getTypeface());
                        paint.setTextSize(tv_data.getTextSize());
                        paint.setShadowLayer(tv_data.getShadowRadius(), tv_data.getShadowDx(),
                                tv_data.getShadowDy(), tv_data.getShadowColor());
                    }
                }
                // Finishes whether or not text was handed back.
                finish();
            }
        });
    }
}
