// Stand-in for the Android media store (content://media/external/images/media) under Robolectric,
// registered for authority "media": on each query it indexes the image files found under the external
// storage directory into an in-memory SQLite table and answers the query with real SQL over it.
package hosts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER)");
            index(db, Environment.getExternalStorageDirectory());
            String sql = "SELECT " + (projection == null ? "*" : TextUtils.join(", ", projection)) + " FROM images"
                    // as the platform's provider from Android 10 on, in a second pair of brackets: a selection cannot close the WHERE clause
                    + (TextUtils.isEmpty(selection) ? "" : " WHERE ((" + selection + "))")
                    + (TextUtils.isEmpty(sortOrder) ? "" : " ORDER BY " + sortOrder);
            // copy the rows out so the cursor outlives the database
            Cursor c = db.rawQuery(sql, selectionArgs);
            MatrixCursor out = new MatrixCursor(c.getColumnNames());
            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    int type = c.getType(i);
                    row[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(i)
                            : type == Cursor.FIELD_TYPE_NULL ? null : c.getString(i);
                }
                out.addRow(row);
            }
            c.close();
            return out;
        } finally {
            db.close();
        }
    }

    private static void index(SQLiteDatabase db, File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                index(db, f);
            } else if (f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif|webp)")) {
                ContentValues v = new ContentValues();
                v.put("_data", f.getAbsolutePath());
                v.put("bucket_id", dir.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
                v.put("bucket_display_name", dir.getName());
                v.put("datetaken", f.lastModified());
                db.insert("images", null, v);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * In this stub insert, delete and update change nothing and return null or 0, unlike the
     * platform media store, which writes rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
