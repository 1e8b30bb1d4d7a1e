/*
 * Click listener with two roles picked by mode. Mode 0 submits the rating screen's stored score,
 * with the text in payload, through the activity's tickTask. Any other mode is the clean button of
 * a risk row: it records payload as the adapter's selected item, then notifies the adapter's item
 * listener if one is set.
 */
package app.ui.handlers;

import android.view.View;

import com.belnofen.antivirus.secure.ui.OARateActivity;

import functions.UnaryCallback;

import helpers.KotlinIntrinsics;

public final class ResultClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public ResultClickListener(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch(mode) {
        case 0: {
            OARateActivity activity = (OARateActivity)owner;
            String content = (String)payload;
            KotlinIntrinsics.checkNotNullParameter(activity, "this$0");
            activity.tickTask.invoke(activity.selectedCount, content);
            return;
        }
        default: {
            ResultRiskAdapter adapter = (ResultRiskAdapter)owner;
            RiskItem item = (RiskItem)payload;
            KotlinIntrinsics.checkNotNullParameter(adapter, "this$0");
            KotlinIntrinsics.checkNotNullParameter(item, "$info");
            // Set before the callback so the callback can already read selectedItem as this row's
            // item.
            adapter.selectedItem = item;
            UnaryCallback callback = adapter.itemClickListener;
            if(callback != null)
                callback.invoke(item);
            return;
        }
        }
    }
}
