/*
 * Editor for one landscape greeting. It shows the frame picked from
 * LoveGreetingsLandscapeActivity.lgllist and layers a border, asset stickers, transparent-frame
 * bitmaps and curvy text in image_container, then flattens the container into an image for
 * FinalActivity. Other screens pass data back through static fields rather than results, except
 * for stickers. CurvyTextPotraitActivity writes cury_text and mPainttext, and
 * AddTransparentFramesLandscapeActivity leaves a bitmap; onResume takes each of these once and
 * then clears it. Every cancel button or sticker control is kept in a list, so Next can hide it
 * before capture.
 */
package com.briledor.loveframe.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.myandroid.views.MultiTouchListener;
import com.briledor.loveframe.adapters.mPagerAdapter;
import com.briledor.loveframe.fragments.AddBorderFragment;
import com.briledor.loveframe.fragments.AddFrameFragment;
import com.briledor.loveframe.interfaces.BorderFragmentListener;
import com.briledor.loveframe.interfaces.CurvyPostnListener;
import com.briledor.loveframe.interfaces.FrameFragmentListener;
import com.briledor.loveframe.model.StickerItemModel;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.BitmapUtils;
import com.briledor.loveframe.utility.DrawingView;
import com.briledor.loveframe.utility.StickerImageView;
import com.rythm.adslib.AdUtils;
import com.rythm.adslib.BaseActivity;

import java.util.ArrayList;

