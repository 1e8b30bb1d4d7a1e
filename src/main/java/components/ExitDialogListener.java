package components;

import android.content.DialogInterface;

import com.belnofen.antivirus.secure.ui.OAScanActivity;

/** The exit dialog's confirm: leaves the scan screen, whose onDestroy flags the scan cancelled. */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final OAScanActivity activity;
    public final int mode;

    public ExitDialogListener(OAScanActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OAScanActivity.exitOnConfirm(activity, dialog);
    }
}
