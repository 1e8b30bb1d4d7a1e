package app.functions;

import kotlin.jvm.functions.Function2;

/** A function of two arguments, usable from Kotlin as {@code (A, B) -> R}. */
public interface ContextOperation extends Function2 {
}
