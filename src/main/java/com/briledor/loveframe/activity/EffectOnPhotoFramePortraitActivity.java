/*
 * Builds a picture from one or two gallery photos placed under a downloaded frame image, with
 * filters, a border, stickers, plain text and curved text on top, then saves the composed
 * container and moves to the final screen. The frame position from the launching intent picks a
 * frame type from the selection table, and that type decides whether the second photo slot is
 * shown; onAddFrame repeats this when another frame is picked and clears both photos if the type
 * changes. Photos arrive through the static PotraitGalleryPhotoActivity.selectedImage: the photo
 * buttons record the target slot in photoSelected, and each onResume copies the shared bitmap into
 * that slot's editor view and into originalImage1 or originalImage2. The frame, border and filter
 * pickers are fragments swapped into one container, and they call back into the listener methods
 * here.
 */
package com.briledor.loveframe.activity;

import android.app.Activity;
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

import androidx.annotation.Nullable;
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
 * Acts as the click handler for every button and as the callback target for the frame, border,
 * curved-text and filter pickers, so all of them share the slot and bitmap fields below.
 */
public class EffectOnPhotoFramePortraitActivity extends BaseActivity implements View.OnClickListener, FrameFragmentListener, BorderFragmentListener,
        CurvyPostnListener, FiltersListFragment.FiltersListFragmentListener {
    private EffectOnPhotoFramePortraitActivity mActivity;

    //TODO: loading native image processing library used by the photo filters
    static {
        // Runs once when the class loads, so the library is loaded before onFilterSelected calls
        // processFilter.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Stays 0 until a photo button or a tv1/tv2 label is pressed. With 0, neither loadImage nor
     * onFilterSelected changes any slot.
     */
    private int photoSelected = 0;
    private ArrayList<ImageView> stickerImageViewList;
    /**
     * These hold the frame types read from selection, or 0 when no position was passed in.
     * onAddFrame compares the two values to find a switch between one-photo and two-photo frames.
     */
    private int previousSelectedframeTyp, selectionframeCurrentTyp;

    //TODO: layout related views declaration
    private CardView btn_frame, btn_effect, btn_add_text, btn_curvy_text, btn_sticker, btn_add_border, btn_next, grt_title, btn_photo1, btn_photo2;
    /**
     * This is the parent for stickers and curved text, and it is the view captured into the saved
     * image when next is pressed.
     */
    public static RelativeLayout image_container;
    private ImageView add_border, curvy_cancel;
    public static ViewPager viewPager;
    // frame type per frame position: 1 = one photo, 2 = two photos
    public static int[] selection = {1, 1, 1, 1, 1, 1, 1, 1,
            2, 2, 2, 2, 2, 2, 2, 2, 2,
            1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
            1, 2, 2, 2, 2, 2,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

    private Dialog grtsdialog;
    private PhotoEditor photoEditor1, photoEditor2;
    private LinearLayout filter_photo, photo2, recycler_item, views;
    PhotoEditorView photoEditorView1, photoEditorView2;

    public static ArrayList<String> qtsList, FontList;
    public static ArrayList<ImageView> arrayListtext;
    public static ArrayList<Integer> BorderList, flwrList, stickerList;
    private AddBorderFragment addBorderFragment;
    private AddFrameFragment addFrameFragment;
    public static ImageView img_frame;
    /**
     * These are the unfiltered bitmaps for each slot. Filters always work on a copy of them, so
     * choosing filter A and then filter B shows B on the original photo, not B on top of A.
     */
    public static Bitmap originalImage1, originalImage2;

    /**
     * This request code is matched in onActivityResult to find the sticker picker's result.
     */
    public static final int SELECT_STICKER = 89;

    /**
     * The same listener is used for both photo views and for every sticker view, with one minimum
     * scale.
     */
    private MultiTouchListener mListener;
    /**
     * Both paints are passed into each DrawingView built in curyTextSetup.
     */
    public static Paint mPaint, mPainttext;
    private DrawingView dv;
    /**
     * This is read on each resume and set back to null once drawn, so the same curved text is
     * never added twice.
     */
    public static String cury_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect_on_photo_frame_portrait);
        // The default of -1 means no frame was chosen. The frame type then stays 0, the second
        // slot is hidden and no frame image is loaded.
        int pos = getIntent().getIntExtra("position", -1);
        if (pos > -1) setFrameType(pos);
        // Records the starting type so the first onAddFrame call can tell whether the photos must
        // be cleared.
        previousSelectedframeTyp = selectionframeCurrentTyp;
        // This must be assigned before findViewByIds, because every click listener there is
        // registered with mActivity.
        mActivity = EffectOnPhotoFramePortraitActivity.this;
        // The static lists are rebuilt for each new instance, which drops entries left from an
        // earlier one. BorderList must exist before findViewByIds fills it.
        arrayListtext = new ArrayList<>();
        BorderList = new ArrayList<>();
        flwrList = new ArrayList<>();
        stickerList = new ArrayList<>();
        findViewByIds();
        initPaint();
        //TODO: if a frame position was passed in, load that frame with Glide
        if (PhotoFramePortraitActivity.pfplist != null && pos > -1) {
            if (PhotoFramePortraitActivity.pfplist.size() > 0) {
                UrlData urlInfo = PhotoFramePortraitActivity.pfplist.get(pos);
                Glide.with(this).load(urlInfo.url).into(img_frame);
            }
        }
    }

    /**
     * Besides finding views, this fills BorderList, shows or hides the second photo slot and
     * builds both PhotoEditors. It relies on selectionframeCurrentTyp having already been set in
     * onCreate.
     */
    private void findViewByIds() {
        stickerImageViewList = new ArrayList<>();
        // Fills the border resource list that AddBorderFragment receives and onAddBorder indexes.
        BitmapUtils.addBorder(BorderList);
        filter_photo = findViewById(R.id.filter_photo);
        image_container = findViewById(R.id.image_container);
        image_container.setOnClickListener(mActivity);
        img_frame = findViewById(R.id.img_frame);
        btn_frame = findViewById(R.id.btn_frame);
        btn_frame.setOnClickListener(mActivity);
        recycler_item = findViewById(R.id.recycler_item);
        btn_effect = findViewById(R.id.btn_effect);
        add_border = findViewById(R.id.add_border);
        btn_effect.setOnClickListener(mActivity);
        grt_title = findViewById(R.id.grt_title);
        grt_title.setOnClickListener(mActivity);
        btn_add_text = findViewById(R.id.btn_add_text);
        btn_add_text.setOnClickListener(mActivity);
        btn_curvy_text = findViewById(R.id.btn_curvy_text);
        btn_curvy_text.setOnClickListener(mActivity);
        btn_sticker = findViewById(R.id.btn_sticker);
        btn_sticker.setOnClickListener(mActivity);
        btn_add_border = findViewById(R.id.btn_add_border);
        btn_add_border.setOnClickListener(mActivity);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(mActivity);
        photo2 = findViewById(R.id.photo2);
        btn_photo1 = findViewById(R.id.btn_photo1);
        btn_photo1.setOnClickListener(mActivity);
        btn_photo2 = findViewById(R.id.btn_photo2);
        btn_photo2.setOnClickListener(mActivity);

        //TODO: if the selected frame holds 2 photos
        if (selectionframeCurrentTyp == 2) {
            photo2.setVisibility(View.VISIBLE);
            findViewById(R.id.image_preview2).setVisibility(View.VISIBLE);
        } else {
            photo2.setVisibility(View.GONE);
            findViewById(R.id.image_preview2).setVisibility(View.GONE);
        }

        photoEditorView1 = findViewById(R.id.image_preview1);
        photoEditorView2 = findViewById(R.id.image_preview2);
        // Each slot gets its own editor bound to its own view, and both use the same font asset.
        photoEditor1 = new PhotoEditor.Builder(this, photoEditorView1).setPinchTextScalable(true).setDefaultEmojiTypeface(Typeface.createFromAsset(getAssets(), "AndroidClock.ttf")).build();
        photoEditor2 = new PhotoEditor.Builder(this, photoEditorView2).setPinchTextScalable(true).setDefaultEmojiTypeface(Typeface.createFromAsset(getAssets(), "AndroidClock.ttf")).build();

        //TODO: this we have used to scale the layout when tuches by user
        mListener = new MultiTouchListener();
        // A minimum scale of 0.1 lets a touched view shrink to a tenth of its size.
        mListener.minimumScale = 0.1f;

        //TODO: photo 1 can be moved and scaled by touch
        photoEditorView1.setOnTouchListener(mListener);
        //TODO: photo 2 can be moved and scaled by touch
        photoEditorView2.setOnTouchListener(mListener);

        //TODO: choosing which photo the filters are applied to
        TextView tv1 = findViewById(R.id.tv1);
        TextView tv2 = findViewById(R.id.tv2);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Points the shared selectedImage at this slot's unfiltered bitmap, while
                // photoSelected tells onFilterSelected which slot the chosen filter goes to.
                photoSelected = 1;
                PotraitGalleryPhotoActivity.selectedImage = originalImage1;
                FiltersListFragment filtersListFragment = new FiltersListFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.views, filtersListFragment).commit();
                // commit() only schedules the transaction, so the listener is still set before the
                // fragment attaches.
                filtersListFragment.setListener(mActivity);
                recycler_item.setVisibility(View.VISIBLE);
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoSelected = 2;
                PotraitGalleryPhotoActivity.selectedImage = originalImage2;
                FiltersListFragment filtersListFragment = new FiltersListFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.views, filtersListFragment).commit();
                filtersListFragment.setListener(mActivity);
                recycler_item.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setFrameType(int pos) {
        // The frame position indexes selection directly. For example, pos 8 gives type 2 and pos
        // 17 gives type 1. The table has 51 entries, so a position above 50 throws.
        selectionframeCurrentTyp = selection[pos];
    }

    @Override
    public void onBackPressed() {
        // Clears the static bitmaps so the next instance of this screen, or of the gallery, does
        // not start with these photos. It calls finish() directly instead of
        // super.onBackPressed().
        if (PotraitGalleryPhotoActivity.selectedImage != null) {
            PotraitGalleryPhotoActivity.selectedImage = null;
        }
        if (originalImage1 != null) {
            originalImage1 = null;
        }
        if (originalImage2 != null) {
            originalImage2 = null;
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one and each return from the gallery, text or
        // sticker screens.
        loadImage();
        if (cury_text != null) {
            if (cury_text.length() > 0) {
                curyTextSetup();
            }
        }
    }

    private void loadImage() {
        //todo loading photo according to selected image position
        if (photoSelected == 1 && originalImage1 != PotraitGalleryPhotoActivity.selectedImage) {
            photoEditorView1.getSource().setImageDrawable(new BitmapDrawable(getResources(), PotraitGalleryPhotoActivity.selectedImage));
            originalImage1 = PotraitGalleryPhotoActivity.selectedImage;
        } else if (photoSelected == 2 && originalImage2 != PotraitGalleryPhotoActivity.selectedImage) {
            photoEditorView2.getSource().setImageDrawable(new BitmapDrawable(getResources(), PotraitGalleryPhotoActivity.selectedImage));
            originalImage2 = PotraitGalleryPhotoActivity.selectedImage;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_border:
                recycler_item.setVisibility(View.VISIBLE);
                addBorderFragment = new AddBorderFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.views, addBorderFragment).commit();
                // Passes the same BorderList that onAddBorder later indexes by position.
                addBorderFragment.setListener(mActivity, "p", BorderList);
                break;
            case R.id.btn_add_text:
                Intent intent = new Intent(mActivity, AddTextInPotraitActivity.class);
                intent.putExtra("caller", "addFramesPotrait");
                startActivity(intent);
                break;
            case R.id.btn_curvy_text:
                Intent intent1 = new Intent(mActivity, CurvyTextPotraitActivity.class);
                intent1.putExtra("caller", "EffectOnPhotoFramePortraitActivity");
                startActivity(intent1);
                break;
            case R.id.btn_effect:
                // Needs a photo in the shared field first. If either slot is empty, the filter
                // list opens for the current slot. For example, with only photo 1 picked in a
                // two-photo frame, the filter list for slot 1 opens at once. If both slots are
                // filled, the list is hidden and filter_photo asks which photo to filter.
                if (PotraitGalleryPhotoActivity.selectedImage != null) {
                    if (originalImage1 == null || originalImage2 == null) {
                        if (photoSelected == 1) {
                            PotraitGalleryPhotoActivity.selectedImage = originalImage1;
                            recycler_item.setVisibility(View.VISIBLE);
                            FiltersListFragment filtersListFragment = new FiltersListFragment();
                            getSupportFragmentManager().beginTransaction().replace(R.id.views, filtersListFragment).commit();
                            filtersListFragment.setListener(mActivity);
                        } else if (photoSelected == 2) {
                            PotraitGalleryPhotoActivity.selectedImage = originalImage2;
                            recycler_item.setVisibility(View.VISIBLE);
                            FiltersListFragment filtersListFragment = new FiltersListFragment();
                            getSupportFragmentManager().beginTransaction().replace(R.id.views, filtersListFragment).commit();
                            filtersListFragment.setListener(mActivity);
                        }

                    } else {
                        recycler_item.setVisibility(View.INVISIBLE);
                    }

                    if (originalImage1 != null && originalImage2 != null) {
                        // The slot chooser appears only when both bitmaps are present and have a
                        // nonzero width.
                        if (originalImage1.getWidth() > 0 && originalImage2.getWidth() > 0)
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
                // Passes the frame URL list, whose order matches the positions that onAddFrame
                // receives.
                addFrameFragment.setListener(mActivity, "P", PhotoFramePortraitActivity.pfplist);
                break;
            case R.id.btn_next:
                // Cancel buttons are hidden before the capture so they do not appear in the saved
                // image.
                if (stickerImageViewList != null && stickerImageViewList.size() > 0) {
                    removeAllStickerImageViewCancelBtn();
                }
                removeAllCancelBtn();
                // Captures image_container and stores the result in FinalActivity.imgPath for the
                // next screen to read.
                FinalActivity.imgPath = BitmapUtils.dwnldTemp(image_container, mActivity);
                Intent intent2 = new Intent(mActivity, FinalActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The final screen is started through AdUtils with this intent instead of
                // startActivity, and this activity then finishes.
                AdUtils.openOnAdDismiss(intent2);
                AdUtils.showFullAd(getApplicationContext(), intent2, getResources().getString(R.string.fb_full_adsUnitID));
                finish();
                break;
            case R.id.btn_photo1:
                // photoSelected is set before leaving, so loadImage on return puts the picked
                // photo into slot 1.
                photoSelected = 1;
                PotraitGalleryPhotoActivity.caller = 0;
                Intent intentp1 = new Intent(mActivity, PotraitGalleryPhotoActivity.class);
                intentp1.putExtra("callerName", "EffectOnPhotoFramePortraitActivity");
                startActivity(intentp1);
                break;
            case R.id.btn_photo2:
                photoSelected = 2;
                PotraitGalleryPhotoActivity.caller = 0;
                Intent intentp2 = new Intent(mActivity, PotraitGalleryPhotoActivity.class);
                intentp2.putExtra("callerName", "EffectOnPhotoFramePortraitActivity");
                startActivity(intentp2);
                break;
            case R.id.btn_sticker:
                Intent intent3 = new Intent(mActivity, PotraitStrickerListActivity.class);
                // The chosen stickers come back in onActivityResult under SELECT_STICKER.
                startActivityForResult(intent3, SELECT_STICKER);
                break;
            case R.id.grt_title:
                addTextDialog();
                break;
            case R.id.image_container:
                // Tapping the picture itself closes any open picker list.
                recycler_item.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each call inflates a new curved-text block into image_container and overwrites curvy_cancel
     * and dv, so position() always works on the newest block.
     */
    private void curyTextSetup() {
        //todo inflating the curvy text view and adding it to the image container
        LayoutInflater layoutInflater = getLayoutInflater();
        final View view = layoutInflater.inflate(R.layout.layout_for_curvy_text, null);
        curvy_cancel = (ImageView) view.findViewById(R.id.btn_can);
        RelativeLayout ll_parent = (RelativeLayout) view.findViewById(R.id.ll_parent);
        curvy_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The cancel button removes the whole inflated block, including its DrawingView.
                image_container.removeView(view);
            }
        });

        if (cury_text != null) {
            if (cury_text.length() > 0) {
                dv = new DrawingView(mActivity, mPaint, mPainttext, mActivity, cury_text);
                ll_parent.addView(dv);
                image_container.addView(view);
                // Clearing the text stops the next onResume from adding the block again.
                cury_text = null;
            }
        }
    }

    /**
     * Builds a new dialog each time, with the quote list reloaded from assets into the static
     * qtsList that the pager adapter shows.
     */
    private void addTextDialog() {
        grtsdialog = new Dialog(this, R.style.Theme_Dialog);
        grtsdialog.setContentView(R.layout.add_text_dialog);
        grtsdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btn_cancel = grtsdialog.findViewById(R.id.btn_cancel);
        Button btn_ok = grtsdialog.findViewById(R.id.btn_ok);
        ImageView frwd = grtsdialog.findViewById(R.id.frwd);
        ImageView back = grtsdialog.findViewById(R.id.back);
        viewPager = grtsdialog.findViewById(R.id.viewPager);
        qtsList = BitmapUtils.parseJsonFromAssest(mActivity);
        mPagerAdapter mPagerAdapter = new mPagerAdapter(this, qtsList);
        viewPager.setAdapter(mPagerAdapter);
        grtsdialog.show();

        back.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                int currentPosition = viewPager.getCurrentItem();

                // At the first page the position stays 0, so back does nothing there.
                if (currentPosition > 0) {
                    currentPosition -= 1;
                    viewPager.setCurrentItem(currentPosition);
                } else if (currentPosition == 0) {
                    viewPager.setCurrentItem(currentPosition);
                }
            }
        });

        frwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = viewPager.getCurrentItem();
                // ViewPager clamps setCurrentItem to the adapter range, so pressing forward on the
                // last page stays on it.
                currentPosition += 1;
                viewPager.setCurrentItem(currentPosition);
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the font and colour screen with the caller tag, then closes the dialog.
                Intent intent = new Intent(mActivity, AddFontColorActivity.class);
                intent.putExtra("caller", "addFramesPotrait");
                startActivity(intent);
                grtsdialog.dismiss();
            }
        });


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grtsdialog.dismiss();
            }
        });

    }

    /**
     * The list holds each sticker's cancel button, not the sticker image. INVISIBLE hides the
     * button but keeps the sticker layout unchanged.
     */
    public void removeAllStickerImageViewCancelBtn() {
        for (int i = 0; i < stickerImageViewList.size(); i++) {
            stickerImageViewList.get(i).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides every cancel button collected in arrayListtext, which position() fills for curved
     * text.
     */
    private void removeAllCancelBtn() {
        if (arrayListtext.size() > 0) {
            for (ImageView imageView : arrayListtext) {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Called in onCreate, so both static paints exist before onResume can build a DrawingView with
     * them.
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        // The stroke paint is transparent with a round 12-pixel stroke, and the text paint is blue
        // with a width of 5.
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
    public void onAddFrame(int pos) {
        // The position indexes both selection and pfplist. For example, going from a type-1 frame
        // to pos 8 (type 2) clears both photos and shows the second slot, while picking pos 0 from
        // type 1 keeps the photos.
        setFrameType(pos);
        if (previousSelectedframeTyp != selectionframeCurrentTyp) {
            if (PotraitGalleryPhotoActivity.selectedImage != null) {
                PotraitGalleryPhotoActivity.selectedImage = null;
            }
            if (originalImage1 != null) {
                originalImage1 = null;
            }
            if (originalImage2 != null) {
                originalImage2 = null;
            }
            // Empties both editor views so no photo from the old layout stays visible.
            photoEditorView1.getSource().setImageDrawable(null);
            photoEditorView2.getSource().setImageDrawable(null);
        }
        if (selectionframeCurrentTyp == 2) {
            photo2.setVisibility(View.VISIBLE);
            photoEditorView2.setVisibility(View.VISIBLE);
        } else {
            photo2.setVisibility(View.GONE);
            photoEditorView2.setVisibility(View.GONE);
        }
        if (PhotoFramePortraitActivity.pfplist != null) {
            UrlData urlInfo = PhotoFramePortraitActivity.pfplist.get(pos);
            Glide.with(mActivity).load(urlInfo.url).into(img_frame);
            recycler_item.setVisibility(View.GONE);
        }
        // Stores the new type so the next frame pick compares against it.
        previousSelectedframeTyp = selectionframeCurrentTyp;
    }

    @Override
    public void onFilterSelected(Filter filter) {
        if (photoSelected == 1) {
            // Filters a mutable ARGB_8888 copy, so originalImage1 or originalImage2 stays
            // unchanged and the next filter starts again from the original. The slot's original
            // bitmap must be set.
            photoEditorView1.getSource().setImageBitmap(filter.processFilter(originalImage1.copy(Bitmap.Config.ARGB_8888, true)));
        } else if (photoSelected == 2) {
            photoEditorView2.getSource().setImageBitmap(filter.processFilter(originalImage2.copy(Bitmap.Config.ARGB_8888, true)));
        }

        recycler_item.setVisibility(View.GONE);
        // Closes both the filter list and the slot chooser once a filter is applied.
        filter_photo.setVisibility(View.GONE);

    }


    @Override
    public void onAddBorder(int pos) {
        // The border list holds resource ids, which Glide loads into the add_border overlay.
        Glide.with(mActivity).load(BorderList.get(pos)).into(add_border);
        recycler_item.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == SELECT_STICKER) {
            if (resultCode == Activity.RESULT_OK) {
                // Each returned sticker name is turned into an asset bitmap and added as its own
                // movable view. A null or empty list adds nothing.
                ArrayList<StickerItemModel> imgSticker = (ArrayList<StickerItemModel>) data.getSerializableExtra("imgSticker");
                if (imgSticker != null) {
                    if (imgSticker.size() > 0) {
                        for (int i = 0; i < imgSticker.size(); i++) {
                            Bitmap imageBitmap = BitmapUtils.getBitmapFromAssetForStkr(imgSticker.get(i).getStickerName(), mActivity);
                            addStickerView(imageBitmap);
                        }
                    }
                }
            }
        }
        // The base class is called last, after the sticker result has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each sticker gets its own inflated view made draggable by the shared listener. Its cancel
     * button is tracked so next can hide it.
     */
    private void addStickerView(Bitmap bitmap) {
        LayoutInflater layoutInflater = getLayoutInflater();
        final View view = layoutInflater.inflate(R.layout.layout_for_sticker_image, null);
        ImageView stickerImage = (ImageView) view.findViewById(R.id.sticker);
        final ImageView cancel_btn = (ImageView) view.findViewById(R.id.cancel_btn);
        stickerImage.setImageBitmap(bitmap);
        image_container.addView(view);
        stickerImageViewList.add(cancel_btn);
        view.setOnTouchListener(mListener);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_container.removeView(view);
                // Removing the entry together with the view keeps stickerImageViewList limited to
                // stickers that are still on screen.
                stickerImageViewList.remove(cancel_btn);
            }
        });
    }

    @Override
    public void position(int left, int top) {
        DrawingView.canDraw = false;
        curvy_cancel.setVisibility(View.VISIBLE);
        arrayListtext.add(curvy_cancel);
        curvy_cancel.setX(left);
        curvy_cancel.setY(top);
        dv.setEnabled(false);
        cury_text = null;
    }
}
