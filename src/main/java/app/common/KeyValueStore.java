/*
 * Thin wrapper over a single lazily created MMKV instance that reads ints and strings, writes
 * typed values, and builds per-day counter keys from the day of the year. Every access goes
 * through getMmkv, so the first call of any method creates the instance through
 * DefaultMmkvInitializer.
 */
package app.common;

import com.tencent.mmkv.MMKV;

import helpers.KotlinIntrinsics;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class KeyValueStore {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * instance.
     */
    public static final Lazy store = LazyKt.lazy(DefaultMmkvInitializer.INSTANCE);

    public static int getAdTodayTimes() {
        // The key follows the day of the year, so it changes daily and each new day reads 0. The
        // same day next year reuses the old key.
        return getInt("AD_TODAY_TIMES" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR), 0);
    }

    /**
     * Uses the same per-day scheme as the ad counter: on day 45 the key is SUB_TODAY_TIMES45,
     * which is missing until written, so the method returns 0.
     */
    public static int getSubTodayTimes() {
        return getInt("SUB_TODAY_TIMES" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR), 0);
    }

    public static int getInt(String key, int defaultValue) {
        KotlinIntrinsics.checkParameterNotNull(key, "key");
        return getMmkv().decodeInt(key, defaultValue);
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

    public static String getString(String key) {
        return getMmkv().decodeString(key);
    }

    /**
     * A null value is ignored and the key keeps its previous value; a type not matched below is
     * also dropped without error.
     */
    public static void putValue(Object value, String key) {
        KotlinIntrinsics.checkParameterNotNull(key, "key");
        if (value == null) {
            return;
        }
        if (value instanceof Integer) {
            getMmkv().encode(key, ((Number) value).intValue());
            return;
        }
        if (value instanceof String) {
            getMmkv().encode(key, (String) value);
            return;
        }
        if (value instanceof Long) {
            getMmkv().encode(key, ((Number) value).longValue());
            return;
        }
        if (value instanceof Boolean) {
            getMmkv().encode(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            getMmkv().encode(key, ((Number) value).floatValue());
        } else if (value instanceof Double) {
            // A Double is narrowed to float before it is stored, so it loses precision and must be
            // read back as a float.
            getMmkv().encode(key, (float) ((Number) value).doubleValue());
        }
    }
}
