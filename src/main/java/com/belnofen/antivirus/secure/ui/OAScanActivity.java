/*
 * Starts a scan on a background thread. It counts the use in normal_user_use_scan_times, builds a
 * client for region INTL, and runs a TaskRunner with that client, a ScanCallback and the value 10.
 * scanState decides how back and destroy behave. At 2, back asks for confirmation first, and
 * destroy sets the client's cancelled flag.
 */
package com.belnofen.antivirus.secure.ui;

import ralvorio.RalvoRioClient;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ralvorio.ClientOptions;
import androidx.viewbinding.ViewBindings;

import com.belnofen.antivirus.secure.R;

import app.ui.handlers.DismissDialogListener;
import components.ExitDialogListener;
import app.ui.handlers.ScanCallback;

import listeners.AdClickListener;

import model.Region;

import app.task.TaskRunner;

import app.common.KeyValueStore;

import bindings.ScanBinding;

public final class OAScanActivity extends OABaseActivity {
    public static final int initialState = 0;

    public ScanBinding binding;
    public RalvoRioClient client;

    // 2 while a scan is in progress.
    public int scanState = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_scan, null, false);
        // id always holds the view looked up last, so the exception below names the missing view.
        int id = R.id.oa_scan_back;
        ImageView back = (ImageView) ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.oa_scan_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                id = R.id.oa_scan_progress_detail;
                TextView progressDetail = (TextView) ViewBindings.findChildViewById(view, id);
                if (progressDetail != null) {
                    id = R.id.oa_scan_progress_text;
                    TextView progressText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (progressText != null) {
                        binding = new ScanBinding((LinearLayout) view, back, progressBar, progressDetail, progressText);
                        setContentView((LinearLayout) binding.root);
                        // Reads the stored count, 0 if absent, and writes it back plus one, so the
                        // first scan stores 1. putValue takes the value first and the key second.
                        KeyValueStore.putValue(KeyValueStore.getInt("normal_user_use_scan_times", 0) + 1, "normal_user_use_scan_times");

                        ((ImageView) binding.backButton).setOnClickListener(new AdClickListener(this, 4));

                        // Scan
                        final ClientOptions builder = new ClientOptions(this);
                        builder.region = Region.INTL;
                        client = new RalvoRioClient(builder);
                        final ScanCallback callback = new ScanCallback(this);
                        // A plain Thread is not tied to the activity's lifecycle, so onDestroy
                        // stops the scan through the client's cancelled flag.
                        new Thread(new TaskRunner(client, callback, 10)).start();
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a scan still in progress is cancelled; in any other state the client is left as it
        // is.
        if (scanState == 2) {
            client.cancelled = Boolean.TRUE;
        }
    }

    @Override
    public void onBackPressed() {
        // During a scan, back opens a confirm dialog instead of leaving at once.
        if (scanState == 2) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.oa_scan_exit_title);
            builder.setMessage(R.string.oa_scan_exit_des);
            builder.setNegativeButton(R.string.oa_cancel, new DismissDialogListener(2));
            // The positive button uses listener code 0 and leaves through exitOnConfirm.
            builder.setPositiveButton(R.string.oa_enter, new ExitDialogListener(this, 0));
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dismisses the dialog, then runs the superclass back handling through the private bridge.
     * Calling activity.onBackPressed here would open the dialog again while scanState is still 2.
     */
    public static void exitOnConfirm(OAScanActivity activity, DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        activity.superOnBackPressed();
    }

    /**
     * Lets the static helper reach AppCompatActivity's onBackPressed and skip this class's
     * override.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
