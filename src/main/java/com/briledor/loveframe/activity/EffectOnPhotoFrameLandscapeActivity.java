/*
 * Builds a landscape love-frame collage: the user picks one or two photos, applies filters, and
 * layers a frame, a border, stickers, text and curved text inside one container, which is then
 * rendered to a file for the final screen. State passes between screens through public static
 * fields: gallery images come in through LandscapeGalleryPhotoActivity.selectedImage, frame URLs
 * through PhotoFrameLandscapeActivity.pfllist, and curved text through cury_text. onCreate must
 * pick the frame type before the views are wired, because the type decides whether the second
 * photo slot is shown. onResume then pulls in any newly picked photo or pending curved text, and
 * the fragment and drawing callbacks below apply each choice to the container.
 */
package com.briledor.loveframe.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.myandroid.views.MultiTouchListener;
import com.briledor.loveframe.adapters.mPagerAdapter;
import com.briledor.loveframe.fragments.AddBorderFragment;
import com.briledor.loveframe.fragments.AddFrameFragment;
import com.briledor.loveframe.fragments.FiltersListFragment;
import com.briledor.loveframe.interfaces.BorderFragmentListener;
import com.briledor.loveframe.interfaces.CurvyPostnListener;
import com.briledor.loveframe.interfaces.FrameFragmentListener;
import com.briledor.loveframe.model.StickerItemModel;
import com.briledor.loveframe.model.UrlData;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.BitmapUtils;
import com.briledor.loveframe.utility.DrawingView;
import com.rythm.adslib.AdUtils;
import com.rythm.adslib.BaseActivity;
import com.zomato.photofilters.imageprocessors.Filter;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.ArrayList;

/**
 * Fragments and the drawing view call back into this activity: the frame, border and filter lists
 * call onAddFrame, onAddBorder and onFilterSelected, and the DrawingView calls position once the
 * curved text is placed.
 */
public class EffectOnPhotoFrameLandscapeActivity extends BaseActivity implements View.OnClickListener, FrameFragmentListener, BorderFragmentListener, CurvyPostnListener,FiltersListFragment.FiltersListFragmentListener {
    /**
     * Parent of every overlay (photos, frame, border, stickers, curved text); the Next button
     * renders exactly this view.
     */
    public static RelativeLayout image_container;
    /**
     * Unfiltered bitmaps for slots 1 and 2; filters are always applied to a copy of these, so
     * picking a second filter starts again from the original.
     */
    public static Bitmap originalImage1, originalImage2;
    PhotoEditorView photoEditorView1;
    PhotoEditorView photoEditorView2;
    private EffectOnPhotoFrameLandscapeActivity mActivity;
    private CardView btn_frame, btn_effect,btn_next;
    public static ImageView img_frame;
    /**
     * Maps a frame's list position to its number of photo slots; only index 24 holds 2, and the
     * other 28 entries hold 1. A position of 29 or more throws ArrayIndexOutOfBoundsException in
     * setFrameType.
     */
    public static int[] selection =
            {1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
                    1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
                    1, 1, 1, 1,2, 1, 1, 1, 1};
    private CardView btn_add_text, btn_add_curve_text, btn_sticker, btn_add_border;
    /**
     * photoSelected is the slot (1 or 2) that receives the next gallery image and filter; while it
     * is 0, loadImage and onFilterSelected change nothing.
     */
    private int selectionframeCurrentTyp,photoSelected =0;
    private CardView btn_photo1, btn_photo2;
    private PhotoEditor photoEditor1, photoEditor2;
    private LinearLayout photo2,recycler_item,filter_photo;
    public static ArrayList<Integer> BorderList, flwrList, stickerList;
    private AddFrameFragment addFrameFragment;
    private AddBorderFragment addBorderFragment;
    private ImageView add_border;
    /**
     * Cancel buttons of placed curved-text overlays, gathered so they can be hidden before the
     * container is rendered.
     */
    public static ArrayList<ImageView> arrayListtext;
    private CardView grt_title;

