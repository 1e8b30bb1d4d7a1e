package cache;

import android.content.Context;

import com.google.android.gms.internal.measurement.m3_2;

public final class CacheHolder {
    public static CacheHolder instance;
    public final Object cache;

    public CacheHolder(Context context) {
        cache = new m3_2(context.getApplicationContext());
    }
}
