/*
 * Gives every item the same inset on all four sides. Adjacent items are therefore twice the space
 * apart and edge items only once: space 8 leaves 16 between neighbours and 8 at the border.
 */
package com.briledor.loveframe.utility;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
