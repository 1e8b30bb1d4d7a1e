package intercept;

import android.os.Bundle;

/** Sees each measurement event before it is logged. */
public interface Interceptor {
    void interceptEvent(String origin, String name, Bundle params, long timestamp);
}
