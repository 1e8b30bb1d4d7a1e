package imageloader;

import android.graphics.drawable.Drawable;

import imagetargets.ImageTarget;
import requestoptions.BaseImageOptions;

/** One icon request: the loader, its request manager, the transcode class and the model path. */
public final class IconRequest extends BaseImageOptions {
    public final IconLoader loader;
    public final IconRequestManager requestManager;
    public final Class transcodeClass;
    public final boolean isTransformationAllowed = true;
    public String model;

    public IconRequest(IconLoader loader, IconRequestManager requestManager, Class transcodeClass, Object context) {
        this.loader = loader;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
    }

    public IconRequest load(String model) {
        this.model = model;
        return this;
    }

    @Override
    public IconRequest clone() {
        return (IconRequest) super.clone();
    }

    /** Loads the model into the target, fitted as the options say. */
    public void into(ImageTarget target, BaseImageOptions options) {
        Drawable drawable = model == null ? null : loader.load(model);
        if (options.transform != null) target.view.setScaleType(options.transform.scaleType());
        target.set(drawable);
    }
}
