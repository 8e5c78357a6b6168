/*
 * Shows border images, each given as a drawable resource id, and reports taps back through
 * FrameAddAdapterListener. The type string set at construction picks the item layout: "P" uses the
 * portrait frame layout and "L" the landscape one, compared without case, so "p" works too. On
 * each bind, Glide loads the id into the row's ImageView with a loading placeholder, and a click
 * listener hands the row's current adapter position to the listener, which can then index the same
 * list.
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

public class BorderAdapter extends RecyclerView.Adapter<BorderAdapter.MyViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's own list object, so later changes
     * the caller makes show up here after a notify call.
     */
    private ArrayList<Integer> borderList = new ArrayList<>();
    private Context context;
    private FrameAddAdapterListener listener;

    /**
     * Must be non-null, because onCreateViewHolder calls equalsIgnoreCase on it.
     */
    private String type;

    public BorderAdapter(ArrayList<Integer> borderList, Context context, FrameAddAdapterListener listener, String type) {
        this.borderList = borderList;
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public BorderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        if (type.equalsIgnoreCase("P")) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.frame_item_in_potrait, parent, false);
        } else if (type.equalsIgnoreCase("L")) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.frame_item, parent, false);
        }

        return new BorderAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(context).load(borderList.get(position)).apply(new RequestOptions().placeholder(R.drawable.loding)).into(holder.frame);

        holder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time rather than at bind, so it follows
                // later moves; it is RecyclerView.NO_POSITION (-1) while the item is being
                // removed.
                listener.onFrameClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return borderList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView frame;

        public MyViewHolder(View itemView) {
            super(itemView);
            frame = itemView.findViewById(R.id.frame);
        }
    }
}
