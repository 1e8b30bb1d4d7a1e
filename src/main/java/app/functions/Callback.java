package app.functions;

import kotlin.jvm.functions.Function0;

/**
 * A function of no argument, usable from Kotlin as {@code () -> Any?}.
 */
public interface Callback extends Function0 {
}
