// Stand-in for Play services' TaskApiCall and its builder (com.google.android.gms.common.api.internal.TaskApiCall):
// b the required features, e the remote call, c whether it may auto-resolve missing features, d the method key.
package com.google.android.gms.common.api.internal;

import i4.RemoteCallBridge;

public class k_2 {
    public Object b;
    public RemoteCallBridge e;
    public boolean c = true;
    public int d;

    public k_2() {
    }

    public k_2(k_2 builder, Object[] features, boolean autoResolve, int methodKey) {
        this.e = builder.e;
        this.b = features;
        this.c = autoResolve;
        this.d = methodKey;
    }
}
