// Stand-in for a Play services measurement internal (remote flag values); flags keep their defaults here.
package com.google.android.gms.internal.measurement;

public final class l9_2 {
    public static final FlagValue a = new FlagValue(Boolean.FALSE);
    public static final FlagValue c = new FlagValue(Boolean.FALSE);
    public static final FlagValue d = new FlagValue(Boolean.FALSE);
}
