package app.common;

import com.tencent.mmkv.MMKV;

import app.lazy.PrefsEditor;
import helpers.KotlinIntrinsics;
import app.subscribe.SubscribeManager;

import java.util.Calendar;

public abstract class KeyValueStore {
    public static final PrefsEditor store = new PrefsEditor(SubscribeManager.INSTANCE);

    public static int getAdTodayTimes() {
        // Calendar field 6 is DAY_OF_YEAR, so the key changes daily and each new day reads 0. The
        // same day next year reuses the old key.
        return getInt("AD_TODAY_TIMES" + Calendar.getInstance().get(6), 0);
    }

    public static int getSubTodayTimes() {
        return getInt("SUB_TODAY_TIMES" + Calendar.getInstance().get(6), 0);
    }

    public static int getInt(String str, int i) {
        KotlinIntrinsics.checkParameterNotNull(str, "key");
        return getMmkv().b(i, str);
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
        return getMmkv().d(str);
    }

    public static void putValue(Object obj, String str) {
        KotlinIntrinsics.checkParameterNotNull(str, "key");
        // A null value is ignored, and any stored value stays as it was.
        if (obj == null) {
            return;
        }
        if (obj instanceof Integer) {
            getMmkv().f(((Number) obj).intValue(), str);
            return;
        }
        if (obj instanceof String) {
            getMmkv().i(str, (String) obj);
            return;
        }
        if (obj instanceof Long) {
            getMmkv().g(((Number) obj).longValue(), str);
            return;
        }
        if (obj instanceof Boolean) {
            getMmkv().j(str, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Float) {
            getMmkv().h(str, ((Number) obj).floatValue());
        } else if (obj instanceof Double) {
            // Doubles are narrowed to float and lose precision. Types not listed here are dropped
            // without error.
            getMmkv().h(str, (float) ((Number) obj).doubleValue());
        }
    }
}
