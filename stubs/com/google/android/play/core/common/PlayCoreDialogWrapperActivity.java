// Stand-in for Play Core's PlayCoreDialogWrapperActivity: shows the review confirmation intent
// (extra confirmation_intent) with the caller's system UI flags (window_flags) and reports the
// outcome to the result_receiver, then closes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    private ResultReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        receiver = intent.getParcelableExtra("result_receiver");
        getWindow().getDecorView().setSystemUiVisibility(intent.getIntExtra("window_flags", 0));
        PendingIntent confirmation = intent.getParcelableExtra("confirmation_intent");
        if (savedInstanceState != null) {
            return;
        }
        try {
            if (confirmation == null) {
                throw new IntentSender.SendIntentException("no confirmation_intent");
            }
            startIntentSenderForResult(confirmation.getIntentSender(), 0, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            report(RESULT_CANCELED);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        report(resultCode);
    }

    private void report(int resultCode) {
        if (receiver != null) {
            receiver.send(resultCode, new Bundle());
        }
        finish();
    }
}
