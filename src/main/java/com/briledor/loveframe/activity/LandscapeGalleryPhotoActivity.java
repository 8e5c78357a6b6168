/*
 * Lets the user pick one photo from the device's images, which are grouped by folder: a folder
 * list on one side and a three-column grid of the current folder's images. Images load only once
 * storage-read permission is held, either straight away in onCreate or later in
 * onRequestPermissionsResult. Choosing a folder swaps the grid's adapter. The chosen bitmap lives
 * in the static selectedImage and is shown as a preview through the no-argument onItemClick(). The
 * done button either closes the screen, opens the landscape frame screen first, or asks through a
 * dialog whether to leave without a photo.
 */
package com.briledor.loveframe.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briledor.loveframe.adapters.FolderSelectedAdapter;
import com.briledor.loveframe.adapters.ImageSelectedAdapter;
import com.briledor.loveframe.interfaces.FolderItemClickListener;
import com.briledor.loveframe.interfaces.ImageSelectedAdapterListener;
import com.briledor.loveframe.model.MemoryItems;
import com.briledor.loveframe.singleloveframes.R;
import com.briledor.loveframe.utility.BitmapUtils;
import com.rythm.adslib.BaseActivity;

import java.util.ArrayList;

public class LandscapeGalleryPhotoActivity extends BaseActivity implements FolderItemClickListener, ImageSelectedAdapterListener {
    /**
     * Static, so it outlives this instance and other classes can read it. The done button reads
     * it, and onItemClick() previews it. onBackPressed clears it so a cancelled visit leaves no
     * photo behind.
     */
    public static Bitmap selectedImage;
    public static ImageSelectedAdapter imageSelectedAdapter;
    public static ArrayList<MemoryItems> bucketList;
    /**
     * Static, so it keeps the last value assigned to it. When it is 0, done only finishes. Any
     * other value opens AddTransparentFramesLandscapeActivity before finishing.
     */
    public static int caller = 0;
    private RecyclerView imageRv;
    LinearLayoutManager folderManager;
    GridLayoutManager selectedImageManager, gridLayoutManager;
    private RecyclerView rvfolder;
    private LandscapeGalleryPhotoActivity mActivity;
    private ImageView done, selected_image, btn_back;
    FrameLayout frm;
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_photo);
        mActivity = this;
        done = findViewById(R.id.done);
        done.setVisibility(View.VISIBLE);
        rvfolder = findViewById(R.id.rvfolder);
        imageRv = findViewById(R.id.imageRv);
        selected_image = findViewById(R.id.img);
        btn_back = findViewById(R.id.btn_back);
        // Starts as an empty list so it is not null before the images are loaded.
        bucketList = new ArrayList<>();
        frm = findViewById(R.id.frm);
        folderManager = new LinearLayoutManager(this);
        selectedImageManager = new GridLayoutManager(this, 2);
        gridLayoutManager = new GridLayoutManager(this, 3);

        imageRv.setLayoutManager(gridLayoutManager);
        rvfolder.setLayoutManager(folderManager);
        // Request code 1 must match the case handled in onRequestPermissionsResult, which repeats
        // the loading done in the else branch here.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE

                    }, 1);
        } else {
            // Each entry is one folder holding its own image list. The same list backs the folder
            // adapter, so a folder's row position is its index here, and the first folder is shown
            // by default.
            bucketList = BitmapUtils.getAllImagesByFolder(mActivity);
            FolderSelectedAdapter folderSelectedAdapter = new FolderSelectedAdapter(mActivity, bucketList, this);
            rvfolder.setAdapter(folderSelectedAdapter);
            // With no folders the grid gets no adapter and stays empty.
            if (bucketList.size() > 0) {
                imageSelectedAdapter = new ImageSelectedAdapter(mActivity, bucketList.get(0).getBucketList(), this
                        ,"LandscapeGalleryPhotoActivity");
                imageRv.setAdapter(imageSelectedAdapter);
            } else {

                Toast.makeText(mActivity, "no photos to show ", Toast.LENGTH_SHORT).show();
            }

        }
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null bitmap means nothing was chosen, which leads to the leave dialog. A
                // bitmap with zero width gets a toast instead.
                if (selectedImage != null) {
                    if (selectedImage.getWidth() > 0) {

                        if (caller == 0) {
                            finish();
                        } else {
                            Intent intent = new Intent(mActivity, AddTransparentFramesLandscapeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        finish();
                    } else {
                        Toast.makeText(mActivity, "Please select any photo", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    exitDialog();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        selectedImage = null;
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // Only the first result is checked, which is the read permission; the write
                // permission's result is not looked at.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    bucketList = BitmapUtils.getAllImagesByFolder(mActivity);
                    FolderSelectedAdapter folderSelectedAdapter = new FolderSelectedAdapter(mActivity, bucketList, this);
                    rvfolder.setAdapter(folderSelectedAdapter);
                    if (bucketList.size() > 0) {
                        imageSelectedAdapter = new ImageSelectedAdapter(mActivity, bucketList.get(0).getBucketList(), this
                                ,"LandscapeGalleryPhotoActivity");
                        imageRv.setAdapter(imageSelectedAdapter);
                    } else {

                        Toast.makeText(mActivity, "no photos to show ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * position indexes bucketList, in the same order the folder adapter was given. Each tap builds
     * a new grid adapter and replaces the static one.
     */
    @Override
    public void onItemClick(int position) {
        imageSelectedAdapter = new ImageSelectedAdapter(mActivity, bucketList.get(position).getBucketList(), this
                ,"LandscapeGalleryPhotoActivity");
        imageRv.setAdapter(imageSelectedAdapter);
    }

    /**
     * Called by the image adapter after a pick. It shows whatever is held in selectedImage.
     */
    @Override
    public void onItemClick() {
        selected_image.setImageBitmap(selectedImage);
    }

    /**
     * Shown when done is pressed with no photo chosen. "No" only closes the dialog, while "yes"
     * closes it and finishes the screen. The alertDialog field is assigned at the end, before any
     * button can be pressed, so both listeners read it safely.
     */
    public void exitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.custom_dialog_for_gal, null);
        builder.setView(layout);

        Button nobutton = (Button) layout.findViewById(R.id.nobutton);
        nobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the dismiss is caught and ignored.
                try {
                    alertDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
        Button yesbutton = (Button) layout.findViewById(R.id.yesbutton);
        yesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                finish();
            }
        });

        alertDialog = builder.create();
        alertDialog.show();


    }
}
