/*
 * Shows a list that mixes image entries and ad slots. String entries are image paths or urls shown
 * in template_row, and any other object becomes an ad row built from native_ad_container with
 * AdViewHolder. getItemViewType decides the kind with instanceof, and both onCreateViewHolder and
 * onBindViewHolder follow that choice. Tapping an image sends its index to ImagePreviewActivity
 * through the ad library.
 */
package com.briledor.loveframe.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.briledor.loveframe.activity.ImagePreviewActivity;
import com.briledor.loveframe.singleloveframes.R;
import com.rythm.adslib.AdUtils;

import java.util.ArrayList;

public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Object> list;
    /**
     * View type ids: 0 for image rows and 1 for ad rows. Only equality with itemviewType is
     * tested, so any other type is treated as an ad.
     */
    private int itemviewType = 0;
    private int adsViewType = 1;

    public TemplateAdapter(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == itemviewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_row, parent, false);
            viewHolder = new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_container, parent, false);
            viewHolder = new AdViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad rows are skipped here, and this adapter does not bind them.
        if (getItemViewType(position) == itemviewType) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            Glide.with(viewHolder.img.getContext())
                    .load((String) list.get(position))
                    .apply(RequestOptions.placeholderOf(R.drawable.loading).centerCrop())
                    .into(viewHolder.img);

            viewHolder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position counts ad entries too: in [image, image, ad, image], tapping
                    // the last image sends 3.
                    Intent intent = new Intent(v.getContext(), ImagePreviewActivity.class).putExtra("position", position);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AdUtils.openOnAdDismiss(intent);
                    AdUtils.showFullAd(v.getContext(), intent, v.getContext().getResources().getString(R.string.fb_full_adsUnitID));
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is not a String, so it also becomes an ad row.
        if (list.get(position) instanceof String) {
            return itemviewType;
        } else {
            return adsViewType;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
        }
    }
}
