package app.lazy;

import kotlin.jvm.functions.Function0;

/**
 * A value made by its initialiser on the first getValue() and kept from then on.
 */
public final class PrefsEditor {
    private Function0 initializer;
    private Object value;

    public PrefsEditor(Function0 initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
