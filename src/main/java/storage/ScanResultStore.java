package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.ApkFingerprint;
import model.ScanResult;

/** The cloud verdict store (table_appinfo), keyed by md5. */
public final class ScanResultStore extends SQLiteOpenHelper {
    public final Object database;

    public ScanResultStore(Context context) {
        super(context, "ralvorio_results.db", null, 1);
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS table_appinfo (_id INTEGER PRIMARY KEY AUTOINCREMENT, md5 TEXT UNIQUE, "
                + "virus_name TEXT, score INTEGER, category INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** After the key is verified again, verdicts that were not final are asked for anew. */
    public void refresh() {
        ((SQLiteDatabase) database).delete("table_appinfo", "score < 0", null);
    }

    /** The stored verdict for the file, or null when none is stored. */
    public ScanResult lookup(ApkFingerprint fingerprint) {
        try (Cursor cursor = ((SQLiteDatabase) database).query("table_appinfo", new String[]{"virus_name", "score", "category"},
                "md5 = ?", new String[]{fingerprint.md5}, null, null, null)) {
            if (!cursor.moveToFirst()) return null;
            ScanResult result = new ScanResult(fingerprint.md5, cursor.getString(0));
            result.score = cursor.getInt(1);
            result.category = cursor.getInt(2);
            result.filePath = fingerprint.path;
            result.packageName = fingerprint.info.packageName;
            result.appName = fingerprint.info.appName;
            return result;
        }
    }

    public void save(ScanResult result) {
        ContentValues values = new ContentValues();
        values.put("md5", result.md5);
        values.put("virus_name", result.virusName);
        values.put("score", result.score);
        values.put("category", result.category);
        ((SQLiteDatabase) database).insertWithOnConflict("table_appinfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
