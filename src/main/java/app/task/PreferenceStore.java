/*
 * Supplies the SharedPreferences a store's preference values are kept in.
 */
package app.task;

import android.content.SharedPreferences;

public interface PreferenceStore {
    SharedPreferences getPreferences();
}
