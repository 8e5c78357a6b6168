/*
 * Pages through images in a ViewPager, creating one ImageView per page and loading the page's
 * String path or url into it with Glide. Pages are added to and removed from the container
 * directly. Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
 */
package com.briledor.loveframe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.briledor.loveframe.singleloveframes.R;

import java.util.ArrayList;

public class FullScreenImageAdapter extends PagerAdapter {

    private ArrayList<Object> list;
    /**
     * Static, and overwritten by each instantiateItem call, so it refers to the page view created
     * most recently, across all instances.
     */
    public static ImageView imageView;

    public FullScreenImageAdapter(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int pos) {
        imageView = new ImageView(parent.getContext());

        // Entries must be Strings; any other object throws ClassCastException here.
        String image = (String)list.get(pos);

        Glide.with(parent.getContext()).load(image).apply(RequestOptions.placeholderOf(R.drawable.loading)).into(imageView);

        parent.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
