package app.task;

import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.z6_2;

import java.util.List;

public final class IntFlag implements Flag {
   public static final IntFlag INSTANCE = new IntFlag();

   @Override
   public final Object getValue() {
      // Reading the registry loads it before the flag is read.
      List flags = FlagRegistry.flags;
      ((z6_2)x6_2.t.i()).getClass();
      // The long is narrowed to int, so the high bits are dropped; 4294967297 becomes 1.
      return (int)((Long)z6_2.c.b()).longValue();
   }
}
