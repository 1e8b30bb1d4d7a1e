/*
 * Writes measurement messages to the platform log under the Measurement tag. Each Channel has a
 * fixed priority, and errorLog uses ERROR. A line reads as the message, a colon, then both values.
 */
package app.task;

import android.util.Log;

public final class Logger {
    public final Channel errorLog = new Channel(Log.ERROR);

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object first, Object second, String message) {
            Log.println(priority, "Measurement", message + ": " + first + ", " + second);
        }
    }
}
