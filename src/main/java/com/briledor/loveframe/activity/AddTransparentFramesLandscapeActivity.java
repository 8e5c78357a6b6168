/*
 * Lets the user place a gallery photo behind a chosen frame and save the result as a square
 * bitmap. A one-shot layout listener records the shorter side of the image container and draws
 * frame 0. Tapping a frame in the horizontal list calls onFrameClick, which stores the index and
 * rebuilds the white mask overlay whose hole shows the photo. Saving snapshots the photo layout,
 * erases it outside the hole, draws the frame on top, stores the result in the static bitmaps
 * field and finishes. frameIconList and maskingList are read with the index the adapter reports,
 * so they must line up with frameList.
 */
package com.briledor.loveframe.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.myandroid.views.MultiTouchListener;
import com.briledor.loveframe.adapters.StickerAdapter;
import com.briledor.loveframe.interfaces.FrameAddAdapterListener;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.BitmapUtils;
import com.rythm.adslib.BaseActivity;

import java.util.ArrayList;

public class AddTransparentFramesLandscapeActivity  extends BaseActivity implements FrameAddAdapterListener {

    LinearLayout Gal_image_layout;
    ImageView Gal_image,mask_view,img_view;
    RecyclerView rv_frame;
    Button btn_save;
     private ArrayList<Integer> frameIconList;
    private ArrayList<Integer> frameList;
    private ArrayList<Integer> maskingList;
    /**
     * Square white overlay with the current frame's mask shape cut out; rebuilt on each frame
     * change and reused by drawFinalBitmap for both the output size and the erase shape.
     */
    Bitmap maskBitmap;
    RelativeLayout img_contaner;
    /**
     * Shorter side of img_contaner in pixels, set once after layout; it is 0 until then, and
     * Bitmap.createBitmap rejects a zero size.
     */
    int min;

    Bitmap finalBitmap;
    /**
     * Public static hand-off for the saved result; only the save button sets it, so backing out
     * leaves any earlier value in place.
     */
    public static Bitmap bitmaps;
    private Bitmap galleryImg;
    /**
     * Index of the last chosen frame, so saving uses the same frame and mask the preview shows.
     */
    int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_transparent_frames_landscape);

        Gal_image_layout = findViewById(R.id.gal_img_layout);
        rv_frame = findViewById(R.id.rv_frame);
        Gal_image = findViewById(R.id.gal_img);
        img_view = findViewById(R.id.img_view);
        mask_view = findViewById(R.id.img_view_mask);
        btn_save = findViewById(R.id.btn_save);
        img_contaner = findViewById(R.id.img_contaner);
        final ViewTreeObserver observer = img_contaner.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = img_contaner.getWidth();
                int height = img_contaner.getHeight();

                // Removed at once so the mask is built only on the first layout pass, not on every
                // later relayout.
                img_contaner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // A square side fits the container either way: a 1080 by 720 container gives min
                // 720 and a 720 by 720 mask.
                min = Math.min(width, height);

                drawmaskedImage(0);

            }
        });

        frameIconList = new ArrayList();
        frameList = new ArrayList();
        maskingList = new ArrayList();

        // The three lists are filled here in matching order; only frameList goes to the adapter,
        // but its click index is used on the other two.
        BitmapUtils.addFrames(frameIconList);
        BitmapUtils.showFrames(frameList);
        BitmapUtils.maskingFrames(maskingList);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_frame.setLayoutManager(linearLayoutManager);

        StickerAdapter adapter = new StickerAdapter(frameList, this, this);
        rv_frame.setAdapter(adapter);

        MultiTouchListener multiTouchListener = new MultiTouchListener();
        multiTouchListener.minimumScale = 0.1f;
        Gal_image.setOnTouchListener(multiTouchListener);

        // The photo comes from the static selectedImage of the landscape gallery screen.
        Glide.with(this)
                .load(LandscapeGalleryPhotoActivity.selectedImage)
                .into(Gal_image);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is built before finish so the static field holds it by the time this
                // screen closes.
                drawFinalBitmap(pos);
                bitmaps = finalBitmap;
                finish();
              }
        });

    }

    /**
     * Snapshots a laid-out view into a new ARGB bitmap of its current size; the background
     * drawable is drawn first, or white if there is none, so transparent areas come out white. A
     * view with zero width or height cannot be captured.
     */
    public static Bitmap getBitMap(View view) {
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable != null)
            backgroundDrawable.draw(c);
        else
            c.drawColor(Color.WHITE);

        view.draw(c);

        return b;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onFrameClick(int pos) {
        this.pos = pos;
        drawmaskedImage(pos);
    }

    public void drawmaskedImage(int pos) {
        img_view.setImageResource(frameIconList.get(pos));
        // Decoded at the resource's own size; it is stretched onto the square below.
        Bitmap b = BitmapFactory.decodeResource(getResources(), maskingList.get(pos));
        maskBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Cut the mask shape out of a white layer
        canvas.drawColor(Color.WHITE);
        // DST_OUT lowers the white's alpha by the mask's alpha, so opaque mask pixels become a
        // transparent hole and transparent mask pixels stay white.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(b, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()),
                paint);

        img_view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mask_view.setImageBitmap(maskBitmap);
        mask_view.invalidate();
        img_view.invalidate();

    }

    /**
     * Needs drawmaskedImage to have run for the same frame, since maskBitmap sets the output size
     * and the shape to erase.
     */
    public void drawFinalBitmap(int pos) {
        Bitmap frame = BitmapFactory.decodeResource(getResources(), frameIconList.get(pos));
        Bitmap maskedPhoto = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskedPhoto);

        galleryImg = getBitMap(Gal_image_layout);
        // The photo snapshot is stretched to the min by min square whatever its aspect, so it
        // lines up with the mask.
        canvas.drawBitmap(galleryImg, null, new Rect(0, 0, maskedPhoto.getWidth(), maskedPhoto.getHeight()), null);

        Paint clearPaint = new Paint();
        // Erasing with the overlay removes the photo wherever the overlay is white, keeping it
        // only inside the hole.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawBitmap(maskBitmap, null, new Rect(0, 0, maskedPhoto.getWidth(), maskedPhoto.getHeight()),
                clearPaint);

        finalBitmap = Bitmap.createBitmap(maskedPhoto.getWidth(), maskedPhoto.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas finalCanvas = new Canvas(finalBitmap);
        finalCanvas.drawBitmap(maskedPhoto, 0, 0, null);
        // The frame is drawn last so it sits over the photo, stretched to the same square.
        finalCanvas.drawBitmap(frame, null, new Rect(0, 0, maskedPhoto.getWidth(), maskedPhoto.getHeight()), null);
    }
}
