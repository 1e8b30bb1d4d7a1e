package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import appinfo.AppInfoDbHelper;

/**
 * The scan's app-info cache (n: the database, t: its helper). The billing query also uses it as a
 * product builder, with n the product id and t the product type; that form is made with null.
 */
public final class m3_2 {
    public Object n;
    public Object t;

    public m3_2(Context context) {
        if (context != null) {
            t = new AppInfoDbHelper(context);
            n = ((AppInfoDbHelper) t).getWritableDatabase();
        }
    }

    /** The stored pkginfo JSON for the APK, or null when none is stored or the file changed since. */
    public String d(String apkPath) {
        if (n == null) n = ((AppInfoDbHelper) t).getWritableDatabase();
        try (Cursor cursor = ((SQLiteDatabase) n).query("simplifiedapp", new String[]{"last_updated", "pkginfo"},
                "apk_path = ?", new String[]{apkPath}, null, null, null)) {
            if (!cursor.moveToFirst()) return null;
            if (!Long.toString(new File(apkPath).lastModified()).equals(cursor.getString(0))) return null;
            return cursor.getString(1);
        }
    }
}
