package model;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import appinfo.PkgInfo;

/** A scanned file's md5 and the app data sent with it to the cloud. */
public final class ApkFingerprint {
    public final String path;
    public final String md5;
    public final PkgInfo info;

    public ApkFingerprint(PkgInfo info, String md5) {
        this.info = info;
        this.path = info.apkPath;
        this.md5 = md5;
    }

    /** For raw paths (isPaths) only the md5 and path are known. */
    public JSONObject toJson(Context context, boolean isPaths) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("md5", md5);
        json.put("apkPath", path);
        if (!isPaths) {
            json.put("packageName", info.packageName);
            json.put("appName", info.appName);
            json.put("versionCode", info.versionCode);
            json.put("versionName", info.versionName);
            json.put("certSha1", info.certSha1);
            json.put("isSystemAp", info.isSystem);
        }
        return json;
    }
}
