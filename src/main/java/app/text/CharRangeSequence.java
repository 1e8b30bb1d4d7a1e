/*
 * Sequence over a character input that holds start and end indexes and a transformer. Each
 * iterator call builds a new CharRangeIterator from these fields, so the sequence can be iterated
 * more than once.
 */
package app.text;

import java.util.Iterator;

import app.functions.ContextOperation;
import kotlin.jvm.internal.Intrinsics;
import app.sequences.ElementSequence;

public final class CharRangeSequence implements ElementSequence {
    public final CharSequence input;
    public final int startIndex;
    public final int endIndex;
    public final ContextOperation transformer;

    public CharRangeSequence(CharSequence charSequence, int i, int i2, ContextOperation contextOperation) {
        Intrinsics.checkNotNullParameter(charSequence, "input");
        this.input = charSequence;
        this.startIndex = i;
        this.endIndex = i2;
        this.transformer = contextOperation;
    }

    @Override // app.sequences.ElementSequence
    public final Iterator iterator() {
        return new CharRangeIterator(this);
    }
}
