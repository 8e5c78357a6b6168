/*
 * Binds a list of gallery folders to rows, each showing the folder name and a thumbnail of the
 * folder's first image path. Glide loads that path with a placeholder. A tap hands the row's index
 * to the listener supplied by the caller. The adapter keeps the caller's list object and reads it
 * on every bind and count, so the caller's changes show once the adapter is notified.
 */
package com.briledor.loveframe.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.briledor.loveframe.interfaces.FolderItemClickListener;
import com.briledor.loveframe.model.MemoryItems;
import com.briledor.loveframe.singleloveframes.R;

import java.util.ArrayList;

public class FolderSelectedAdapter extends RecyclerView.Adapter<FolderSelectedAdapter.FolderViewHolder> {

    private Context context;
    private ArrayList<MemoryItems> list;
    private FolderItemClickListener listener;

    public FolderSelectedAdapter(Context context, ArrayList<MemoryItems> list, FolderItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.folder_row, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FolderViewHolder holder, int position) {
        MemoryItems item = list.get(position);
        holder.folder_name.setText(item.getFolderName());
        // An empty folder skips the load, which keeps get(0) from throwing on an empty list.
        if (item.getBucketList().size() > 0) {
            // The placeholder drawable is shown until Glide finishes loading the path.
            Glide.with(context).load(item.getBucketList().get(0)).apply(new RequestOptions().placeholder(R.drawable.loding)).into(holder.folder_image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position at click time, not the bound position, so
                // moves made since binding are accounted for; it can be NO_POSITION (-1) if the
                // row was removed before layout.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        ImageView folder_image;
        TextView folder_name;

        public FolderViewHolder(View itemView) {
            super(itemView);
            folder_image = itemView.findViewById(R.id.folder_image);
            folder_name = itemView.findViewById(R.id.folder_name);
        }
    }
}
