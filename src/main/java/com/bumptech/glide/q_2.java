package com.bumptech.glide;

import android.content.Context;

/** Loads for one context: n the loader, t the context, c the same context for the requests. */
public final class q_2 {
    public final b_2 n;
    public final Context t;
    public final Context c;

    public q_2(b_2 loader, Context context) {
        this.n = loader;
        this.t = context;
        this.c = context;
    }
}
