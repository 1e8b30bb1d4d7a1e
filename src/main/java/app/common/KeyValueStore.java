package app.common;

import com.tencent.mmkv.MMKV;

import helpers.KotlinIntrinsics;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class KeyValueStore {
    public static final Lazy store = LazyKt.lazy(DefaultMmkvInitializer.INSTANCE);

    public static int getAdTodayTimes() {
        // The key follows the day of the year, so it changes daily and each new day reads 0. The
        // same day next year reuses the old key.
        return getInt("AD_TODAY_TIMES" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR), 0);
    }

    public static int getSubTodayTimes() {
        return getInt("SUB_TODAY_TIMES" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR), 0);
    }

    public static int getInt(String str, int i) {
        KotlinIntrinsics.checkParameterNotNull(str, "key");
        return getMmkv().decodeInt(str, i);
    }

    public static MMKV getMmkv() {
        return (MMKV) store.getValue();
    }

    public static MMKV instance() {
        return getMmkv();
    }

    public static void putBoolean(boolean value, String key) {
        putValue(Boolean.valueOf(value), key);
    }

    public static String getString(String str) {
        return getMmkv().decodeString(str);
    }

    public static void putValue(Object obj, String str) {
        KotlinIntrinsics.checkParameterNotNull(str, "key");
        // A null value is ignored, and any stored value stays as it was.
        if (obj == null) {
            return;
        }
        if (obj instanceof Integer) {
            getMmkv().encode(str, ((Number) obj).intValue());
            return;
        }
        if (obj instanceof String) {
            getMmkv().encode(str, (String) obj);
            return;
        }
        if (obj instanceof Long) {
            getMmkv().encode(str, ((Number) obj).longValue());
            return;
        }
        if (obj instanceof Boolean) {
            getMmkv().encode(str, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Float) {
            getMmkv().encode(str, ((Number) obj).floatValue());
        } else if (obj instanceof Double) {
            // Doubles are narrowed to float and lose precision. Types not listed here are dropped
            // without error.
            getMmkv().encode(str, (float) ((Number) obj).doubleValue());
        }
    }
}
