/*
 * Collects static helpers for a photo-frame app. They capture a view as a bitmap and write it to
 * external storage as a JPEG. They read gallery folders and their image paths from MediaStore, and
 * load stickers, quote text and folder names from the app's assets. They also build share and
 * privacy-policy intents and fill caller-supplied lists with frame, mask and border drawable ids.
 * Three AsyncTasks fetch a URL through Glide's download cache off the main thread. Back on the
 * main thread each one copies the file with copyFile and then saves it under Pictures and rescans
 * media, hands it to one messaging app, or shares it after a full-screen ad. getAllImages reads
 * the static galleryContext, so getAllImagesByFolder must set it before any folder is scanned.
 */
package com.briledor.loveframe.utility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.briledor.loveframe.activity.ImagePreviewActivity;
import com.briledor.loveframe.model.MemoryItems;
import com.briledor.loveframe.singleloveframes.R;
import com.rythm.adslib.AdUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BitmapUtils {
    private static final String TAG = BitmapUtils.class.getSimpleName();

    /**
     * Context shared between getAllImagesByFolder, which assigns it, and getAllImages, which
     * queries through it; it stays referenced after the scan ends.
     */
    public static Context galleryContext;
    /**
     * Request code passed to requestPermissions, so the result arrives in the activity's
     * onRequestPermissionsResult with this value.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, although verifyStoragePermissions only
     * checks the write permission to decide whether to ask.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };




    /**
     * Renders the layout through getBitMap and writes it as a full-quality JPEG to a fixed path,
     * "<external storage>/temp/image.jpg". Each call overwrites the previous file. Returns that
     * absolute path on success, or null when opening or writing the file fails.
     */
    public static String dwnldTemp(RelativeLayout relativeLayout, Activity context) {
        Bitmap resultBitmap = getBitMap(relativeLayout);
        relativeLayout.setDrawingCacheEnabled(true);
        String path = Environment.getExternalStorageDirectory().toString() + "/temp";

        File file = new File(path);
        // mkdir creates only the last level; if the directory is still absent, mkdirs retries and
        // creates any missing parents as well.
        file.mkdir();
        if (!file.exists()) {
            File wallpaperDirectory = new File(path);
            wallpaperDirectory.mkdirs();
        }
        try {
            File f = new File(path, "image" + ".jpg");
            FileOutputStream out = new FileOutputStream(f);
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            Log.d("FileNotFoundException", e.toString());
            return null;
        } catch (IOException e) {
            Log.d("IOException", e.toString());
            return null;
        }
        // The returned path is rebuilt from the same folder and name used for the write, so it
        // always matches the file just produced.
        return (path.concat("/image.jpg"));
    }

    /**
     * The view must already be laid out. A width or height of zero makes createBitmap throw
     * IllegalArgumentException. The bitmap has the view's pixel size, and the background or a
     * white fill is painted before the view draws itself.
     */
    public static Bitmap getBitMap(View v) {
        Bitmap mCaptureBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCaptureCanvas = new Canvas(mCaptureBitmap);
        Drawable v_bg = v.getBackground();
        if (v_bg != null)
            v_bg.draw(mCaptureCanvas);
        else
            mCaptureCanvas.drawColor(Color.WHITE);
        v.draw(mCaptureCanvas);

        return mCaptureBitmap;
    }



    /**
     * Installs the toolbar as the activity's action bar and routes its navigation icon to
     * onBackPressed. The title must be non-null: an empty string keeps whatever title the toolbar
     * already has. The status argument toggles the up arrow.
     */
    public static void setUpToolbar(final AppCompatActivity activity, Toolbar toolbar, String title, boolean status) {
        if (!title.isEmpty()) {
            toolbar.setTitle(title);
        }

        activity.setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(status);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
    }


    /**
     * Builds one MemoryItems per gallery folder (MediaStore bucket), each holding the folder name
     * and the file paths of its images. Folders come in order of their first row in the
     * date-taken-descending query, so the folder with the newest photo comes first. Returns an
     * empty list when the query yields no cursor.
     */
    public static ArrayList<MemoryItems> getAllImagesByFolder(Context context) {
        galleryContext = context;
        ArrayList<MemoryItems> galleryItems = new ArrayList<>();
        Uri allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID};

        // content: style URI for the "primary" external storage volume
        // one row per image: each bucket is taken at its first row
        Cursor cursor = context.getContentResolver().query(allImagesUri, projection, MediaStore.Images.Media.BUCKET_ID + " IS NOT NULL", null, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");
        // Bucket ids already handled; add returns false for a repeat row, so each folder is
        // processed once.
        HashSet<String> buckets = new HashSet<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String folder = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));

                // The bucket is recorded as seen before its image check. A folder whose only files
                // are .gif images gives an empty path list from getAllImages, so it is skipped for
                // good rather than rechecked on later rows.
                if (buckets.add(bucketId) && getAllImages(bucketId).size() > 0) {
                    galleryItems.add(new MemoryItems(folder, getAllImages(bucketId)));
                }

            }
            cursor.close();

        }
        return galleryItems;
    }


    /**
     * Returns the file paths (DATA column) of one bucket's images, newest first, through the
     * galleryContext set by getAllImagesByFolder. A null cursor gives an empty list.
     */
    private static ArrayList<String> getAllImages(String bucketId) {
        ArrayList<String> imageList = new ArrayList<String>();
        Uri allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.ImageColumns.DATA};
        // The bucket id is bound as a selection argument rather than concatenated into the SQL
        // text.
        String selection = MediaStore.Images.Media.BUCKET_ID + "=?";
        String[] selectionArgs = {bucketId};

        // content: style URI for the "primary" external storage volume
        Cursor cursor = galleryContext.getContentResolver().query(allImagesUri, projection, selection, selectionArgs, MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");


        if (cursor != null) {


            while (cursor.moveToNext()) {
                // The suffix test is case-sensitive: "/a/b.gif" is dropped, but "/a/b.GIF" is
                // kept.
                if (!cursor.getString(cursor.getColumnIndexOrThrow(projection[0])).endsWith(".gif"))
                    imageList.add(cursor.getString(cursor.getColumnIndexOrThrow(projection[0])));
            }
            cursor.close();
        }
        return imageList;

    }

    /**
     * Decodes a bitmap from "sticker/<strName>" in the assets. Returns null when the asset cannot
     * be opened or read, since the IOException is swallowed, or when BitmapFactory cannot decode
     * the data.
     */
    public static Bitmap getBitmapFromAssetForStkr(String strName, Context context) {
        AssetManager assetManager = context.getAssets();
        InputStream istr;
        Bitmap bitmap = null;
        try {
            istr = assetManager.open("sticker/" + strName);
            bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
        } catch (IOException e) {
        }

        return bitmap;
    }



    /**
     * Reads the quote asset as a JSON object and returns its "quotes" array as strings in array
     * order. A JSONException leaves the list with whatever entries were added before the failure,
     * possibly none.
     */
    public static ArrayList<String> parseJsonFromAssest(Context context) {
        ArrayList<String> qutList = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(loadJSONFromAsset(context));
            JSONArray m_jArry = obj.getJSONArray("quotes");
            for (int i = 0; i < m_jArry.length(); i++) {

            qutList.add(m_jArry.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return qutList;
    }



    // the folders right under an assets folder; some asset managers also list the files inside them as "folder/file"
    public static String[] assetFolders(Context context, String path) throws IOException {
        LinkedHashSet<String> folders = new LinkedHashSet<>();
        // Example: entries "a/x.png", "a/y.png" and "b" reduce to ["a", "b"]. The LinkedHashSet
        // drops repeats and keeps first-seen order.
        for (String name : context.getAssets().list(path)) {
            folders.add(name.split("/")[0]);
        }
        return folders.toArray(new String[0]);
    }

    /**
     * Returns the whole text of the "qut.txt" asset decoded as UTF-8, or null on an IOException
     * after printing the stack trace.
     */
    private static String loadJSONFromAsset(Context context) {
        String json;
        try {
            InputStream is = context.getAssets().open("qut.txt");
            // The buffer is sized from available(), and a single read is issued to fill it.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;
    }



    /**
     * Returns asset font paths. "fonts/f3.TTF" comes first, then "fonts/f0.TTF" through
     * "fonts/f12.TTF", 14 entries in all. f3 therefore appears at index 0 and again at index 4.
     */
    public static ArrayList<String> addFontList() {
        ArrayList<String> fontList = new ArrayList<>();


        fontList.add("fonts/f3.TTF");

        for (int i = 0; i < 13; i++) {
            String fontsName = "fonts/f" + i + ".TTF";
            fontList.add(fontsName);

        }


        return fontList;
    }



    /**
     * Wraps a plain-text ACTION_SEND in a chooser. The text holds the app name and a store listing
     * link built from the package name. Any exception is shown as a toast and yields null, so
     * callers must check before startActivity.
     */
    public static Intent shareApp(Context context){
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "Download\n"+context.getResources().getString(R.string.app_name)+ "\n";
            shareBody += "https://play.google.com/store/apps/details?id=" + context.getPackageName() +"\n";
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            return  Intent.createChooser(sharingIntent, "choose one");
        } catch (Exception e) {
            Toast.makeText(context,e.getMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the URL stored in the pp_url string resource. The caller
     * starts it. On an exception a toast is shown and null is returned.
     */
    public static Intent openPrivacyPolicy(Context context){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.pp_url)));
            return intent;
        } catch (Exception e) {
            Toast.makeText(context,e.getMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }
    }



    public static void SetStatusImagenew(String url, Context context) {

        // The download and copy run asynchronously. This method returns at once, and the status
        // intent is sent later from SetStatus.onPostExecute.
        new BitmapUtils.SetStatus(context).execute(url);


    }

    /**
     * Copies sourceFile's bytes to destFile and creates missing parent folders and an empty target
     * first. Returns false on any exception, including a missing source or an unwritable
     * destination, and true otherwise.
     */
    public static boolean copyFile(File sourceFile, File destFile) {

        try {
            if(!destFile.getParentFile().exists())
                destFile.getParentFile().mkdirs();

            if(!destFile.exists()) {
                destFile.createNewFile();
            }
            FileChannel source = null;
            FileChannel destination = null;

            try {
                source = new FileInputStream(sourceFile).getChannel();
                destination = new FileOutputStream(destFile).getChannel();
                // Transfers source.size() bytes starting at destination position 0 in one
                // transferFrom call.
                destination.transferFrom(source, 0, source.size());
            }
            finally {
                if(source != null) {
                    source.close();
                }
                if(destination != null) {
                    destination.close();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Prompts only when the write permission is not granted. The answer arrives asynchronously in
     * the activity's permission-result callback, so this method does not wait for it.
     */
    public  static void  verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }
    /**
     * Starts a SaveTask for the URL and returns immediately; the success toast and the media
     * rescan happen later on the main thread.
     */
    public static void SaveImage(String url, Context context)  {

        new BitmapUtils.SaveTask(context).execute(url);


    }

    /**
     * Downloads a URL through Glide and copies the result into the public Pictures folder under
     * the app name. The target subfolder depends on ImagePreviewActivity.flag.
     */
    static class SaveTask extends AsyncTask<String, Void, File> {

        /**
         * url is assigned in doInBackground and read in onPostExecute; AsyncTask runs these in
         * that order, so the value is set before use.
         */
        public Context context;String url;

        public SaveTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            File file  = null;
            try {
                url = params[0];
                // get() blocks this worker thread until Glide has the original-size file in its
                // cache. Any failure becomes a null result, which onPostExecute ignores.
                file = Glide.with(context).downloadOnly()
                        .load(url)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                return file;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            if(result!=null) {
                String strName = url.substring(0, url.lastIndexOf("/"));
                String folderName = strName.substring(strName.lastIndexOf("/")+1);
                File fileDum;
                File sdCard = Environment.getExternalStorageDirectory();
                // flag 0 selects the GIF subfolder and the gifSaved message; any other value
                // selects IMG and imageSaved.
                if (ImagePreviewActivity.flag == 0){
                    fileDum= new File(sdCard.getAbsolutePath() + "/Pictures/" + context.getString(R.string.app_name)+"/GIF/"+ folderName);
                }else {
                    fileDum= new File(sdCard.getAbsolutePath() + "/Pictures/" + context.getString(R.string.app_name)+"/IMG/"+ folderName);
                }


                // The toast and the media rescan happen only when the copy succeeds; a failed copy
                // passes silently.
                if (BitmapUtils.copyFile(result,fileDum)) {
                    Toast.makeText(context, context.getResources().getString(ImagePreviewActivity.flag == 0 ? R.string.gifSaved : R.string.imageSaved), Toast.LENGTH_SHORT).show();
                    BitmapUtils.refreshMedia(context,fileDum);
                }




            }
        }
    }
    /**
     * Downloads a URL through Glide, copies it into the app's own Pictures folder and sends it to
     * one specific messaging app through a FileProvider URI.
     */
    static class SetStatus extends AsyncTask<String, Void, File> {

        public Context context;

        public SetStatus(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            File file  = null;
            try {
                String urlString = params[0];
                file = Glide.with(context).downloadOnly()
                        .load(urlString)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                return file;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            if(result!=null) {
                // The file name is fixed, so every share overwrites the previous copy, and
                // SetStatus and ShareTask write to the same file.
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "share_image_" + ".gif");

                if (BitmapUtils.copyFile(result,file)) {
                    // The authority "<package>.provider" must match a FileProvider declared in the
                    // manifest, or getUriForFile throws.
                    setStatus(FileProvider.getUriForFile(context,
                            context.getPackageName() + ".provider",
                            file));
                }
            }
        }

        /**
         * Sends the content URI to one fixed package. If that app is absent,
         * ActivityNotFoundException is caught and a toast is shown instead.
         */
        private void setStatus(Uri uri) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK allows startActivity from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/jpeg");
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Shared image");
            intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.sraetext));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // Read access to the content URI is granted to the receiving app for this intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
            }

        }






    }
    /**
     * Same download-and-copy path as SetStatus, but the final intent has no target package and is
     * passed to AdUtils instead of being started here.
     */
    static class ShareTask extends AsyncTask<String, Void, File> {

        public Context context;

        public ShareTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            File file  = null;
            try {
                String urlString = params[0];
                file = Glide.with(context).downloadOnly()
                        .load(urlString)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                return file;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            if(result!=null) {
                File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "share_image_" + ".gif");

                if (BitmapUtils.copyFile(result,file)) {
                    share(FileProvider.getUriForFile(context,
                            context.getPackageName() + ".provider",
                            file), context);
                }
            }
        }

        /**
         * The intent is given to AdUtils.openOnAdDismiss and then to showFullAd, together with the
         * ad unit id from resources. This method never calls startActivity itself.
         */
        private void share(Uri uri, Context context) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Shared image");
            intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.sraetext));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            AdUtils.openOnAdDismiss(intent);
            AdUtils.showFullAd(context, intent, context.getResources().getString(R.string.fb_full_adsUnitID));
        }






    }

    /**
     * On API 19 and above, a scan request is broadcast for the public Pictures directory. Below
     * that, MEDIA_MOUNTED is broadcast for the whole external storage. In both cases a scan
     * request for the saved file itself follows.
     */
    public  static  void refreshMedia(Context context, File file){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            Uri contentUri = Uri.fromFile(dir);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
        } else {
            context.sendBroadcast(new Intent ( Intent.ACTION_MEDIA_MOUNTED,Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Starts a ShareTask for the URL and returns immediately; the share intent is built once the
     * download and copy finish.
     */
    public static void shareImagenew(String url, Context context) {

        new BitmapUtils.ShareTask(context).execute(url);
    }

    /**
     * Appends 40 ids to the caller's list, photo_frame_1 through photo_frame_40 in order. On an
     * empty list, index i holds photo_frame_(i+1). Existing entries are kept, and calling twice
     * adds duplicates.
     */
    public static void addFrames(ArrayList<Integer> frameList){
        frameList.add(R.drawable.photo_frame_1);

        frameList.add(R.drawable.photo_frame_2);

        frameList.add(R.drawable.photo_frame_3);

        frameList.add(R.drawable.photo_frame_4);

        frameList.add(R.drawable.photo_frame_5);

        frameList.add(R.drawable.photo_frame_6);

        frameList.add(R.drawable.photo_frame_7);

        frameList.add(R.drawable.photo_frame_8);

        frameList.add(R.drawable.photo_frame_9);

        frameList.add(R.drawable.photo_frame_10);

        frameList.add(R.drawable.photo_frame_11);

        frameList.add(R.drawable.photo_frame_12);

        frameList.add(R.drawable.photo_frame_13);

        frameList.add(R.drawable.photo_frame_14);

        frameList.add(R.drawable.photo_frame_15);

        frameList.add(R.drawable.photo_frame_16);

        frameList.add(R.drawable.photo_frame_17);

        frameList.add(R.drawable.photo_frame_18);

        frameList.add(R.drawable.photo_frame_19);

        frameList.add(R.drawable.photo_frame_20);

        frameList.add(R.drawable.photo_frame_21);

        frameList.add(R.drawable.photo_frame_22);

        frameList.add(R.drawable.photo_frame_23);

        frameList.add(R.drawable.photo_frame_24);

        frameList.add(R.drawable.photo_frame_25);

        frameList.add(R.drawable.photo_frame_26);

        frameList.add(R.drawable.photo_frame_27);

        frameList.add(R.drawable.photo_frame_28);

        frameList.add(R.drawable.photo_frame_29);

        frameList.add(R.drawable.photo_frame_30);

        frameList.add(R.drawable.photo_frame_31);

        frameList.add(R.drawable.photo_frame_32);

        frameList.add(R.drawable.photo_frame_33);

        frameList.add(R.drawable.photo_frame_34);

        frameList.add(R.drawable.photo_frame_35);

        frameList.add(R.drawable.photo_frame_36);

        frameList.add(R.drawable.photo_frame_37);

        frameList.add(R.drawable.photo_frame_38);

        frameList.add(R.drawable.photo_frame_39);

        frameList.add(R.drawable.photo_frame_40);

    }

    /**
     * Appends icon_frame1 through icon_frame40 in the same 1-to-40 numbering that addFrames uses,
     * 40 entries in order.
     */
    public static void showFrames(ArrayList<Integer> frameList){
        frameList.add(R.drawable.icon_frame1);

        frameList.add(R.drawable.icon_frame2);

        frameList.add(R.drawable.icon_frame3);

        frameList.add(R.drawable.icon_frame4);

        frameList.add(R.drawable.icon_frame5);

        frameList.add(R.drawable.icon_frame6);

        frameList.add(R.drawable.icon_frame7);

        frameList.add(R.drawable.icon_frame8);

        frameList.add(R.drawable.icon_frame9);

        frameList.add(R.drawable.icon_frame10);

        frameList.add(R.drawable.icon_frame11);

        frameList.add(R.drawable.icon_frame12);

        frameList.add(R.drawable.icon_frame13);

        frameList.add(R.drawable.icon_frame14);

        frameList.add(R.drawable.icon_frame15);

        frameList.add(R.drawable.icon_frame16);

        frameList.add(R.drawable.icon_frame17);

        frameList.add(R.drawable.icon_frame18);

        frameList.add(R.drawable.icon_frame19);

        frameList.add(R.drawable.icon_frame20);

        frameList.add(R.drawable.icon_frame21);

        frameList.add(R.drawable.icon_frame22);

        frameList.add(R.drawable.icon_frame23);

        frameList.add(R.drawable.icon_frame24);

        frameList.add(R.drawable.icon_frame25);

        frameList.add(R.drawable.icon_frame26);

        frameList.add(R.drawable.icon_frame27);

        frameList.add(R.drawable.icon_frame28);

        frameList.add(R.drawable.icon_frame29);

        frameList.add(R.drawable.icon_frame30);

        frameList.add(R.drawable.icon_frame31);

        frameList.add(R.drawable.icon_frame32);

        frameList.add(R.drawable.icon_frame33);

        frameList.add(R.drawable.icon_frame34);

        frameList.add(R.drawable.icon_frame35);

        frameList.add(R.drawable.icon_frame36);

        frameList.add(R.drawable.icon_frame37);

        frameList.add(R.drawable.icon_frame38);

        frameList.add(R.drawable.icon_frame39);

        frameList.add(R.drawable.icon_frame40);

    }

    /**
     * Appends mask_1 through mask_40 in order, 40 entries, after whatever the list already holds.
     */
    public static void maskingFrames(ArrayList<Integer> maskList){
        maskList.add(R.drawable.mask_1);

        maskList.add(R.drawable.mask_2);

        maskList.add(R.drawable.mask_3);

        maskList.add(R.drawable.mask_4);

        maskList.add(R.drawable.mask_5);

        maskList.add(R.drawable.mask_6);

        maskList.add(R.drawable.mask_7);

        maskList.add(R.drawable.mask_8);

        maskList.add(R.drawable.mask_9);

        maskList.add(R.drawable.mask_10);

        maskList.add(R.drawable.mask_11);

        maskList.add(R.drawable.mask_12);

        maskList.add(R.drawable.mask_13);

        maskList.add(R.drawable.mask_14);

        maskList.add(R.drawable.mask_15);

        maskList.add(R.drawable.mask_16);

        maskList.add(R.drawable.mask_17);

        maskList.add(R.drawable.mask_18);

        maskList.add(R.drawable.mask_19);

        maskList.add(R.drawable.mask_20);

        maskList.add(R.drawable.mask_21);

        maskList.add(R.drawable.mask_22);

        maskList.add(R.drawable.mask_23);

        maskList.add(R.drawable.mask_24);

        maskList.add(R.drawable.mask_25);

        maskList.add(R.drawable.mask_26);

        maskList.add(R.drawable.mask_27);

        maskList.add(R.drawable.mask_28);

        maskList.add(R.drawable.mask_29);

        maskList.add(R.drawable.mask_30);

        maskList.add(R.drawable.mask_31);

        maskList.add(R.drawable.mask_32);

        maskList.add(R.drawable.mask_33);

        maskList.add(R.drawable.mask_34);

        maskList.add(R.drawable.mask_35);

        maskList.add(R.drawable.mask_36);

        maskList.add(R.drawable.mask_37);

        maskList.add(R.drawable.mask_38);

        maskList.add(R.drawable.mask_39);

        maskList.add(R.drawable.mask_40);


    }
    /**
     * Appends 20 border ids in order: border_img1 to border_img9, then border_img_10 to
     * border_img_20.
     */
    public static void addBorder(ArrayList<Integer> bordeList){
        bordeList.add(R.drawable.border_img1);
        bordeList.add(R.drawable.border_img2);
        bordeList.add(R.drawable.border_img3);
        bordeList.add(R.drawable.border_img4);
        bordeList.add(R.drawable.border_img5);
        bordeList.add(R.drawable.border_img6);
        bordeList.add(R.drawable.border_img7);
        bordeList.add(R.drawable.border_img8);
        bordeList.add(R.drawable.border_img9);

        bordeList.add(R.drawable.border_img_10);
        bordeList.add(R.drawable.border_img_11);
        bordeList.add(R.drawable.border_img_12);
        bordeList.add(R.drawable.border_img_13);
        bordeList.add(R.drawable.border_img_14);
        bordeList.add(R.drawable.border_img_15);
        bordeList.add(R.drawable.border_img_16);
        bordeList.add(R.drawable.border_img_17);
        bordeList.add(R.drawable.border_img_18);
        bordeList.add(R.drawable.border_img_19);
        bordeList.add(R.drawable.border_img_20);

    }

}
