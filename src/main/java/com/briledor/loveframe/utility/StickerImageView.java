/*
 * Builds a FrameLayout from an image with a white outline and a close icon pinned to its top end
 * corner. A MultiTouchListener on the whole layout moves and scales the image and icon together. A
 * tap on the icon removes the view from its parent. Hiding the controls takes away both the icon
 * and the outline.
 */
package com.briledor.loveframe.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.myandroid.views.MultiTouchListener;

// A photo that can be moved and pinch-scaled, with a frame and a delete button until the controls are hidden
public class StickerImageView extends FrameLayout {
    private ImageView image, delete;
    private GradientDrawable border;

    public StickerImageView(Context context) {
        super(context);
        // 12dp in pixels, so a density of 2.0 gives 24px; the image is inset by this and the close
        // icon is twice this square, so the icon overlaps the image corner.
        int margin = (int) (12 * getResources().getDisplayMetrics().density);
        border = new GradientDrawable();
        // The stroke width is 2 raw pixels, not dp.
        border.setStroke(2, Color.WHITE);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setBackground(border);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        addView(image, params);

        delete = new ImageView(context);
        delete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(delete, new LayoutParams(2 * margin, 2 * margin, Gravity.TOP | Gravity.END));
        // The cast assumes the parent is a ViewGroup, as it is once the view has been added to a
        // layout.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerImageView.this);
            }
        });

        MultiTouchListener listener = new MultiTouchListener();
        // Lets a pinch shrink the view down to a tenth of its size.
        listener.minimumScale = 0.1f;
        setOnTouchListener(listener);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
    }

    public void setControlItemsHidden(boolean hidden) {
        // GONE also frees the icon's space in layout, unlike INVISIBLE.
        delete.setVisibility(hidden ? View.GONE : View.VISIBLE);
        image.setBackground(hidden ? null : border);
    }
}
