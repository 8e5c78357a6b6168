/*
 * Displays sticker images given as drawable resource ids in the frame_item layout and forwards
 * taps to FrameAddAdapterListener. Each bind asks Glide to load the id into the row's ImageView,
 * with the loading placeholder shown meanwhile. It also sets a fresh click listener, replacing the
 * one left on a recycled holder.
 */
package com.briledor.loveframe.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.briledor.loveframe.interfaces.FrameAddAdapterListener;
import com.briledor.loveframe.singleloveframes.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.MyViewHolder> {

    /**
     * The constructor swaps this empty list for the caller's own list, whose size is the row
     * count.
     */
    private ArrayList<Integer> stickerList = new ArrayList<>();
    private Context context;
    private FrameAddAdapterListener listener;

    public StickerAdapter(ArrayList<Integer> stickerList, Context context, FrameAddAdapterListener listener) {
        this.stickerList = stickerList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public StickerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frame_item, parent, false);

        return new StickerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(context).load(stickerList.get(position)).apply(new RequestOptions().placeholder(R.drawable.loding)).into(holder.frame);

        holder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at tap time, so it tracks moves in stickerList; it
                // is RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.onFrameClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickerList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView frame;

        public MyViewHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.frame);
        }
    }
}
