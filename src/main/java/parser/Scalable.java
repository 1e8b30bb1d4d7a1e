/*
 * Scales a value read from a ValueReader by the given factor.
 */
package parser;

import reader.ReaderException;
import reader.ValueReader;

public interface Scalable {
    Object scale(ValueReader reader, float scale) throws ReaderException;
}
