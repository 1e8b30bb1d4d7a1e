// Stand-in for a Play services measurement internal (remote flag values); flags keep their defaults here.
package com.google.android.gms.internal.measurement;

public final class j7_2 {
    public static final j7_2 t = new j7_2();
    public final Source n = new Source();

    public static final class Source {
        public Object i() {
            return new l7_2();
        }
    }
}
