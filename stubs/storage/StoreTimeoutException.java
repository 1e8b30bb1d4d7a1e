// Stand-in for Firebase datatransport's SynchronizationException.
package storage;

public final class StoreTimeoutException extends RuntimeException {
    public StoreTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
