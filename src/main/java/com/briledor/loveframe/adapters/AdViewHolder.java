/*
 * Holds a native ad row and keeps its CardView container; TemplateAdapter creates it for each list
 * entry that is not a String.
 */
package com.briledor.loveframe.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.singleloveframes.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public CardView nativeAdContainer;
    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
        nativeAdContainer = itemView.findViewById(R.id.nativeAdContainer);
    }
}
