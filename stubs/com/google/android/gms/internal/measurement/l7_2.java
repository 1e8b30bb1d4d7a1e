// Stand-in for a Play services measurement internal (remote flag values); flags keep their defaults here.
package com.google.android.gms.internal.measurement;

public final class l7_2 implements k7_2 {
    public static final FlagValue a = new FlagValue(Boolean.FALSE);
}
