/*
 * A one-argument callback that takes and returns untyped Object values.
 */
package functions;

public interface UnaryCallback {
    Object invoke(Object value);
}
