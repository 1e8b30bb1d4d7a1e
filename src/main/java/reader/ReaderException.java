package reader;

public final class ReaderException extends Exception {
    public ReaderException(String message) {
        super(message);
    }
}
