package reader;

/** Reads one value at a time from a text. */
public final class ValueReader {
    public final String text;
    public int position;

    public ValueReader(String text) {
        this.text = text;
    }
}
