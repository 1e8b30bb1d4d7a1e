package app.lambda;

import app.base.FunctionDelegate;

/**
 * An object that runs a function value and can hand it out.
 */
public interface FunctionBase {
    FunctionDelegate getFunctionDelegate();
}
