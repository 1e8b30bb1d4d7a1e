/*
 * Lists the eight flag singletons in a fixed order in a read-only list, where any add or remove
 * throws UnsupportedOperationException. The private constructor prevents instances.
 */
package app.task;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Every flag, so reading the registry loads them all. */
public final class FlagRegistry {
    public static final List flags = Collections.unmodifiableList(Arrays.asList(
            BooleanFlagA.INSTANCE, BooleanFlagB.INSTANCE, BooleanFlagC.INSTANCE, BooleanFlagD.INSTANCE,
            IntFlag.INSTANCE, LongFlag.INSTANCE, LongRoundedFlag.INSTANCE, LongScaleFlag.INSTANCE));

    private FlagRegistry() {
    }
}
