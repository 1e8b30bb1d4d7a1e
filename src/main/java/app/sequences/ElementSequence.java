package app.sequences;

import kotlin.sequences.Sequence;

/** A sequence of elements that can be walked through its iterator. */
public interface ElementSequence extends Sequence {
}
