package app.worker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts an intent when run (kind 11); from a non-activity context it starts a new task. */
public final class DispatchTask implements Runnable {
    public final Intent intent;
    public final int kind;
    public final Context context;

    public DispatchTask(Intent intent, int kind, Context context) {
        this.intent = intent;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
