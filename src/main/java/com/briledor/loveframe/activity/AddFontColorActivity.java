/*
 * Styles a quote for one of four frame or greeting screens and places it on that screen's canvas.
 * onCreate inflates a movable text holder, sets up a Colors tab and a Fonts tab, and waits for the
 * done button. On click, the preview tv_data gives the holder its colour, typeface and shadow, and
 * the quote on the calling screen's pager becomes the holder's text. The holder then joins that
 * screen's image_container. The "caller" extra picks the screen, both here and later in the
 * holder's cancel button, which removes the holder again after this activity has closed.
 */
package com.briledor.loveframe.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.myandroid.views.MultiTouchListener;
import com.briledor.loveframe.fragments.SetTextColorForGrtTextFragment;
import com.briledor.loveframe.fragments.SetTextFontForGrtsTxtFragment;
import com.briledor.loveframe.singleloveframes.R;
import com.rythm.adslib.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddFontColorActivity extends BaseActivity {

    // Tab Layout
    private TabLayout tabLayout;
    // View Pager
    private ViewPager viewPager;
    // MultiToouch Listener
    private MultiTouchListener listener;
    // Set Text Color Fragment
    private SetTextColorForGrtTextFragment setTextColorFragment;
    // Set Text Font Fragment
    private SetTextFontForGrtsTxtFragment setTextFontFragment;
    // ColorDoneBtn
    private ImageView color_dn, imageView;
    /**
     * The holder inflated in addNewTextView; once added to the caller's container it stays there
     * after this activity finishes.
     */
    private View view;
    /**
     * The holder's text view; it is passed to the colour fragment and is styled when done is
     * clicked.
     */
    public TextView textView;
    /**
     * The intent extra "caller", compared case-insensitively against four fixed names; any other
     * value matches no branch.
     */
    private String caller;
    /**
     * Static, so it can be reached by class name from outside this instance; each onCreate points
     * it at the newest layout's view.
     */
    public static TextView tv_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_font_color);

        caller=getIntent().getStringExtra("caller");

        // To move TextView around ImageView
        listener = new MultiTouchListener();
        // Must be set before addNewTextView, which attaches this listener to the holder; creating
        // it afterwards would attach null.
        listener.minimumScale = 0.1f;
        // For Adding TextView on ImageView
        addNewTextView();
        // TextView
        tv_data = findViewById(R.id.tv_data);
        // ColorDoneBtn Btn
        color_dn = findViewById(R.id.color_dn);
        // View Pager
        viewPager = findViewById(R.id.viewpager);
        // Tab Layout
        tabLayout = findViewById(R.id.tabs);
        // Tabs are built from the pager's adapter, which setupViewPager installs below, with
        // titles taken from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Set textColors based on Colors xml
        tabLayout.setTabTextColors(getResources().getColor(R.color.tab_normal), getResources().getColor(R.color.tab_selected));
        // Set Text Color Fragment
        setTextColorFragment = new SetTextColorForGrtTextFragment(textView);
        // Set Text Font Fragment
        setTextFontFragment = new SetTextFontForGrtsTxtFragment();
        // Setup View Pager
        setupViewPager(viewPager);

        // ColorDoneBtn button
        color_dn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView != null) {
                    // Copies the preview's style as it stands at the moment of the click.
                    textView.setTextColor(tv_data.getCurrentTextColor());
                    textView.setTypeface(tv_data.getTypeface());
                    textView.setShadowLayer(tv_data.getShadowRadius(),
                            tv_data.getShadowDx(), tv_data.getShadowDy(), tv_data.getCurrentTextColor());
                    // This replaces the shadow set just above, so the holder ends with the
                    // preview's shadow colour, not its text colour.
                    textView.setShadowLayer(tv_data.getShadowRadius(),
                            tv_data.getShadowDx(), tv_data.getShadowDy(), tv_data.getShadowColor());
                    // getTextSize reports pixels while the fallback is in sp: a 9 px size becomes
                    // 15 sp, which is 30 px at density 2 with the default font scale.
                    if (textView.getTextSize() < 10) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                    }

                    // These are independent ifs on distinct names, so at most one runs, and each
                    // reads the caller's static qtsList, viewPager and image_container, which that
                    // screen must already have set. Example: with caller "loveGrtPotrait" and that
                    // screen's pager on page 3, the text is qtsList.get(3).
                    if (caller.equalsIgnoreCase("addFramesPotrait")){
                        textView.setText(EffectOnPhotoFramePortraitActivity.qtsList.get(EffectOnPhotoFramePortraitActivity.viewPager.getCurrentItem()));
                        EffectOnPhotoFramePortraitActivity.image_container.addView(view);
                        // The cancel button is recorded next to the holder; the cancel listener
                        // later removes this same object.
                        EffectOnPhotoFramePortraitActivity.arrayListtext.add(imageView);
                    }

                    if (caller.equalsIgnoreCase("addFramesLandscape")){
                        textView.setText(EffectOnPhotoFrameLandscapeActivity.qtsList.get(EffectOnPhotoFrameLandscapeActivity.viewPager.getCurrentItem()));
                        EffectOnPhotoFrameLandscapeActivity.image_container.addView(view);
                        EffectOnPhotoFrameLandscapeActivity.arrayListtext.add(imageView);
                    }

                    if (caller.equalsIgnoreCase("loveGrtPotrait")){
                        textView.setText(EffectOnLoveGreetingsPortraitActivity.qtsList.get(EffectOnLoveGreetingsPortraitActivity.viewPager.getCurrentItem()));
                        EffectOnLoveGreetingsPortraitActivity.image_container.addView(view);
                        EffectOnLoveGreetingsPortraitActivity.arrayListtext.add(imageView);
                    }

                    if (caller.equalsIgnoreCase("loveGrtLandscape")){
                        textView.setText(EffectOnLoveGreetingsLandscapeActivity.qtsList.get(EffectOnLoveGreetingsLandscapeActivity.viewPager.getCurrentItem()));
                        EffectOnLoveGreetingsLandscapeActivity.image_container.addView(view);
                        EffectOnLoveGreetingsLandscapeActivity.arrayListtext.add(imageView);
                    }

                }
                // Runs whether or not textView was set or a caller name matched.
                finish();
            }
        });
    }

    // For Viewpager setup
    private void setupViewPager(ViewPager viewPager) {
        // For Fragment getting
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Insertion order fixes the positions: 0 is COLORS and 1 is FONTS.
        adapter.addFragment(setTextColorFragment, "COLORS");
        adapter.addFragment(setTextFontFragment, "FONTS");
        viewPager.setAdapter(adapter);
    }

    // Adding New TextView
    private void addNewTextView() {
        // Inflated with no parent, so the layout root's layout_ attributes are not applied here;
        // the holder gets a parent only when the done click adds it.
        view = getLayoutInflater().inflate(R.layout.layout_for_text, null);
        textView = view.findViewById(R.id.txt);
        imageView = view.findViewById(R.id.cancel_btn);
        // Touches on the holder go to the listener created in onCreate.
        view.setOnTouchListener(listener);
        // Remove Txt from ImageView
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The parameter named view shadows the field, hence AddFontColorActivity.this.view
                // below. This runs from the caller's canvas after this activity has finished, and
                // uses the same caller value to find the container.
                if (caller.equalsIgnoreCase("addFramesPotrait")){
                    EffectOnPhotoFramePortraitActivity.image_container.removeView(AddFontColorActivity.this.view);
                    EffectOnPhotoFramePortraitActivity.arrayListtext.remove(imageView);
                }

                if (caller.equalsIgnoreCase("addFramesLandscape")){
                    EffectOnPhotoFrameLandscapeActivity.image_container.removeView(AddFontColorActivity.this.view);
                    EffectOnPhotoFrameLandscapeActivity.arrayListtext.remove(imageView);
                }

                if (caller.equalsIgnoreCase("loveGrtPotrait")){
                    EffectOnLoveGreetingsPortraitActivity.image_container.removeView(AddFontColorActivity.this.view);
                    EffectOnLoveGreetingsPortraitActivity.arrayListtext.remove(imageView);
                }

                if (caller.equalsIgnoreCase("loveGrtLandscape")){
                    EffectOnLoveGreetingsLandscapeActivity.image_container.removeView(AddFontColorActivity.this.view);
                    EffectOnLoveGreetingsLandscapeActivity.arrayListtext.remove(imageView);
                }

            }
        });
    }

    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so one index
     * gives a matching pair in getItem and getPageTitle.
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
            // The count equals the number of addFragment calls, which is two here.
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
