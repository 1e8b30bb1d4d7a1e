// Stand-in for the Play in-app review library's review manager. The Play Store review service is
// absent here, so a request for review info always fails and no review info ever arrives.
package reviewcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewLauncher {
    public final Context context;
    /** The main-thread handler the review flow's result receiver reports on. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewLauncher(Context context) {
        this.context = context;
    }

    /** Asks for review info; fails because the Play Store review service is not available. */
    public Task requestReviewFlow() {
        return Tasks.forException(new IllegalStateException("Play Store review service is not available"));
    }
}
