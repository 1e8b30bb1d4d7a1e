package app.base;

/**
 * A function value.
 */
public interface FunctionDelegate {
}
