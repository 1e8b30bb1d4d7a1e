/*
 * Holds an Android Context next to an initially empty raw map; the Settings argument is accepted
 * but not stored.
 */
package app.analytics;

import android.content.Context;

import config.Settings;

import java.util.HashMap;

public final class ContextCache {
   public final HashMap cache = new HashMap<>();
   public final Context context;

   public ContextCache(Context context, Settings settings) {
      this.context = context;
   }
}
