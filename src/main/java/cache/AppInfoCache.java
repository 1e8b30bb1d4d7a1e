package cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import appinfo.AppInfoDbHelper;

/** The scan's app-info cache: the database and its helper. */
public final class AppInfoCache {
    public SQLiteDatabase database;
    public final AppInfoDbHelper helper;

    public AppInfoCache(Context context) {
        helper = new AppInfoDbHelper(context);
        database = helper.getWritableDatabase();
    }

    /** The stored pkginfo JSON for the APK, or null when none is stored or the file changed since. */
    public String storedPkgInfo(String apkPath) {
        if (database == null) database = helper.getWritableDatabase();
        try (Cursor cursor = database.query("simplifiedapp", new String[]{"last_updated", "pkginfo"},
                "apk_path = ?", new String[]{apkPath}, null, null, null)) {
            if (!cursor.moveToFirst()) return null;
            if (!Long.toString(new File(apkPath).lastModified()).equals(cursor.getString(0))) return null;
            return cursor.getString(1);
        }
    }
}