public class EffectOnLoveGreetingsLandscapeActivity extends BaseActivity implements View.OnClickListener,
        FrameFragmentListener,
        BorderFragmentListener, CurvyPostnListener {
    /**
     * Cancel buttons of placed curvy texts, added in position() and hidden before capture.
     */
    public static ArrayList<ImageView> arrayListtext;
    /**
     * Reset to blue in initPaint on each onCreate, then overwritten by CurvyTextPotraitActivity
     * before onResume draws with it.
     */
    public static Paint mPainttext;
    public static RelativeLayout image_container;
    /**
     * Filled by BitmapUtils.addBorder; onAddBorder indexes it with the position AddBorderFragment
     * reports.
     */
    public static ArrayList<Integer> borderList;
    /**
     * A non-empty value seen in onResume creates one curvy-text view, then it is set back to null.
     */
    public static String cury_text;
    public static ViewPager viewPager;
    public static ArrayList<String> qtsList;
    public static Paint mPaint;
    /**
     * Request code that onActivityResult checks before reading the sticker list.
     */
    public static final int SELECT_STICKER = 89;
    private ImageView img_frame, add_border, curvy_cancel;
    private CardView btn_frame, btn_curvy_text, btn_next, btn_add_text, btn_add_border;
    private AddFrameFragment addFrameFragment;
    private AddBorderFragment addBorderFragment;
    private LinearLayout recycler_item;
    private EffectOnLoveGreetingsLandscapeActivity mActivity;
    /**
     * Index into lgllist from the "selectedPosition" extra, 0 when absent.
     */
    private int position;
    private DrawingView dv;
    private Dialog grtsdialog;
    private CardView grt_title;
    private MultiTouchListener mListener;
    private CardView btn_sticker, btn_photo;
    /**
     * Cancel buttons of asset stickers; they are removed here when their sticker is removed.
     */
    private ArrayList<ImageView> stickerList;
    /**
     * Sticker views built from transparent-frame bitmaps, whose controls are hidden before
     * capture.
     */
    private ArrayList<StickerImageView> stickerImageViewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect_on_love_greetings_landscape);
        position = getIntent().getIntExtra("selectedPosition", 0);
        // Set before initializeView, because every listener registered there is this activity.
        mActivity = this;
        mListener = new MultiTouchListener();
        // One listener is shared by all asset stickers; this lets them shrink to a tenth of their
        // size.
        mListener.minimumScale = 0.1f;
        initializeView();
        initPaint();
    }

    private void initializeView() {
        stickerImageViewList = new ArrayList<>();
        stickerList = new ArrayList<>();
        arrayListtext = new ArrayList<>();
        borderList = new ArrayList<>();
        BitmapUtils.addBorder(borderList);

        recycler_item = findViewById(R.id.recycler_item);
        image_container = findViewById(R.id.image_container);
        image_container.setOnClickListener(mActivity);
        img_frame = findViewById(R.id.img_frame);
        add_border = findViewById(R.id.add_border);
        btn_frame = findViewById(R.id.btn_frame);
        btn_frame.setOnClickListener(mActivity);
        btn_curvy_text = findViewById(R.id.btn_curvy_text);
        btn_curvy_text.setOnClickListener(mActivity);
        btn_add_border = findViewById(R.id.btn_add_border);
        btn_add_border.setOnClickListener(mActivity);
        btn_add_text = findViewById(R.id.btn_add_text);
        btn_add_text.setOnClickListener(mActivity);
        grt_title = findViewById(R.id.grt_title);
        grt_title.setOnClickListener(mActivity);
        btn_sticker = findViewById(R.id.btn_sticker);
        btn_sticker.setOnClickListener(mActivity);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(mActivity);
        btn_photo = findViewById(R.id.btn_photo);
        btn_photo.setOnClickListener(mActivity);
        // lgllist stays null until LoveGreetingsLandscapeActivity has been created, and then the
        // frame is left empty.
        if (LoveGreetingsLandscapeActivity.lgllist!=null) {
            Glide.with(mActivity).load(LoveGreetingsLandscapeActivity.lgllist.get(position).url).into(img_frame);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_photo:
                // A static flag set just before launch tells the gallery which editor opened it.
                LandscapeGalleryPhotoActivity.caller = 1;
                startActivity(new Intent(mActivity,LandscapeGalleryPhotoActivity.class));
                break;
            case R.id.image_container:
                recycler_item.setVisibility(View.GONE);
                break;
            case R.id.btn_curvy_text:
                Intent intent = new Intent(EffectOnLoveGreetingsLandscapeActivity.this, CurvyTextLandscapeActivity.class);
                intent.putExtra("caller", "EffectOnLoveGreetingsLandscapeActivity");
                startActivity(intent);
                break;
            case R.id.btn_frame:
                recycler_item.setVisibility(View.VISIBLE);
                // A fresh fragment is made each time; setListener runs after commit, which only
                // schedules the swap, before the fragment is shown.
                addFrameFragment = new AddFrameFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.views, addFrameFragment).commit();
                addFrameFragment.setListener(mActivity, "L", LoveGreetingsLandscapeActivity.lgllist);
                break;
            case R.id.btn_add_text:
                Intent textIntnt = new Intent(EffectOnLoveGreetingsLandscapeActivity.this, AddTextInLandscapeActivity.class);
                textIntnt.putExtra("caller", "loveGrntsLandscape");
                startActivity(textIntnt);
                break;
            case R.id.btn_add_border:
                recycler_item.setVisibility(View.VISIBLE);
                addBorderFragment = new AddBorderFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.views, addBorderFragment).commit();
                addBorderFragment.setListener(mActivity, "l", borderList);
                break;
            case R.id.grt_title:
                addTextDialog();
                break;
            case R.id.btn_sticker:
                Intent intnt = new Intent(mActivity, LandscapeStrickerListActivity.class);
                startActivityForResult(intnt, SELECT_STICKER);
                break;
            case R.id.btn_next:
                // Sticker cancel buttons, sticker controls and text cancel buttons are hidden
                // before dwnldTemp captures image_container, so none appears in the saved image.
                if (stickerList != null && stickerList.size() > 0) {
                    removeAllStickerImageViewCancelBtn();
                }
                if (stickerImageViewList != null && stickerImageViewList.size() > 0) {
                    removeAllStickerImageViewControls();
                }
                removeAllCancelBtn();
                // FinalActivity reads the returned path from its static field.
                FinalActivity.imgPath = BitmapUtils.dwnldTemp(image_container, mActivity);
                Intent fIntnt = new Intent(EffectOnLoveGreetingsLandscapeActivity.this, FinalActivity.class);
                // Android needs NEW_TASK to start an activity from a context that is not an
                // activity, and only the application context is passed on below.
                fIntnt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AdUtils.openOnAdDismiss(fIntnt);
                AdUtils.showFullAd(getApplicationContext(), fIntnt, getResources().getString(R.string.fb_full_adsUnitID));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the bitmap left by the transparent-frame screen once and nulls it, so a later
        // resume does not add it again.
        if (AddTransparentFramesLandscapeActivity.bitmaps != null) {
            StickerImageView imageView = new StickerImageView(mActivity);
            imageView.setImageBitmap(AddTransparentFramesLandscapeActivity.bitmaps);
            image_container.addView(imageView);
            AddTransparentFramesLandscapeActivity.bitmaps = null;
            stickerImageViewList.add(imageView);
        }
        // Set by CurvyTextPotraitActivity's Done button while this screen was paused.
        if (cury_text != null && cury_text.length() > 0) {
            curyTextSetup();
        }
    }

    private void curyTextSetup() {
        // A wrapper holds the DrawingView and its cancel button; cancel removes the whole wrapper.
        final View relative_view = getLayoutInflater().inflate(R.layout.layout_for_curvy_text, null);
        curvy_cancel = relative_view.findViewById(R.id.btn_can);
        final RelativeLayout ll_parent = relative_view.findViewById(R.id.ll_parent);
        curvy_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                image_container.removeView(relative_view);
            }
        });
        if (cury_text != null && cury_text.length() > 0) {
            // This activity is passed as the CurvyPostnListener, so DrawingView reports where the
            // text landed through position().
            dv = new DrawingView(mActivity, mPaint, mPainttext, mActivity, cury_text);
            ll_parent.addView(dv);
            image_container.addView(relative_view);
            // Cleared so the next onResume does not add the same text again.
            cury_text = null;
        }
    }

    /**
     * Called on every onCreate, so styles left by an earlier curvy text are reset. This gives a
     * transparent 12 px round stroke paint and a blue text paint.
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
    public void onAddFrame(int position) {
        // Same guard as initializeView: with no list there is no URL to load.
        if(LoveGreetingsLandscapeActivity.lgllist!=null) {
            String url = LoveGreetingsLandscapeActivity.lgllist.get(position).url;
            Glide.with(mActivity).load(url).into(img_frame);
            recycler_item.setVisibility(View.GONE);
        }
    }

    private void addTextDialog() {
        grtsdialog = new Dialog(this, R.style.Theme_Dialog);
        grtsdialog.setContentView(R.layout.add_text_dialog);
        grtsdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button cancelBtn = grtsdialog.findViewById(R.id.btn_cancel);
        Button okBtn = grtsdialog.findViewById(R.id.btn_ok);
        ImageView frwdBtn = grtsdialog.findViewById(R.id.frwd);
        ImageView bckBtn = grtsdialog.findViewById(R.id.back);
        viewPager = grtsdialog.findViewById(R.id.viewPager);
        // Re-reads the quotes from the asset JSON each time the dialog opens; viewPager and
        // qtsList are static.
        qtsList = BitmapUtils.parseJsonFromAssest(mActivity);
        PagerAdapter adapter = new mPagerAdapter(EffectOnLoveGreetingsLandscapeActivity.this, qtsList);
        viewPager.setAdapter(adapter);
        grtsdialog.show();
        bckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = viewPager.getCurrentItem();
                // At the first page, back stays on page 0.
                if (id > 0) {
                    id = id - 1;
                    viewPager.setCurrentItem(id);
                } else if (id == 0) {
                    viewPager.setCurrentItem(id);
                }
            }
        });
        frwdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = viewPager.getCurrentItem();
                // No upper check here; ViewPager clamps an index past the end to the last page.
                id = id + 1;
                viewPager.setCurrentItem(id);
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes only after AddFontColorActivity has been started with this
                // editor's tag.
                Intent intent = new Intent(mActivity, AddFontColorActivity.class);
                intent.putExtra("caller", "loveGrtLandscape");
                startActivity(intent);
                grtsdialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grtsdialog.dismiss();
            }
        });
    }

    /**
     * Hides the controls of every transparent-frame sticker; the stickers themselves stay visible.
     */
    public void removeAllStickerImageViewControls() {
        for (int i = 0; i < stickerImageViewList.size(); i++) {
            stickerImageViewList.get(i).setControlItemsHidden(true);
        }
    }

    public void removeAllStickerImageViewCancelBtn() {
        for (int i = 0; i < stickerList.size(); i++) {
            stickerList.get(i).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * INVISIBLE rather than GONE, so the layout does not shift before capture.
     */
    private void removeAllCancelBtn(){
        if(arrayListtext.size()>0){
            for(ImageView cancelBtn : arrayListtext){
                cancelBtn.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs only on RESULT_OK from the sticker list. Each StickerItemModel name is loaded from
        // assets into a bitmap and gets its own view.
        if (requestCode == SELECT_STICKER && resultCode == RESULT_OK) {
            ArrayList<StickerItemModel> imagList = (ArrayList<StickerItemModel>) data.getSerializableExtra("imgSticker");
            if (imagList != null && imagList.size() > 0) {
                for (int i = 0; i < imagList.size(); i++) {
                    Bitmap stickerBitmap = BitmapUtils.getBitmapFromAssetForStkr(imagList.get(i).getStickerName(), mActivity);
                    addStickerView(stickerBitmap);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void addStickerView(Bitmap bitmap) {
        final View view = getLayoutInflater().inflate(R.layout.layout_for_sticker_image, null);
        ImageView imageView = view.findViewById(R.id.sticker);
        final ImageView cancel_btn = view.findViewById(R.id.cancel_btn);
        imageView.setImageBitmap(bitmap);
        image_container.addView(view);
        // Recorded so Next can hide this cancel button before capture.
        stickerList.add(cancel_btn);

        view.setOnTouchListener(mListener);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                image_container.removeView(view);
                // Removing the button from the list as well keeps Next from touching a view that
                // is gone.
                stickerList.remove(cancel_btn);
            }
        });
    }

    @Override
    public void onAddBorder(int position) {
        // Glide loads the Integer entry as a resource id.
        Glide.with(mActivity).load(borderList.get(position)).into(add_border);
        recycler_item.setVisibility(View.GONE);
    }

    @Override
    public void position(int x, int y) {
        // DrawingView's static canDraw is set false and the view is disabled, which freezes the
        // placed text. The cancel button moves to the reported point and is recorded for hiding at
        // capture.
        DrawingView.canDraw = false;
        curvy_cancel.setVisibility(View.VISIBLE);
        arrayListtext.add(curvy_cancel);
        curvy_cancel.setX(x);
        curvy_cancel.setY(y);
        dv.setEnabled(false);
        cury_text = null;
    }
}
