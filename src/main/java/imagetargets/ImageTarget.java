/*
 * Sets a loaded drawable on its ImageView, using setImageBitmap only when the kind is 0 and the
 * drawable is a BitmapDrawable.
 */
package imagetargets;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Puts a loaded icon into its view; kind 0 takes bitmaps, 1 any drawable. */
public final class ImageTarget {
    public final ImageView view;
    public final int kind;

    public ImageTarget(ImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void set(Drawable drawable) {
        // A kind-0 target given a non-bitmap drawable or null falls through to setImageDrawable,
        // so every input still reaches the view.
        if (kind == 0 && drawable instanceof BitmapDrawable) {
            view.setImageBitmap(((BitmapDrawable) drawable).getBitmap());
        } else {
            view.setImageDrawable(drawable);
        }
    }
}
