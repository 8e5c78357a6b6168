/*
 * Lists quote strings, each shown wrapped in double quotes, and opens the preview screen for the
 * tapped quote through the ad library.
 */
package com.briledor.loveframe.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.activity.QuitesPreviewActivity;
import com.briledor.loveframe.singleloveframes.R;
import com.rythm.adslib.AdUtils;

import java.util.ArrayList;

public class QAdapter extends RecyclerView.Adapter<QAdapter.CViewHolder> {

    public ArrayList<String> arrayList;
    private Context context;

    public QAdapter(ArrayList<String> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater li = LayoutInflater.from(viewGroup.getContext());
        View v = li.inflate(R.layout.q_single_row, viewGroup, false);
        return new CViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CViewHolder cViewHolder, final int i) {
        // setText followed by two appends puts a quote mark on each side of the entry, so Love is
        // shown as "Love".
        cViewHolder.tv.setText("\"");
        cViewHolder.tv.append(arrayList.get(i));
        cViewHolder.tv.append("\"");

        cViewHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview receives only the index i, not the quote text itself.
                Intent intent = new Intent(v.getContext(), QuitesPreviewActivity.class).putExtra("position", i);
                // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The activity is not started directly here: the intent goes to AdUtils twice,
                // first to openOnAdDismiss and then to showFullAd with the ad unit id read from
                // string resources.
                AdUtils.openOnAdDismiss(intent);
                AdUtils.showFullAd(v.getContext(), intent, v.getContext().getResources().getString(R.string.fb_full_adsUnitID));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        protected TextView tv;

        public CViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
        }
    }

}
