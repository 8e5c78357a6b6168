/*
 * Lets the user pick a photo from device storage, grouped by folder, then either returns to the
 * caller or opens the portrait frame screen. Once the read-storage permission is confirmed, at
 * start or in onRequestPermissionsResult, the folders from BitmapUtils.getAllImagesByFolder fill a
 * vertical list. The first folder's images fill a three-column grid. Tapping a folder swaps the
 * grid to that folder's images, and the image listener callback shows the current selectedImage in
 * the preview. The static fields selectedImage, caller, bucketList and imageSelectedAdapter are
 * visible to other classes; the done button reads selectedImage and caller to decide where to go.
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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

public class PotraitGalleryPhotoActivity extends BaseActivity implements FolderItemClickListener, ImageSelectedAdapterListener {
    private PotraitGalleryPhotoActivity mActivity;
    /**
     * Static and cleared in onBackPressed. The done button treats null as no choice made and a
     * zero width as a bitmap it will not accept.
     */
    public static Bitmap selectedImage;
    public static ImageSelectedAdapter imageSelectedAdapter;
    private RecyclerView rvfolder, imageRv;
    private ImageView done, selected_image;
    /**
     * Read by the done button: 1 opens AddTransparentFramesPotraitActivity before closing this
     * screen, while 0 or any other value only closes it.
     */
    public static int caller;
    private ImageView btn_back;
    LinearLayoutManager folderManager;
    GridLayoutManager gridLayoutManager;
    GridLayoutManager selectedImageManager;
    /**
     * Reset to an empty list on each onCreate and filled only once the read permission is granted.
     */
    public static ArrayList<MemoryItems> bucketList;
    FrameLayout frm;
    AlertDialog dialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_photo);
        mActivity = PotraitGalleryPhotoActivity.this;
        done = (ImageView) findViewById(R.id.done);
        done.setVisibility(View.VISIBLE);
        rvfolder = (RecyclerView) findViewById(R.id.rvfolder);
        imageRv = (RecyclerView) findViewById(R.id.imageRv);
        selected_image = (ImageView) findViewById(R.id.img);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        bucketList = new ArrayList<>();
        frm = (FrameLayout) findViewById(R.id.frm);
        folderManager = new LinearLayoutManager(this);
        selectedImageManager = new GridLayoutManager(this, 2);
        gridLayoutManager = new GridLayoutManager(this, 3);
        imageRv.setLayoutManager(gridLayoutManager);
        rvfolder.setLayoutManager(folderManager);
        // Only the read permission is checked here, although the request below asks for both read
        // and write.
        int permissionCheck = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {


            // Request code 1 is matched in onRequestPermissionsResult, which repeats the loading
            // done in the else branch.
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            bucketList = BitmapUtils.getAllImagesByFolder(mActivity);
            rvfolder.setAdapter(new FolderSelectedAdapter(mActivity, bucketList, this));

            // The grid starts with the first folder's images. With no folders, the grid stays
            // empty and a toast is shown.
            if (bucketList.size() > 0) {
                imageSelectedAdapter = new ImageSelectedAdapter(mActivity, bucketList.get(0).getBucketList(), this,"PotraitGalleryPhotoActivity");
                imageRv.setAdapter(imageSelectedAdapter);
            } else {
                Toast.makeText(mActivity, "no photos to show ", Toast.LENGTH_SHORT).show();
            }
        }
        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Three outcomes: no selection opens exitDialog; a bitmap of width 0 keeps the
                // screen open with a toast; otherwise the screen closes, after starting the frame
                // screen when caller is 1.
                if (selectedImage != null) {
                    if (selectedImage.getWidth() > 0) {
                        if (caller == 0) {
                            finish();
                        } else if (caller == 1) {
                            Intent intent = new Intent(mActivity, AddTransparentFramesPotraitActivity.class);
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

    public void onBackPressed() {
        // Clears the static selection so a later visit to this screen does not start with the
        // previous bitmap.
        selectedImage = null;
        super.onBackPressed();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first result is checked; it belongs to READ_EXTERNAL_STORAGE, the first
            // permission in the request.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bucketList = BitmapUtils.getAllImagesByFolder(mActivity);
                rvfolder.setAdapter(new FolderSelectedAdapter(mActivity, bucketList, this));

                if (bucketList.size() > 0) {
                    imageSelectedAdapter = new ImageSelectedAdapter(mActivity, bucketList.get(0).getBucketList(), this,"PotraitGalleryPhotoActivity");
                    imageRv.setAdapter(imageSelectedAdapter);
                } else {
                    Toast.makeText(mActivity, "no photos to show ", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(mActivity, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * index is a position in bucketList as shown by the folder list; a fresh adapter replaces the
     * grid contents with that folder's images.
     */
    public void onItemClick(int index) {
        imageSelectedAdapter = new ImageSelectedAdapter(mActivity, bucketList.get(index).getBucketList(), this,"PotraitGalleryPhotoActivity");
        imageRv.setAdapter(imageSelectedAdapter);
    }

    public void onItemClick() {
        // Shows whatever bitmap the static selectedImage holds at the time of the callback.
        selected_image.setImageBitmap(selectedImage);
    }

    /**
     * Shown when done is pressed with nothing selected. The no button only dismisses the dialog;
     * the yes button dismisses it and closes the screen.
     */
    public void exitDialog() {
        AlertDialog.Builder build = new AlertDialog.Builder(this);

        final View dialogLayout = getLayoutInflater().inflate(R.layout.custom_dialog_for_gal, null);


        build.setView(dialogLayout);
        Button nobutton = (Button) dialogLayout.findViewById(R.id.nobutton);
        Button yesbutton = (Button) dialogLayout.findViewById(R.id.yesbutton);
        nobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        });

        yesbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });


        // dialog is assigned here, before show, so it is already set by the time either button can
        // be tapped.
        dialog = build.create();
        dialog.show();
    }
}
