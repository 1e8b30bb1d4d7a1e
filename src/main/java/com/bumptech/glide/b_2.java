package com.bumptech.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

/** The icon loader: an APK path loads the app's icon, any other path an image file; kept in a cache. */
public final class b_2 {
    private static b_2 instance;
    public final Context context;
    public final LruCache<String, Drawable> cache = new LruCache<>(64);

    private b_2(Context context) {
        this.context = context;
    }

    public static synchronized q_2 d(Context context) {
        if (instance == null) instance = new b_2(context.getApplicationContext());
        return new q_2(instance, context);
    }

    /** The icon for the path, or null when it cannot be loaded. */
    public Drawable load(String path) {
        Drawable drawable = cache.get(path);
        if (drawable != null) return drawable;
        if (path.endsWith(".apk")) {
            PackageManager manager = context.getPackageManager();
            PackageInfo archive = manager.getPackageArchiveInfo(path, 0);
            if (archive != null && archive.applicationInfo != null) {
                ApplicationInfo info = archive.applicationInfo;
                info.sourceDir = path;
                info.publicSourceDir = path;
                drawable = info.loadIcon(manager);
            }
        } else {
            drawable = Drawable.createFromPath(path);
        }
        if (drawable != null) cache.put(path, drawable);
        return drawable;
    }
}
