package app.functions;

import android.content.Intent;

/**
 * Changes an intent before it is started; the returned intent is the one started.
 */
public interface IntentModifier {
    Intent invoke(Intent intent);
}
