package imageloader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

/** The icon loader: an APK path loads the app's icon, any other path an image file; kept in a cache. */
public final class IconLoader {
    private static IconLoader instance;
    public final Context context;
    public final LruCache<String, Drawable> cache = new LruCache<>(64);

    private IconLoader(Context context) {
        this.context = context;
    }

    public static synchronized IconRequestManager with(Context context) {
        if (instance == null) instance = new IconLoader(context.getApplicationContext());
        return new IconRequestManager(instance, context);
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
