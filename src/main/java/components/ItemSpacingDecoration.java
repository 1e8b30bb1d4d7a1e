/*
 * Sets only the bottom offset of each row, since RecyclerView resets the other sides to zero
 * beforehand.
 */
package components;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves a gap below each result row. */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts 8 dp to pixels: at density 2.625 this gives 8 × 2.625 = 21 px.
        outRect.bottom = Math.round(8 * view.getResources().getDisplayMetrics().density);
    }
}
