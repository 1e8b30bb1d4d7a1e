package app.common;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

/**
 * The initialiser of KeyValueStore's lazy store: the default MMKV instance.
 */
public final class DefaultMmkvInitializer implements Function0<MMKV> {
    public static final DefaultMmkvInitializer INSTANCE = new DefaultMmkvInitializer();

    private DefaultMmkvInitializer() {
    }

    @Override
    public MMKV invoke() {
        return MMKV.defaultMMKV();
    }
}
