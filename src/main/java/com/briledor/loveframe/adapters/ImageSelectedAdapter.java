/*
 * Shows thumbnails of picked image file paths. On a tap, it decodes the tapped file, scales it so
 * its longer side is 600 pixels, stores the result in the static selectedImage field of the
 * gallery activity named by callerName, and then calls the listener. The scaled bitmap passes
 * through the shared scaledBitmap field: getResizedBitmap writes it and the click handler reads it
 * straight after, so the two steps must stay in this order.
 */
package com.briledor.loveframe.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.briledor.loveframe.activity.LandscapeGalleryPhotoActivity;
import com.briledor.loveframe.activity.PotraitGalleryPhotoActivity;
import com.briledor.loveframe.interfaces.ImageSelectedAdapterListener;
import com.briledor.loveframe.singleloveframes.R;

import java.util.ArrayList;

public class ImageSelectedAdapter extends RecyclerView.Adapter<ImageSelectedAdapter.ContactViewHolder> {

    private ArrayList<String> list;
    private Context context;
    private ImageSelectedAdapterListener listener;
    /**
     * Compared without case to the two activity class names; any other value stores the bitmap
     * nowhere, though the listener is still called.
     */
    private String callerName;
    private int count = 0;
    Bitmap scaledBitmap = null;

    public ImageSelectedAdapter(Context context, ArrayList<String> list, ImageSelectedAdapterListener listener, String callerName) {
        this.list = list;
        this.context = context;
        this.listener = listener;
        this.callerName = callerName;
    }

    @Override
    public ImageSelectedAdapter.ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.selected_image_row, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        Glide.with(context).load(list.get(position)).apply(new RequestOptions().placeholder(R.drawable.loding)).into(holder.iv_image);

        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 takes two bytes per pixel instead of four and drops alpha, halving the
                // memory of the full-size decode.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap realImage = BitmapFactory.decodeFile(list.get(position), options);
                // If decodeFile returns null, getWidth throws inside getResizedBitmap and the
                // catch leaves scaledBitmap null, so the activity receives null.
                getResizedBitmap(realImage, 600);

                if (callerName.equalsIgnoreCase("PotraitGalleryPhotoActivity")) {
                    PotraitGalleryPhotoActivity.selectedImage = scaledBitmap;
                }

                if (callerName.equalsIgnoreCase("LandscapeGalleryPhotoActivity")) {
                    LandscapeGalleryPhotoActivity.selectedImage = scaledBitmap;
                }
                listener.onItemClick();

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_image, lock;

        public ContactViewHolder(View itemView) {
            super(itemView);
            this.iv_image = itemView.findViewById(R.id.iv_image);
            this.lock = itemView.findViewById(R.id.lock);
        }
    }

    /**
     * Sets scaledBitmap instead of returning a value, keeping the aspect ratio while the longer
     * side becomes maxSize. For example, 1200x800 has ratio 1.5 and gives 600x400, and 800x1200
     * has ratio 0.667 and gives height 600 and width 400. A square has ratio 1, takes the else
     * branch and gives 600x600. Smaller images are scaled up the same way, so 300x200 becomes
     * 600x400.
     */
    private void getResizedBitmap(Bitmap bitmap, int maxSize) {
        try {

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            float ratio = (float) width / (float) height;
            if (ratio > 1) {
                width = maxSize;
                height = (int) (width / ratio);
            } else {
                height = maxSize;
                width = (int) (height * ratio);
            }

            scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (Exception e) {
            scaledBitmap = null;
        }

    }
}
