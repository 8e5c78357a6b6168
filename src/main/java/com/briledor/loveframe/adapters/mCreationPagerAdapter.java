/*
 * Supplies a ViewPager with one page per string in the list, each inflated from pager_item with
 * Glide loading that string's image into gal_img. The pager calls instantiateItem to build and
 * attach a page, uses the returned view itself as the page key in isViewFromObject, and detaches
 * that view in destroyItem.
 */
package com.briledor.loveframe.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.briledor.loveframe.singleloveframes.R;

import java.util.ArrayList;

public class mCreationPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Overwritten by each instantiateItem call, so it refers to the most recently built page,
     * which may be an off-screen neighbour rather than the page on screen.
     */
    public FrameLayout layout;
    private ImageView image;
    private ArrayList<String> list;

    public mCreationPagerAdapter(Context context, ArrayList<String> mlist) {
        this.context = context;
        this.list = mlist;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.pager_item,
                container, false);

        layout = itemView.findViewById(R.id.framLayout);
        image = itemView.findViewById(R.id.gal_img);

        Glide.with(context).load(list.get(position)).into(image);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
        // edits to the list held by this adapter show up.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