    private Dialog grtsdialog;

    public static ViewPager viewPager;
    public static ArrayList<String> qtsList;
    public static final int SELECT_STICKER = 89;
    /**
     * Holds the cancel buttons of the stickers, not the sticker images, so that Next can hide
     * them.
     */
    private ArrayList<ImageView> stickerImageViewList;
    private DrawingView dv;
    public static Paint mPainttext;
    public static Paint mPaint;

    /**
     * Curved text left by the curved-text screen; it is consumed once in onResume and then set
     * back to null.
     */
    public static String cury_text;
    private ImageView curvy_cancel;
    private MultiTouchListener mListener;
    /**
     * Slot count of the frame last shown; onAddFrame compares it with the new one to decide
     * whether the loaded photos must be cleared.
     */
    private int previousSelectedframeTyp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect_on_photo_frame_landscape);
        // The default of -1 means no frame was passed; selectionframeCurrentTyp then stays 0, so
        // findViewByIds hides the second slot.
        int position = getIntent().getIntExtra("position", -1);
        if (position > -1) setFrameType(position);
        // Recording the starting type here lets the first onAddFrame call clear photos only when
        // the slot count really changes.
        previousSelectedframeTyp =selectionframeCurrentTyp;
        // This must be set before findViewByIds, which registers mActivity as the click listener
        // of every button.
        mActivity = this;

        // The static lists are recreated on each launch, so any views left from an earlier
        // instance of this screen are dropped.
        arrayListtext = new ArrayList<>();
        BorderList = new ArrayList<>();
        flwrList = new ArrayList<>();
        stickerList = new ArrayList<>();
        findViewByIds();
        initPaint();
        // The frame is loaded only when a position was passed and the list holds items; the
        // position must also be below the list size, or get throws.
        if (PhotoFrameLandscapeActivity.pfllist != null&&position>-1&&PhotoFrameLandscapeActivity.pfllist.size()>0) {

            UrlData urlData = PhotoFrameLandscapeActivity.pfllist.get(position);
            Glide.with(EffectOnPhotoFrameLandscapeActivity.this)
                    .load(urlData.url)
                    .into(img_frame);
        }
    }
    private void setFrameType(int position) {
        selectionframeCurrentTyp =selection[position];
    }
    private void findViewByIds() {
        stickerImageViewList=new ArrayList<>();
        // BorderList must already exist (it is created in onCreate), because AddBorderFragment and
        // onAddBorder later read it by position.
        BitmapUtils.addBorder(BorderList);
        filter_photo =findViewById(R.id.filter_photo);
        image_container = findViewById(R.id.image_container);
        image_container.setOnClickListener(mActivity);
        img_frame = findViewById(R.id.img_frame);
        btn_frame = findViewById(R.id.btn_frame);
        btn_frame.setOnClickListener(mActivity);
        recycler_item =findViewById(R.id.recycler_item);
        btn_effect = findViewById(R.id.btn_effect);
        add_border = findViewById(R.id.add_border);
        btn_effect.setOnClickListener(mActivity);
        grt_title = findViewById(R.id.grt_title);
        grt_title.setOnClickListener(mActivity);
        btn_add_text = findViewById(R.id.btn_add_text);
        btn_add_text.setOnClickListener(mActivity);
        btn_add_curve_text = findViewById(R.id.btn_add_curve_text);
        btn_add_curve_text.setOnClickListener(mActivity);
        btn_sticker = findViewById(R.id.btn_sticker);
        btn_sticker.setOnClickListener(mActivity);
        btn_add_border = findViewById(R.id.btn_add_border);
        btn_add_border.setOnClickListener(mActivity);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(mActivity);
        //two photo
        photo2 = findViewById(R.id.photo2);
        btn_photo1 = findViewById(R.id.btn_photo1);
        btn_photo1.setOnClickListener(mActivity);
        btn_photo2 = findViewById(R.id.btn_photo2);
        btn_photo2.setOnClickListener(mActivity);
        // Only a type-2 frame shows the second photo button and its editor view.
        if (selectionframeCurrentTyp==2) {
            photo2.setVisibility(View.VISIBLE);
            findViewById(R.id.image_preview2).setVisibility(View.VISIBLE);
        } else {
            photo2.setVisibility(View.GONE);
            findViewById(R.id.image_preview2).setVisibility(View.GONE);
        }
        //set filter for twophoto
        photoEditorView1 = findViewById(R.id.image_preview1);
        photoEditorView2 = findViewById(R.id.image_preview2);
        // Each editor is bound to its own view, allows pinch scaling of text, and loads its emoji
        // typeface from the app assets.
        photoEditor1 = new PhotoEditor.Builder(this, photoEditorView1).setPinchTextScalable(true)
                .setDefaultEmojiTypeface(Typeface.createFromAsset(getAssets(), "AndroidClock.ttf")).build();
        photoEditor2 = new PhotoEditor.Builder(this, photoEditorView2).setPinchTextScalable(true)
                .setDefaultEmojiTypeface(Typeface.createFromAsset(getAssets(), "AndroidClock.ttf")).build();

        // One MultiTouchListener is shared by both photo views and every sticker; a minimumScale
        // of 0.1 lets a view shrink to a tenth of its size.
        mListener = new MultiTouchListener();
        mListener.minimumScale = 0.1f;
        photoEditorView1.setOnTouchListener(mListener);
        photoEditorView2.setOnTouchListener(mListener);

        TextView tv1=findViewById(R.id.tv1);
        TextView tv2 = findViewById(R.id.tv2);
        // Choosing photo 1 in the filter chooser marks slot 1, puts originalImage1 into
        // PotraitGalleryPhotoActivity.selectedImage, and shows the filter list in R.id.views. The
        // listener is set after commit, which does not attach the fragment at once, so
        // onFilterSelected will still receive the choice.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoSelected =1;
                PotraitGalleryPhotoActivity.selectedImage = originalImage1;
                FiltersListFragment fragment = new FiltersListFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.views, fragment)
                        .commit();
                fragment.setListener(mActivity);
                recycler_item.setVisibility(View.VISIBLE);
            }
        });
        // Same as the handler above, but for slot 2 and originalImage2.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoSelected =2;
                PotraitGalleryPhotoActivity.selectedImage = originalImage2;
                FiltersListFragment fragment = new FiltersListFragment();
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.views, fragment)
                        .commit();
                fragment.setListener(mActivity);
                recycler_item.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * mPaint is a transparent round stroke 12 pixels wide, and mPainttext is blue; curyTextSetup
     * hands both to each new DrawingView.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.TRANSPARENT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(12);
        mPainttext = new Paint();
        mPainttext.setColor(Color.BLUE);
        mPainttext.setStrokeWidth(5);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the gallery resumes this screen, so the photo just picked is applied
        // here, and then any pending curved text is added.
        loadImage();
        if (cury_text != null && cury_text.length() > 0) {
            curyTextSetup();
        }
    }
    /**
     * The check compares references, so a photo already shown is not loaded again. For example,
     * after a filter the view shows a filtered copy while originalImage1 still equals
     * selectedImage, so a later resume keeps the filtered result.
     */
    private void loadImage() {
        if(photoSelected ==1 && originalImage1 != LandscapeGalleryPhotoActivity.selectedImage) {
            photoEditorView1.getSource().setImageDrawable(new BitmapDrawable(getResources(), LandscapeGalleryPhotoActivity.selectedImage));
             originalImage1 = LandscapeGalleryPhotoActivity.selectedImage;
        }
        else if(photoSelected ==2 && originalImage2 != LandscapeGalleryPhotoActivity.selectedImage){
            photoEditorView2.getSource().setImageDrawable(new BitmapDrawable(getResources(), LandscapeGalleryPhotoActivity.selectedImage));
             originalImage2 = LandscapeGalleryPhotoActivity.selectedImage;
        }
    }
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_add_border:
                recycler_item.setVisibility(View.VISIBLE);
                addBorderFragment = new AddBorderFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.views, addBorderFragment).commit();
                // The border list reads BorderList, and its taps come back through onAddBorder.
                addBorderFragment.setListener(mActivity, "l", BorderList);
                break;
            case R.id.btn_add_curve_text:
                intent = new Intent(mActivity, CurvyTextLandscapeActivity.class);
                intent.putExtra("caller", "EffectOnPhotoFrameLandscapeActivity");
                startActivity(intent);
                break;
            case R.id.btn_add_text:
                intent = new Intent(mActivity, AddTextInLandscapeActivity.class);
                intent.putExtra("caller", "addFramesLandscape");
                startActivity(intent);
                break;
            case R.id.btn_effect:
                // Filters need a picked photo. When both slots hold images, the list is hidden and
                // the slot chooser filter_photo is shown instead; with one image, the list opens
                // at once for the current slot.
                if (LandscapeGalleryPhotoActivity.selectedImage != null) {
                    if(originalImage1 != null && originalImage2 != null ){
                        recycler_item.setVisibility(View.INVISIBLE);
                    } else {
                        if (photoSelected == 1) {
                            PotraitGalleryPhotoActivity.selectedImage = originalImage1;

                            recycler_item.setVisibility(View.VISIBLE);
                            FiltersListFragment fragment = new FiltersListFragment();
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.views, fragment)
                                    .commit();
                            fragment.setListener(mActivity);
                        } else if (photoSelected == 2) {
                            PotraitGalleryPhotoActivity.selectedImage = originalImage2;

                            recycler_item.setVisibility(View.VISIBLE);
                            FiltersListFragment fragment = new FiltersListFragment();
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.views, fragment)
                                    .commit();
                            fragment.setListener(mActivity);

                        }
                    }

                    // The chooser is shown only when both originals exist and have a non-zero
                    // width.
                    if(originalImage1 != null && originalImage2 != null && originalImage1.getWidth()>0&&originalImage2.getWidth()>0){
                        filter_photo.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(mActivity, "please select any photo", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_frame:
                recycler_item.setVisibility(View.VISIBLE);
                addFrameFragment = new AddFrameFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.views, addFrameFragment).commit();
                // The frame list shows the same pfllist that onAddFrame later indexes.
                addFrameFragment.setListener(mActivity, "L", PhotoFrameLandscapeActivity.pfllist);
                break;
            case R.id.btn_next:
                // Cancel buttons are hidden first so they do not appear in the rendered image,
                // because dwnldTemp draws image_container as it stands on screen.
                if (stickerImageViewList!=null && stickerImageViewList.size()>0) {
                    removeAllStickerImageViewCancelBtn();
                }
                removeAllCancelBtn();
                FinalActivity.imgPath=BitmapUtils.dwnldTemp(image_container, mActivity);
                intent = new Intent(mActivity, FinalActivity.class);
                // The intent is handed over with the application context rather than this
                // activity, and starting an activity from a non-activity context needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The final screen is registered to open when the full-screen ad is dismissed;
                // this screen finishes right away.
                AdUtils.openOnAdDismiss(intent);
                AdUtils.showFullAd(getApplicationContext(),intent,getResources().getString(R.string.fb_full_adsUnitID));
                mActivity.finish();
                break;
            // Both photo buttons first set the slot that loadImage will fill on resume, then open
            // the gallery with caller set to 0.
            case R.id.btn_photo1:
                photoSelected =1;
                LandscapeGalleryPhotoActivity.caller = 0;
                intent = new Intent(mActivity, LandscapeGalleryPhotoActivity.class);
                intent.putExtra("callerName", "EffectOnPhotoFrameLandscapeActivity");
                startActivity(intent);
                break;
            case R.id.btn_photo2:
                photoSelected =2;
                LandscapeGalleryPhotoActivity.caller = 0;
                intent = new Intent(mActivity, LandscapeGalleryPhotoActivity.class);
                intent.putExtra("callerName", "EffectOnPhotoFrameLandscapeActivity");
                startActivity(intent);
                break;
            case R.id.btn_sticker:
                Intent i = new Intent(mActivity, LandscapeStrickerListActivity.class);
                // The chosen stickers come back in onActivityResult, matched by SELECT_STICKER.
                startActivityForResult(i, SELECT_STICKER);
                break;
            case R.id.grt_title:
                addTextDialog();
                break;
            case R.id.image_container:
                // Tapping empty space in the container closes the bottom tool panel.
                recycler_item.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    /**
     * Inflates a curved-text overlay with a DrawingView that draws cury_text with the two paints;
     * its cancel button removes the whole overlay. dv and curvy_cancel are replaced on each call,
     * so position() always acts on the newest overlay.
     */
    private void curyTextSetup() {
        LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.layout_for_curvy_text, null);
        curvy_cancel = view.findViewById(R.id.btn_can);
        final RelativeLayout layout = view.findViewById(R.id.ll_parent);
        curvy_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_container.removeView(view);
            }
        });
        if (cury_text != null && cury_text.length() > 0) {
            dv = new DrawingView(mActivity, mPaint, mPainttext, mActivity, cury_text);
            layout.addView(dv);
            image_container.addView(view);
            // Clearing the text stops the next onResume from adding the same overlay again.
            cury_text = null;
        }
    }
    /**
     * Shows a dialog that pages through quotes parsed from a JSON asset; OK opens
     * AddFontColorActivity, and both buttons dismiss the dialog. viewPager and qtsList are static.
     */
    private void addTextDialog() {
        grtsdialog = new Dialog(this, R.style.Theme_Dialog);
        grtsdialog.setContentView(R.layout.add_text_dialog);
        grtsdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btn_cancel = (Button) grtsdialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) grtsdialog.findViewById(R.id.btn_ok);

        ImageView front = (ImageView) grtsdialog.findViewById(R.id.frwd);
        ImageView back = (ImageView) grtsdialog.findViewById(R.id.back);
        viewPager = grtsdialog.findViewById(R.id.viewPager);
        qtsList = BitmapUtils.parseJsonFromAssest(mActivity);
        mPagerAdapter pagerAdapter = new mPagerAdapter(mActivity, qtsList);
        viewPager.setAdapter(pagerAdapter);

        grtsdialog.show();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = viewPager.getCurrentItem();
                // Back stops at the first page: at 0 it sets the same item again.
                if (pos > 0) {
                    pos = pos - 1;
                    viewPager.setCurrentItem(pos);
                } else if (pos == 0) {
                    viewPager.setCurrentItem(pos);
                }
            }
        });
        front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forward only increments; ViewPager clamps an index past the last page to the
                // last page.
                int pos = viewPager.getCurrentItem();
                pos = pos + 1;
                viewPager.setCurrentItem(pos);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mActivity, AddFontColorActivity.class);
                i.putExtra("caller", "addFramesLandscape");
                startActivity(i);
                grtsdialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grtsdialog.dismiss();
            }
        });
    }
    /**
     * The filter runs on a mutable ARGB_8888 copy, so the stored original never changes. Applying
     * sepia and then mono gives plain mono, not the two stacked. The chosen slot's original must
     * not be null, or copy throws.
     */
    @Override
    public void onFilterSelected(Filter filter) {
        if (photoSelected ==1) {
            photoEditorView1.getSource().setImageBitmap(filter.processFilter(originalImage1.copy(Bitmap.Config.ARGB_8888, true)));
        } else if(photoSelected ==2) {
            photoEditorView2.getSource().setImageBitmap(filter.processFilter(originalImage2.copy(Bitmap.Config.ARGB_8888, true)));
        }
        recycler_item.setVisibility(View.GONE);
        filter_photo.setVisibility(View.GONE);
    }
    /**
     * Hides, but keeps, each sticker cancel button; Next calls this before rendering.
     */
    public void removeAllStickerImageViewCancelBtn() {
        for (int i=0; i<stickerImageViewList.size();i++){
            stickerImageViewList.get(i).setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Hides the cancel buttons that position() recorded for the curved text.
     */
    private void removeAllCancelBtn() {
        if (arrayListtext.size()>0) {
            for (ImageView text : arrayListtext) {
                text.setVisibility(View.INVISIBLE);
            }
        }
    }
    @Override
    public void onAddBorder(int position) {
        Glide.with(mActivity).load(BorderList.get(position)).into(add_border);
        recycler_item.setVisibility(View.GONE);
    }

    @Override
    public void onAddFrame(int position) {
        setFrameType(position);
        if (previousSelectedframeTyp !=selectionframeCurrentTyp) {
            if(LandscapeGalleryPhotoActivity.selectedImage !=null) {
                LandscapeGalleryPhotoActivity.selectedImage=null;
            }
            if(originalImage1 !=null) {
                originalImage1=null;
            }
            if(originalImage2 !=null) {
                originalImage2=null;
            }
            photoEditorView1.getSource().setImageDrawable(null);
            photoEditorView2.getSource().setImageDrawable(null);
        }
        if (selectionframeCurrentTyp==2) {
            photo2.setVisibility(View.VISIBLE);
            photoEditorView2.setVisibility(View.VISIBLE);
        } else {
            photo2.setVisibility(View.GONE);
            photoEditorView2.setVisibility(View.GONE);
        }

        // position must also be a valid index into pfllist, or get throws.
        if (PhotoFrameLandscapeActivity.pfllist != null) {
            UrlData urlData = PhotoFrameLandscapeActivity.pfllist.get(position);
            String url = urlData.url;
            Glide.with(mActivity).load(url).into(img_frame);
            recycler_item.setVisibility(View.GONE);
        }

        previousSelectedframeTyp = selectionframeCurrentTyp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each returned sticker name is loaded as a bitmap from the assets and added as its own
        // overlay; an empty or missing list adds nothing.
        if (requestCode == SELECT_STICKER && resultCode == RESULT_OK) {
            ArrayList<StickerItemModel> stickerNames = (ArrayList<StickerItemModel>)
                    data.getSerializableExtra("imgSticker");
            if (stickerNames != null && stickerNames.size() > 0) {
                for (int i = 0; i < stickerNames.size(); i++) {
                    Bitmap bitmap = BitmapUtils.getBitmapFromAssetForStkr(stickerNames.get(i).getStickerName(), mActivity);
                    addStickerView(bitmap);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Adds a draggable sticker overlay and records its cancel button for hiding at Next; cancel
     * removes the overlay and drops its button from the list.
     */
    private void addStickerView(Bitmap bitmap) {
        LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.layout_for_sticker_image, null);
        ImageView stickerView = view.findViewById(R.id.sticker);
        final ImageView cancel_btn = view.findViewById(R.id.cancel_btn);

        stickerView.setImageBitmap(bitmap);
        image_container.addView(view);
        stickerImageViewList.add(cancel_btn);
        view.setOnTouchListener(mListener);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_container.removeView(view);
                stickerImageViewList.remove(cancel_btn);
            }
        });

    }
    /**
     * Called by the DrawingView with the point where the text ended. It turns off drawing through
     * the static canDraw, places and shows the cancel button there, records it for hiding, and
     * disables dv. curyTextSetup must already have run, or curvy_cancel and dv are null.
     */
    @Override
    public void position(int x, int y) {
        DrawingView.canDraw = false;
        curvy_cancel.setVisibility(View.VISIBLE);
        arrayListtext.add(curvy_cancel);
        curvy_cancel.setX(x);
        curvy_cancel.setY(y);
        dv.setEnabled(false);
        cury_text = null;
    }
}
