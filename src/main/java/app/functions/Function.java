package app.functions;

import app.base.FunctionDelegate;

/**
 * A function of one argument.
 */
public interface Function extends FunctionDelegate {
    Object invoke(Object arg);
}
