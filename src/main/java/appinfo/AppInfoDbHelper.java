/*
 * Opens the "simplifiedapp.db" SQLite database at version 1 and creates its one table the first
 * time it is opened.
 */
package appinfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app-info cache: one row of PkgInfo JSON per APK path. */
public final class AppInfoDbHelper extends SQLiteOpenHelper {
    public AppInfoDbHelper(Context context) {
        super(context, "simplifiedapp.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated create harmless. The UNIQUE apk_path means a plain insert
        // rejects a second row for the same path.
        db.execSQL("CREATE TABLE IF NOT EXISTS simplifiedapp (apk_path TEXT UNIQUE, last_updated TEXT, pkginfo TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
