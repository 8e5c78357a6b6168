/*
 * Supplies a ViewPager with one page per string in qtsList, each inflated from mpager_item with
 * the string shown in tv_qts. instantiateItem builds and attaches the page and returns the view
 * itself as its key, which isViewFromObject compares by identity and destroyItem removes from the
 * container.
 */
package com.briledor.loveframe.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.briledor.loveframe.singleloveframes.R;

import java.util.ArrayList;

public class mPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Both public view fields are reassigned on every instantiateItem call, so they hold the views
     * of the last page built, not necessarily the visible one.
     */
    public TextView tv_qts;
    public RelativeLayout layout;
    ArrayList<String> qtsList;


    public mPagerAdapter(Context context, ArrayList<String> qtsListAdpte) {
        this.context = context;
        this.qtsList = qtsListAdpte;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return qtsList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View itemView = inflater.inflate(R.layout.mpager_item,
                container, false);

        layout = itemView.findViewById(R.id.rl_Layout);
        tv_qts = itemView.findViewById(R.id.tv_qts);
        tv_qts.setText(qtsList.get(position));


        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces all pages to be rebuilt on notifyDataSetChanged, which picks up changed text.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
