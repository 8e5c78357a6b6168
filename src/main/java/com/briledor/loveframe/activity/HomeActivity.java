/*
 * Main menu of the app. onCreate binds ten image buttons to this activity as their shared click
 * listener, then starts notification scheduling and loads the banner and native ads. The image,
 * GIF and quotes items first set the static type to one of the SERVER* constants, which later
 * screens read, and attach the matching text-file URL as an extra. They then hand the intent to
 * AdUtils rather than starting it directly. Photo frame and greetings open a dialog that chooses a
 * portrait or landscape screen. Back opens an exit dialog that closes the activity only on "yes"
 * and can show the preloaded native ad.
 */
package com.briledor.loveframe.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.BitmapUtils;
import com.rythm.adslib.AdUtils;
import com.rythm.adslib.BaseActivity;
import com.rythm.adslib.InsUtills;

public class HomeActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Set to this in onCreate and used as both click listener and context; it is null before
     * onCreate runs.
     */
    private HomeActivity mActivity;
    private ImageView photo_frame,love_greetings,love_images,love_gif,love_qts,rate,share,privacy,more,my_creation;
    private AlertDialog exitDialog;
    public FrameLayout nativeAdContainer;
    /**
     * Static, so it outlives this activity; ImagePreviewActivity copies it to pick its title. Only
     * the image, GIF and quotes branches assign it, so other menu items leave the last value
     * (initially 0, SERVERGIF).
     */
    public static int type;
    /**
     * These three source addresses travel as intent extras under the keys "gifUrl", "imageUrl" and
     * "qtsUrl", which the receiving screens must read by the same names.
     */
    String gifUrl = "http://www.mediafire.com/file/052wtooylgtdbns/LoveGIFJSON.txt/file";
    String imageUrl = "http://www.mediafire.com/file/y6br7un2555wa9w/LoveIMGJSON.txt/file";
    String qtsUrl = "http://www.mediafire.com/file/7sl7r7cpmi78l51/Lovequt.txt/file";
    /**
     * nativeTopAdds is not assigned in this class and is rendered only if non-null and loaded.
     * nativeBackAdds is filled in ShowNativeTopAds and read by the exit dialog.
     */
    public static NativeAd nativeTopAdds,nativeBackAdds;
    /**
     * Values 0 to 4. ImagePreviewActivity has titles for the first four only, so SERVERQUOTES gets
     * an empty title there.
     */
    public static final int SERVERGIF=0,SERVERIMG=1,SAVEDGIF=2,SAVEDIMAGE=3,SERVERQUOTES=4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mActivity=this;
        findViewByIds();
        // Must run after setContentView, because it looks up the ad container in the inflated
        // layout.
        ShowNativeTopAds();
    }
    private void ShowNativeTopAds() {
        InsUtills.scheduleRepeatingLocalNotification(getApplicationContext());
        InsUtills.printAndroidID(getApplicationContext());
        AdUtils.LoadBannerAdsFB(getApplicationContext(),getResources().getString(R.string.fb_full_bannerAdsUnitID));
        // The returned ad may still be loading at this point. The exit dialog therefore checks
        // isAdLoaded at the moment Back is pressed rather than here.
        nativeBackAdds=AdUtils.LoadNative300Ads(this,getResources().getString(R.string.fb_native_all_diaolg));
        nativeAdContainer = (FrameLayout) this.findViewById(R.id.fb_native_ad_container);
        // The container keeps its layout default visibility unless a loaded top ad exists; the ad
        // is then rendered at 300 height with fixed colours.
        if(nativeTopAdds!=null && nativeTopAdds.isAdLoaded()) {
            nativeAdContainer.setVisibility(View.VISIBLE);

            NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                    .setBackgroundColor(Color.LTGRAY)
                    .setTitleTextColor(Color.WHITE)
                    .setButtonColor(Color.CYAN);

            View adView = NativeAdView.render(getApplicationContext(), nativeTopAdds, NativeAdView.Type.HEIGHT_300, attributes);
            nativeAdContainer.addView(adView);
        }
    }
    /**
     * Each view id registered here needs a matching case in onClick, otherwise the tap is silently
     * ignored.
     */
    private void findViewByIds() {
        photo_frame=(ImageView) findViewById(R.id.photo_frame);
        photo_frame.setOnClickListener(mActivity);

        love_greetings=(ImageView) findViewById(R.id.love_greetings);
        love_greetings.setOnClickListener(mActivity);

        love_images=(ImageView) findViewById(R.id.love_images);
        love_images.setOnClickListener(mActivity);

        love_gif=(ImageView) findViewById(R.id.love_gif);
        love_gif.setOnClickListener(mActivity);

        love_qts=(ImageView) findViewById(R.id.love_qts);
        love_qts.setOnClickListener(mActivity);

        rate=(ImageView) findViewById(R.id.rate);
        rate.setOnClickListener(mActivity);

        share=(ImageView) findViewById(R.id.share);
        share.setOnClickListener(mActivity);

        privacy=(ImageView) findViewById(R.id.privacy);
        privacy.setOnClickListener(mActivity);

        more=(ImageView) findViewById(R.id.more);
        more.setOnClickListener(mActivity);

        my_creation=(ImageView) findViewById(R.id.my_creation);
        my_creation.setOnClickListener(mActivity);

    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        switch (id) {
            case R.id.photo_frame:
                // The orientation dialog opens first. The ad is then requested with no intent, so
                // the dialog's own buttons decide where to go next.
                askPortraitOrLandscapeInLoveFrame();
                AdUtils.showFullAd(getApplicationContext(),null,getResources().getString(R.string.fb_full_adsUnitID));
                AdUtils.openOnAdDismiss(null);
                break;
            case R.id.love_greetings:
                askPortraitOrLandscapeInLoveGreetings();
                AdUtils.showFullAd(getApplicationContext(),null,getResources().getString(R.string.fb_full_adsUnitID));
                AdUtils.openOnAdDismiss(null);
                break;
            case R.id.love_images:
                // type must be set before the intent leaves, because TemplateActivity and later
                // ImagePreviewActivity read it to know the content is server images.
                type=HomeActivity.SERVERIMG;
                Intent i = new Intent(mActivity, TemplateActivity.class);
                i.putExtra("imageUrl",imageUrl);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AdUtils.openOnAdDismiss(i);
                AdUtils.showFullAd(getApplicationContext(),i,getResources().getString(R.string.fb_full_adsUnitID));
                break;
            case R.id.love_gif:
                type=HomeActivity.SERVERGIF;
                Intent j = new Intent(mActivity, TemplateActivity.class);
                j.putExtra("gifUrl",gifUrl);
                j.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AdUtils.openOnAdDismiss(j);
                AdUtils.showFullAd(getApplicationContext(),j,getResources().getString(R.string.fb_full_adsUnitID));
                break;
            case R.id.love_qts:
                type=HomeActivity.SERVERQUOTES;
                Intent k = new Intent(mActivity, QuotesActivity.class);
                k.putExtra("qtsUrl",qtsUrl);
                k.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AdUtils.openOnAdDismiss(k);
                AdUtils.showFullAd(getApplicationContext(),k,getResources().getString(R.string.fb_full_adsUnitID));
                break;
            case R.id.my_creation:
                // Does not set type, so My Creation sees whatever value the last menu choice left
                // behind.
                Intent l=new Intent(mActivity, MyCreationActivity.class);
                l.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AdUtils.openOnAdDismiss(l);
                AdUtils.showFullAd(getApplicationContext(),l,getResources().getString(R.string.fb_full_adsUnitID));
                break;
            case R.id.rate:
                // To launch the app from playstore
                Intent rater = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                // If no app handles the market scheme, the exception is swallowed and the tap does
                // nothing. The "more" branch below has no such catch.
                try {
                    startActivity(rater);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case R.id.share:
                // BitmapUtils builds the share and privacy intents. A null result skips
                // startActivity instead of crashing.
                Intent shareIntent = BitmapUtils.shareApp(this);
                if(shareIntent != null)
                    startActivity(shareIntent);
                break;
            case R.id.privacy:
                Intent privacyIntent = BitmapUtils.openPrivacyPolicy(this);
                if(privacyIntent != null)
                    startActivity(privacyIntent);
                break;
            case R.id.more:
                // To launch the app from playstore
                Intent moreintent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(moreintent);
                break;
        }

    }
    /**
     * Uses the same dialog layout as the greetings variant; only the target activities differ.
     * Tapping outside the dialog closes it without choosing.
     */
    private void askPortraitOrLandscapeInLoveFrame() {
        final Dialog dialog = new Dialog(mActivity, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_layout_for_photoframe);
        dialog.setCanceledOnTouchOutside(true);
        ImageView portrait = dialog.findViewById(R.id.portrait_mode);
        ImageView landscape = dialog.findViewById(R.id.landscape_mode);
        dialog.show();
        portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  in= new Intent(mActivity,PhotoFramePortraitActivity.class);
                startActivity(in);
                // The dialog is dismissed after startActivity, so it does not stay on this screen
                // when the user comes back.
                dialog.dismiss();
            }
        });
        landscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in1= new Intent(mActivity,PhotoFrameLandscapeActivity.class);
                startActivity(in1);
                dialog.dismiss();
            }
        });

    }
    private void askPortraitOrLandscapeInLoveGreetings() {
        final Dialog dialog = new Dialog(mActivity, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.dialog_layout_for_photoframe);
        dialog.setCanceledOnTouchOutside(true);
        ImageView portrait = dialog.findViewById(R.id.portrait_mode);
        ImageView landscape = dialog.findViewById(R.id.landscape_mode);
        dialog.show();
        portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  in= new Intent(mActivity,LoveGreetingsPortraitActivity.class);
                startActivity(in);
                dialog.dismiss();
            }
        });
        landscape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in1= new Intent(mActivity,LoveGreetingsLandscapeActivity.class);
                startActivity(in1);
                dialog.dismiss();
            }
        });
    }
    @Override
    public void onBackPressed() {
        ExitDailog();
    }

    /**
     * Builds a new dialog on every Back press and stores it in exitDialog before showing it. This
     * is why the "no" handler can dismiss it: no tap can arrive before the assignment below.
     */
    public void ExitDailog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // specifying the dialog layout
        View view = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        builder.setView(view);
        TextView exitapp = view.findViewById(R.id.exittext);

        // Fades the exit text from transparent to opaque over 200 ms after a 20 ms offset, then
        // reverses forever, giving a 400 ms blink cycle.
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(200); //You can manage the time of the blink with this parameter
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        exitapp.startAnimation(anim);

        // Button for closing the dialog.
        final Button no_btn = view.findViewById(R.id.nobutton);
        no_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception from dismiss is ignored, so "no" never crashes the screen.
                    exitDialog.dismiss();
                }catch (Exception e) {
                }
            }
        });

        // Button for opening the store page.
        final Button rate_btn = view.findViewById(R.id.ratebutton);
        rate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(rate);
            }
        });


        // Button for closing the app.
        final Button yes_btn = view.findViewById(R.id.yesbutton);
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finish closes only this activity; the dialog is not dismissed first.
                finish();
            }
        });
        exitDialog = builder.create();
        exitDialog.show();

        // The ad container and the area below the buttons stay hidden unless the native ad started
        // in ShowNativeTopAds has finished loading.
        if(nativeBackAdds.isAdLoaded()) {
            FrameLayout nativeAdContainer = view.findViewById(R.id.fb_native_ad_container);
            View belowbuttons = view.findViewById(R.id.belowbuttons);

            NativeAdViewAttributes attributes = new NativeAdViewAttributes()
                    .setBackgroundColor(Color.LTGRAY)
                    .setTitleTextColor(Color.WHITE)
                    .setButtonColor(Color.CYAN);

            View adView = NativeAdView.render(HomeActivity.this, nativeBackAdds, NativeAdView.Type.HEIGHT_300, attributes);
            nativeAdContainer.addView(adView);
            nativeAdContainer.setVisibility(View.VISIBLE);
            belowbuttons.setVisibility(View.VISIBLE);

        }
    }

}
