/*
 * Holds one exception so a failure can be passed around as a value.
 */
package failures;

public final class Failure {
    public final Exception exception;

    public Failure(Exception exception) {
        this.exception = exception;
    }
}
