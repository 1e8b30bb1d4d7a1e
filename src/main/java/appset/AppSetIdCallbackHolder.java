/*
 * Ties a TaskCompletionSource to the callback binder, so results arriving over Binder complete
 * that Task.
 */
package appset;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdCallbackHolder extends AppSetIdCallbackStub {
    public final TaskCompletionSource taskSource;

    public AppSetIdCallbackHolder(TaskCompletionSource taskCompletionSource) {
        super();
        this.taskSource = taskCompletionSource;
    }
}
