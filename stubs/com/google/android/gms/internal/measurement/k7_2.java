// Stand-in for a Play services measurement internal (remote flag values); flags keep their defaults here.
package com.google.android.gms.internal.measurement;

public interface k7_2 {
}
