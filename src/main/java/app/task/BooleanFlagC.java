package app.task;

import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.l9_2;

import java.util.List;

public final class BooleanFlagC implements Flag {
   public static final BooleanFlagC INSTANCE = new BooleanFlagC();

   @Override
   public final Object getValue() {
      // Reading the registry loads it before the flag is read.
      List flags = FlagRegistry.flags;
      ((l9_2)j9_2.t.i()).getClass();
      return ((Boolean)l9_2.c.b()).booleanValue();
   }
}
