// Stand-in for a Play services measurement internal (remote flag values); flags keep their defaults here.
package com.google.android.gms.internal.measurement;

public final class j9_2 {
    public static final j9_2 t = new j9_2();

    public Object i() {
        return new l9_2();
    }
}
