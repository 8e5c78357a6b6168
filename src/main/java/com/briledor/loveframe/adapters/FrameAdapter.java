/*
 * Shows downloadable frames, each a UrlData whose url field Glide loads, in a portrait or
 * landscape item layout. The type string picks the layout: "P" or "L", in any case. Taps are
 * forwarded to FrameAddAdapterListener with the row index, so the listener can look up the same
 * UrlData in its list.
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
import com.briledor.loveframe.model.UrlData;
import com.briledor.loveframe.singleloveframes.R;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.MyViewHolder> {

    private ArrayList<UrlData> frameList = new ArrayList<>();
    private FrameAddAdapterListener listener;
    private Context context;
    /**
     * Layout selector fixed at construction; onCreateViewHolder compares it with equalsIgnoreCase,
     * so it must be non-null.
     */
    private String type;


    public FrameAdapter(ArrayList<UrlData> frameList, FrameAddAdapterListener listener, Context context, String type) {
        this.frameList = frameList;
        this.listener = listener;
        this.context = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (type.equalsIgnoreCase("P")) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.frame_item_in_potrait, parent, false);
        } else if (type.equalsIgnoreCase("L")) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.frame_item, parent, false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        UrlData urlData = frameList.get(position);


        // The loading drawable is shown in the frame view until Glide finishes fetching the url.
        Glide.with(context).load(urlData.url).apply(new RequestOptions().placeholder(R.drawable.loding)).into(holder.frame);

        holder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position value captured when this row was last bound, not the holder's
                // live adapter position.
                listener.onFrameClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return frameList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView frame;

        public MyViewHolder(View itemView) {
            super(itemView);

            frame = itemView.findViewById(R.id.frame);
        }
    }
}
