/*
 * String helper that takes a leading part of a string.
 */
package app.text;

import kotlin.jvm.internal.Intrinsics;
import app.runtime.MessageBuilder;

public abstract class StringFunctions extends StringFunctionsBase {
    /**
     * Returns the first i characters, clamped to the string's length. For example, take(5, "abc")
     * gives "abc" and take(0, s) gives "". A negative count throws IllegalArgumentException.
     */
    public static final String take(int i, String str) {
        int i2 = 0;
        if (i >= 0) {
            i2 = 1;
        }
        if (i2 != 0) {
            int length = str.length();
            if (i > length) {
                i = length;
            }
            String substring = str.substring(0, i);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            return substring;
        }
        throw new IllegalArgumentException(MessageBuilder.concat("Requested character count ", i, " is less than zero.").toString());
    }
}
