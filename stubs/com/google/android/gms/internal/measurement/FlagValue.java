// Stand-in for a Play services measurement internal (remote flag values); flags keep their defaults here.
package com.google.android.gms.internal.measurement;

public final class FlagValue {
    private final Object defaultValue;

    public FlagValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object b() {
        return defaultValue;
    }
}
