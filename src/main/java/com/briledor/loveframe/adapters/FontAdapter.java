/*
 * Lists fonts from the app's assets as rows of sample text with a radio button, and applies the
 * tapped font to any text-editing screen that currently holds a text view. Each list entry is an
 * asset path; the row builds a Typeface from it and shows "ABCDEF" in that face. A tap stores the
 * row in selected and pushes the Typeface to each non-null static tv_data field of the five text
 * activities. It then rebinds all rows so only the selected row's radio is checked.
 */
package com.briledor.loveframe.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.activity.AddFontColorActivity;
import com.briledor.loveframe.activity.AddTextInLandscapeActivity;
import com.briledor.loveframe.activity.AddTextInPotraitActivity;
import com.briledor.loveframe.activity.CurvyTextLandscapeActivity;
import com.briledor.loveframe.activity.CurvyTextPotraitActivity;
import com.briledor.loveframe.singleloveframes.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.MyViewHolder> {

    private ArrayList<String> fontList = new ArrayList<String>();
    private Context context;
    /**
     * Index of the checked row; it starts at 0 by Java default, so the first font shows as checked
     * before any tap.
     */
    int selected;

    public FontAdapter(ArrayList<String> fontList, Context context) {
        this.fontList = fontList;
        this.context = context;
    }

    @Override
    public FontAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_item, parent, false);

        return new FontAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.txtFont.setText(fontList.get(position));
        // Cleared first because holders are recycled: a holder that earlier showed the checked row
        // would otherwise keep its tick.
        holder.rb.setChecked(false);
        if(selected == position){
            holder.rb.setChecked(true);
        }

        // Built from the asset path on every bind, with no caching; the same instance is both
        // shown in the row and handed to the activities on click.
        final Typeface robotFont2 = Typeface.createFromAsset(context.getAssets(), fontList.get(position));

        holder.txtFont.setTypeface(robotFont2);
        holder.txtFont.setText("ABCDEF");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind; the notifyDataSetChanged call below
                // rebinds every row, which refreshes both the captured positions and the radio
                // states.
                selected = position;

                if (AddFontColorActivity.tv_data != null) {
                    AddFontColorActivity.tv_data.setTypeface(robotFont2);
                }

                if (AddTextInLandscapeActivity.tv_data != null) {
                    AddTextInLandscapeActivity.tv_data.setTypeface(robotFont2);
                }

                if (AddTextInPotraitActivity.tv_data != null) {
                    AddTextInPotraitActivity.tv_data.setTypeface(robotFont2);
                }

                if (CurvyTextLandscapeActivity.tv_data != null) {
                    CurvyTextLandscapeActivity.tv_data.setTypeface(robotFont2);
                }

                if (CurvyTextPotraitActivity.tv_data != null) {
                    CurvyTextPotraitActivity.tv_data.setTypeface(robotFont2);
                }
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtFont;
        RadioButton rb;

        public MyViewHolder(View itemView) {
            super(itemView);
            rb = itemView.findViewById(R.id.rb);
            txtFont = itemView.findViewById(R.id.txtFont);
        }
    }
}
