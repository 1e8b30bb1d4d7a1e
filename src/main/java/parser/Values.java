/*
 * Parses one number from a ValueReader's text and moves its position forward only when parsing
 * succeeds.
 */
package parser;

import reader.ReaderException;
import reader.ValueReader;

public final class Values {
    private Values() {
    }

    /** Reads the number at the reader's position (skipping blanks and commas) and moves past it. */
    public static double readNumber(ValueReader reader) throws ReaderException {
        String text = reader.text;
        int start = reader.position;
        while (start < text.length() && (Character.isWhitespace(text.charAt(start)) || text.charAt(start) == ',')) start++;
        int end = start;
        while (end < text.length() && "+-.0123456789eE".indexOf(text.charAt(end)) >= 0) end++;
        try {
            double value = Double.parseDouble(text.substring(start, end));
            reader.position = end;
            return value;
        } catch (NumberFormatException e) {
            // Text with nothing parseable, such as "--" or the end of the input, throws and leaves
            // the position where it was.
            throw new ReaderException("Expected a number at " + start);
        }
    }
}
