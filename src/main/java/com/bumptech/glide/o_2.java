package com.bumptech.glide;

import android.graphics.drawable.Drawable;

import imagetargets.ImageTarget;
import requestoptions.BaseImageOptions;

/** One icon request: the loader, its requester V, transcode class U and the model path. */
public final class o_2 extends BaseImageOptions {
    public final b_2 loader;
    public final q_2 V;
    public final Class U;
    public final boolean F = true;
    public String model;

    public o_2(b_2 loader, q_2 requester, Class transcode, Object context) {
        this.loader = loader;
        this.V = requester;
        this.U = transcode;
    }

    public o_2 u(String model) {
        this.model = model;
        return this;
    }

    @Override
    public o_2 clone() {
        return (o_2) super.clone();
    }

    /** Loads the model into the target, fitted as the options say. */
    public void t(ImageTarget target, BaseImageOptions options) {
        Drawable drawable = model == null ? null : loader.load(model);
        if (options.transform != null) target.view.setScaleType(options.transform.scaleType());
        target.set(drawable);
    }
}
