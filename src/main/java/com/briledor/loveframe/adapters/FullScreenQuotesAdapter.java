/*
 * Supplies one QuotesFragment per quote string to a ViewPager and lets callers reach the text
 * layout inside a page's fragment. Fragments are found in the FragmentManager by the tag
 * FragmentPagerAdapter gives them.
 */
package com.briledor.loveframe.adapters;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.briledor.loveframe.fragments.QuotesFragment;
import com.briledor.loveframe.singleloveframes.R;

import java.util.ArrayList;

public class FullScreenQuotesAdapter extends FragmentPagerAdapter {

    FragmentManager fragmentManager;
    private ArrayList<String> list;
    public static View view;

    public FullScreenQuotesAdapter(FragmentManager fragmentManager, ArrayList<String> list) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return QuotesFragment.getNewInstance(list.get(position));
    }

    public LinearLayout getLayoutView(ViewPager v, int i) {
        // Rebuilds the tag FragmentPagerAdapter assigns: for a pager with id 42 and page 3 it is
        // "android:switcher:42:3". The page must already be instantiated with its view created, or
        // f or view is null.
        String name = "android:switcher:" + v.getId() + ":" + i;
        Fragment f = fragmentManager.findFragmentByTag(name);
        View view = f.getView();
        LinearLayout linearLayout = view.findViewById(R.id.textlayout);
        return linearLayout;
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager treat every page as changed when notifyDataSetChanged is called.
        return POSITION_NONE;
    }

}
