// Stand-in for a Play services measurement internal (remote flag values); flags keep their defaults here.
package com.google.android.gms.internal.measurement;

public final class z6_2 {
    public static final FlagValue c = new FlagValue(0L);
    public static final FlagValue t = new FlagValue(0L);
    public static final FlagValue x = new FlagValue(0L);
    public static final FlagValue L = new FlagValue(0L);
}
