package callbacks;

import android.content.Intent;

import app.functions.IntentModifier;

/**
 * Intent modifiers for AppUtils.openUrl.
 */
public final class UrlOpenCallbacks {
    /**
     * For the store page: it opens in a task of its own that keeps no history, so leaving the store
     * falls back to this app instead of leaving the store in the app's back stack.
     */
    public static final IntentModifier marketFallback = new IntentModifier() {
        @Override
        public Intent invoke(Intent intent) {
            return intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
    };

    private UrlOpenCallbacks() {
    }
}
