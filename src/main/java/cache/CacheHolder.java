package cache;

import android.content.Context;

public final class CacheHolder {
    public static CacheHolder instance;
    public final Object cache;

    public CacheHolder(Context context) {
        cache = new AppInfoCache(context.getApplicationContext());
    }
}
