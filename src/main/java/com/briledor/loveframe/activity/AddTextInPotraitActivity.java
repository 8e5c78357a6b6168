/*
 * Lets the user type text, style it through a Colors tab and a Fonts tab, and place it as a
 * movable holder on a portrait frame or greeting screen. A TextWatcher mirrors every edit into the
 * preview tv_data. The done button copies the preview's text, style and line count onto a holder
 * from addNewTextView and adds it to the container named by the "caller" extra. The holder's
 * cancel button later takes it off that container, choosing the container by the same caller
 * value.
 */
package com.briledor.loveframe.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.myandroid.views.MultiTouchListener;
import com.briledor.loveframe.fragments.SetTextColorFragmentPotrait;
import com.briledor.loveframe.fragments.SetTextFontFragment;
import com.briledor.loveframe.singleloveframes.R;
import com.rythm.adslib.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddTextInPotraitActivity extends BaseActivity {

    // Tab Layout
    private TabLayout tabLayout;
    // View Pager
    private ViewPager viewPager;
    // MultiToouch Listener
    private MultiTouchListener listener;
    // Set Text Color Fragment
    private SetTextColorFragmentPotrait setTextColorFragment;
    // Set Text Font Fragment
    private SetTextFontFragment setTextFontFragment;
    // Edit Text
    private EditText et_data;
    // ColorDoneBtn
    private ImageView color_dn, imageView;
    /**
     * The inflated holder; it stays in the caller's container after this activity finishes.
     */
    private View view;
    public TextView textView;
    /**
     * Static, so it can be reached by class name; each onCreate rebinds it to the newest layout.
     */
    public static TextView tv_data;
    /**
     * caller is the intent extra, which is matched against two names.
     */
    private String data,caller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text_potrait);

        caller=getIntent().getStringExtra("caller");

        // To move TextView around ImageView
        listener = new MultiTouchListener();
        // Must be set before addNewTextView, which attaches this listener to the holder.
        listener.minimumScale = 0.0f;
        // For Adding TextView on ImageView
        addNewTextView();
        // TextView
        tv_data = findViewById(R.id.tv_data);
        // Lets long preview text scroll within its bounds.
        tv_data.setMovementMethod(new ScrollingMovementMethod());
        // Edit Text
        et_data = findViewById(R.id.et_data);
        // ColorDoneBtn Btn
        color_dn = findViewById(R.id.color_dn);
        // View Pager
        viewPager = findViewById(R.id.viewpager);
        // Tab Layout
        tabLayout = findViewById(R.id.tabs);
        // Tabs come from the adapter that setupViewPager installs below.
        tabLayout.setupWithViewPager(viewPager);
        // Set textColors based on Colors xml
        tabLayout.setTabTextColors(getResources().getColor(R.color.tab_normal), getResources().getColor(R.color.tab_selected));
        // Set Text Color Fragment
        setTextColorFragment = new SetTextColorFragmentPotrait(textView);
        // Set Text Font Fragment
        setTextFontFragment = new SetTextFontFragment();
        // Setup View Pager
        setupViewPager(viewPager);

        // Mirror typed text into the preview
        et_data.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the preview tracks the field live, and it becomes empty
                // when everything is deleted. After any change the preview no longer reads
                // "Preview" unless that word is typed.
                tv_data.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // ColorDoneBtn button
        color_dn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact, case-sensitive text "Preview" counts as no input; empty text
                // still passes and is placed.
                if (!tv_data.getText().toString().equals("Preview")) {
                    if (textView != null) {
                        textView.setText(tv_data.getText().toString());
                        textView.setTextColor(tv_data.getCurrentTextColor());
                        textView.setTypeface(tv_data.getTypeface());
                        // Fixes the holder to the preview's wrapped line count; getLineCount
                        // returns 0 while the preview has no layout.
                        textView.setLines(tv_data.getLineCount());
                        textView.setShadowLayer(tv_data.getShadowRadius(),
                                tv_data.getShadowDx(), tv_data.getShadowDy(), tv_data.getCurrentTextColor());
                        // This replaces the shadow set just above, so the holder keeps the
                        // preview's shadow colour.
                        textView.setShadowLayer(tv_data.getShadowRadius(),
                                tv_data.getShadowDx(), tv_data.getShadowDy(), tv_data.getShadowColor());

                        // These are independent ifs on distinct names, so at most one runs; an
                        // unmatched caller value leaves the styled holder unattached.
                        if (caller.equalsIgnoreCase("addFramesPotrait")){
                            EffectOnPhotoFramePortraitActivity.image_container.addView(view);
                            EffectOnPhotoFramePortraitActivity.arrayListtext.add(imageView);
                        }

                        if (caller.equalsIgnoreCase("loveGrntsPotrait")){
                            EffectOnLoveGreetingsPortraitActivity.image_container.addView(view);
                            EffectOnLoveGreetingsPortraitActivity.arrayListtext.add(imageView);
                        }

                        // Pixels are compared against a fallback given in sp: 9 px becomes 15 sp,
                        // which is 30 px at density 2 with the default font scale.
                        if (textView.getTextSize() < 10) {
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                        }
                    }
                }
                // Closes the screen whether or not anything was placed.
                finish();
            }
        });
    }

    // For Viewpager setup
    private void setupViewPager(ViewPager viewPager) {
        // For Fragment getting
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Insertion order makes COLORS position 0 and FONTS position 1.
        adapter.addFragment(setTextColorFragment, "COLORS");
        adapter.addFragment(setTextFontFragment, "FONTS");
        viewPager.setAdapter(adapter);
    }

    // Adding New TextView
    private void addNewTextView() {
        // Inflated with no parent, so the root's layout_ attributes are not applied until a
        // container adds the holder.
        view = getLayoutInflater().inflate(R.layout.layout_for_text, null);
        textView = view.findViewById(R.id.txt);
        imageView = view.findViewById(R.id.cancel_btn);
        view.setOnTouchListener(listener);
        // Remove Txt from ImageView
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The parameter view shadows the field, hence AddTextInPotraitActivity.this.view.
                // This runs after the activity has finished, from the caller's canvas.
                if (caller.equalsIgnoreCase("addFramesPotrait")){
                    EffectOnPhotoFramePortraitActivity.image_container.removeView(AddTextInPotraitActivity.this.view);
                    EffectOnPhotoFramePortraitActivity.arrayListtext.remove(imageView);
                }

                if (caller.equalsIgnoreCase("loveGrntsPotrait")){
                    EffectOnLoveGreetingsPortraitActivity.image_container.removeView(AddTextInPotraitActivity.this.view);
                    EffectOnLoveGreetingsPortraitActivity.arrayListtext.remove(imageView);
                }
            }
        });
    }


    /**
     * Parallel fragment and title lists, kept aligned because addFragment appends to both
     * together, so one index serves getItem and getPageTitle.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

}
