/*
 * Throws unless called on the main looper's thread; a thread without a looper fails as well.
 */
package imageutil;

import android.os.Looper;

public final class ThreadAssertions {
    private ThreadAssertions() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
