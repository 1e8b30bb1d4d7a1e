package imageloader;

import android.content.Context;

/** Loads for one context: the loader and the context. */
public final class IconRequestManager {
    public final IconLoader loader;
    public final Context context;

    public IconRequestManager(IconLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }
}
