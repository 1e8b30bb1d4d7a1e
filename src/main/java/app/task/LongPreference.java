/*
 * Wraps one long entry in the SharedPreferences supplied by a PreferenceStore, caching it after
 * the first get() and writing through on set(). The key must be non-empty, and defaultValue is
 * returned while the key is absent.
 */
package app.task;

import android.content.SharedPreferences;

import common.Preconditions;

public final class LongPreference {
   public final PreferenceStore store;
   public final String key;
   public final long defaultValue;
   public boolean loaded;
   public long value;

   public LongPreference(PreferenceStore store, String key, long defaultValue) {
      this.store = store;
      Preconditions.checkNotEmpty(key);
      this.key = key;
      this.defaultValue = defaultValue;
   }

   // Reads the stored value once and caches it.
   public final long get() {
      // loaded is set before the read, so every later call returns the cached value without
      // touching preferences.
      if(!this.loaded) {
         this.loaded = true;
         SharedPreferences preferences = this.store.getPreferences();
         this.value = preferences.getLong(this.key, this.defaultValue);
      }

      return this.value;
   }

   public final void set(long value) {
      SharedPreferences preferences = this.store.getPreferences();
      SharedPreferences.Editor editor = preferences.edit();
      // apply() writes in the background, while the cached value updates at once.
      editor.putLong(this.key, value).apply();
      this.value = value;
   }
}
