/*
 * Shows a finished image whose file path another screen puts in the static imgPath, and lets the
 * user share it, copy it into a public folder, or go back to the home screen. onCreate asks for
 * read and write storage permission with request code 1 and wires the three buttons. The image is
 * only drawn in onRequestPermissionsResult once the first permission is granted, so imgPath must
 * be set before this activity starts. The share and home buttons do not call startActivity
 * themselves: they hand their intent to AdUtils.openOnAdDismiss and AdUtils.showFullAd.
 * refreshMedia broadcasts a media-scan request for a saved copy.
 */
package com.briledor.loveframe.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.briledor.loveframe.singleloveframes.R;
import com.rythm.adslib.AdUtils;
import com.rythm.adslib.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import org.apache.commons.io.FileUtils;

public class FinalActivity extends BaseActivity{
    /**
     * Path of the image to show, filled in from outside this class. Share and the permission
     * callback treat both null and empty as an error; download checks only for null.
     */
    public static String imgPath=null;
    private Button dwnld,share,home;
    private ImageView finalImg;
    /**
     * Built in code and never added to a layout here; in the permission callback it receives the
     * same image as a URI, alongside finalImg.
     */
    public ImageView rl_to_save;
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        // Request code 1 must match the case in onRequestPermissionsResult, because showing the
        // image happens only in that callback.
        ActivityCompat.requestPermissions(this,new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.WRITE_EXTERNAL_STORAGE },1);
        dwnld=(Button)findViewById(R.id.dwnld);
        share=(Button)findViewById(R.id.share);
        finalImg=(ImageView)findViewById(R.id.finalImg);
        home=(Button)findViewById(R.id.home);

        rl_to_save=new ImageView(FinalActivity.this);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(imgPath!=null) {
                    if(!imgPath.isEmpty()){
                        File imageFileToShare = new File(imgPath);

                        // getUriForFile throws IllegalArgumentException when no FileProvider is
                        // declared with this authority or the file lies outside its configured
                        // paths.
                        Uri fileprovider= FileProvider.getUriForFile(FinalActivity.this,"com.briledor.loveframe.singleloveframes.provider",imageFileToShare);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, fileprovider);
                        intent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.sraetext));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        // showFullAd gets the application context, and starting an activity from a
                        // non-activity context requires FLAG_ACTIVITY_NEW_TASK, which is set on
                        // the line above.
                        AdUtils.openOnAdDismiss(intent);
                        AdUtils.showFullAd(getApplicationContext(),intent,getResources().getString(R.string.fb_full_adsUnitID));
                    }else{
                        Toast.makeText(FinalActivity.this, "Something went wrong please try again", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(FinalActivity.this, "Something went wrong please try again", Toast.LENGTH_LONG).show();
                }
            }
        });
        dwnld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(imgPath!=null) {
                    String root = Environment.getExternalStorageDirectory().toString();
                    // The destination folder sits under the external storage root and is named
                    // after the app_name string.
                    File myDir = new File(root + "/" + getResources().getString(R.string.app_name));
                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }
                    // The name takes a random number from 0 to 599999. For example, nextInt
                    // returning 42 gives "image42.png". FileUtils.copyFile overwrites an existing
                    // file, so a repeated number replaces an earlier save.
                    Random generator = new Random();
                    int n = 600000;
                    n = generator.nextInt(n);
                    String fname = "image" + n + ".png";
                    File mPath = new File(myDir, fname);
                    try {
                        // Copies the bytes unchanged, so the saved file keeps the source's format
                        // whatever its extension says.
                        FileUtils.copyFile(new File(imgPath),mPath);
                        Toast.makeText(FinalActivity.this, "Image downloaded ", Toast.LENGTH_LONG).show();
                        // Runs only after a successful copy, so gallery apps are asked to index
                        // the new file.
                        refreshMedia(FinalActivity.this,mPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(FinalActivity.this, "Something went wrong please try again", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(FinalActivity.this, "Something went wrong please try again", Toast.LENGTH_LONG).show();
                }
                // The ad is requested after every download tap, whether the save succeeded or
                // failed. No intent is passed, so no new screen is queued.
                AdUtils.openOnAdDismiss(null);
                AdUtils.showFullAd(getApplicationContext(),null,getResources().getString(R.string.fb_full_adsUnitID));
            }
        });
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i= new Intent(FinalActivity.this, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing Back on
                // the home screen cannot return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AdUtils.openOnAdDismiss(i);
                AdUtils.showFullAd(getApplicationContext(),i,getResources().getString(R.string.fb_full_adsUnitID));
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, resets the shared static state of
        // PotraitGalleryPhotoActivity: caller goes back to 0 and any selected image is dropped.
        PotraitGalleryPhotoActivity.caller = 0;
        if (PotraitGalleryPhotoActivity.selectedImage != null) {
            PotraitGalleryPhotoActivity.selectedImage = null;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first result is checked. That result belongs to READ_EXTERNAL_STORAGE,
                // because it is listed first in the request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(imgPath!=null){
                        if(!imgPath.isEmpty()){
                            // decodeFile returns null for a missing or unreadable file, which
                            // leaves finalImg empty without any error toast.
                            finalImg.setImageBitmap(BitmapFactory.decodeFile(imgPath));
                            rl_to_save.setImageURI(Uri.parse(imgPath));
                        }else{
                            Toast.makeText(FinalActivity.this, "Something went wrong please try again", Toast.LENGTH_LONG).show();
                        }
                    }else{
                        Toast.makeText(FinalActivity.this, "Something went wrong please try again", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
            }

        }
    }
    /**
     * On KitKat and later, sends a scan request for just this file; on older versions it
     * broadcasts MEDIA_MOUNTED for the whole external storage root.
     */
    public static void refreshMedia(Context ctx, File tempFile) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            Intent meddiaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            meddiaScanIntent.setData(Uri.fromFile(tempFile));

            ctx.sendBroadcast(meddiaScanIntent);

        } else {
            ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        // Sent in every case. On KitKat and later the same file is therefore asked to be scanned
        // twice.
        ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tempFile)));
    }
}
