// Stand-in for Firebase components' Lazy: a value made by its provider on the first get() and kept.
package components;

import java.util.concurrent.Callable;

public final class LazyValue {
    private Callable<?> provider;
    private volatile Object value;

    public LazyValue(Callable<?> provider) {
        this.provider = provider;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    try {
                        value = provider.call();
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                    provider = null;
                }
            }
        }
        return value;
    }
}
