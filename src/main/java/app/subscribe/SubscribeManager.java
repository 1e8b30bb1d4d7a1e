package app.subscribe;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

/**
 * The initialiser of KeyValueStore's lazy store: the default MMKV instance.
 */
public final class SubscribeManager implements Function0<MMKV> {
    public static final SubscribeManager INSTANCE = new SubscribeManager();

    private SubscribeManager() {
    }

    @Override
    public MMKV invoke() {
        return MMKV.defaultMMKV();
    }
}
