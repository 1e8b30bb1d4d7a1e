package app.task;

import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.z6_2;

import java.util.List;

public final class LongFlag implements Flag {
   public static final LongFlag INSTANCE = new LongFlag();

   @Override
   public final Object getValue() {
      // Reading the registry loads it before the flag is read.
      List flags = FlagRegistry.flags;
      ((z6_2)x6_2.t.i()).getClass();
      return ((Long)z6_2.t.b()).longValue();
   }
}
