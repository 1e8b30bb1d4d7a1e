package app.fab;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The button the elevation code works on, with its size (the library keeps getSizeDimension to its own package).
 */
public class FabView extends FloatingActionButton {
    public FabView(Context context) {
        super(context);
    }

    public int getSizeDimension() {
        if (getCustomSize() != 0) {
            return getCustomSize();
        }
        return getResources().getDimensionPixelSize(getSize() == SIZE_MINI ? R.dimen.design_fab_size_mini : R.dimen.design_fab_size_normal);
    }
}
