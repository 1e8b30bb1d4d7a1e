// Stand-in for a Play services measurement internal (remote flag values); flags keep their defaults here.
package com.google.android.gms.internal.measurement;

public final class x6_2 {
    public static final x6_2 t = new x6_2();

    public Object i() {
        return new z6_2();
    }
}
