package work;

import android.content.Intent;
import android.net.Uri;

import com.belnofen.antivirus.secure.ui.OAResultActivity;

import app.ui.handlers.RiskItem;
import functions.UnaryCallback;

/** A row's clean button: asks Android to uninstall the row's package. */
public final class RiskItemClickListener implements UnaryCallback {
    public final OAResultActivity activity;
    public final int mode;

    public RiskItemClickListener(OAResultActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object value) {
        RiskItem item = (RiskItem) value;
        activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.pkg)));
        return null;
    }
}
