package app.task;

import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.l9_2;

import java.util.List;

public final class BooleanFlagB implements Flag {
   public static final BooleanFlagB INSTANCE = new BooleanFlagB();

   @Override
   public final Object getValue() {
      // Reading the registry loads it before the flag is read.
      List flags = FlagRegistry.flags;
      ((l9_2)j9_2.t.i()).getClass();
      return ((Boolean)l9_2.d.b()).booleanValue();
   }
}
