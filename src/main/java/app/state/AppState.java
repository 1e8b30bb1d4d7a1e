/*
 * Holds state shared across the whole process in static fields of an abstract class that is never
 * instantiated; the two LiveData holders start at false and null, so early observers receive those
 * values.
 */
package app.state;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

public abstract class AppState {

    public static Activity currentActivity;

    public static Activity previousActivity;

    public static int activityCount = 0;
    public static boolean running;
    public static final MutableLiveData isVisible = new MutableLiveData(false);

    public static final MutableLiveData currentDialog = new MutableLiveData<>(null);

    public static final HashMap pendingRequests = new HashMap<>();
}
