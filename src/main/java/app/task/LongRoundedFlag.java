/*
 * Supplies one long flag from z6_2.x after the registry and the z6_2 instance are loaded. As a
 * Scalable, it also turns a number read from a ValueReader into a scaled value rounded to the
 * nearest whole number.
 */
package app.task;

import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.z6_2;

import parser.Scalable;
import parser.Values;
import reader.ReaderException;
import reader.ValueReader;

import java.util.List;

public final class LongRoundedFlag implements Flag, Scalable {
   public static final LongRoundedFlag INSTANCE = new LongRoundedFlag();
   public static final LongRoundedFlag SCALED_INSTANCE = new LongRoundedFlag();

   @Override
   public Object getValue() {
      // Reading the registry loads it before the flag is read.
      List flags = FlagRegistry.flags;
      ((z6_2)x6_2.t.i()).getClass();
      return ((Long)z6_2.x.b()).longValue();
   }

   @Override
   public Object scale(ValueReader reader, float scale) throws ReaderException {
      // Rounding follows the product, e.g. a read value of 2.5 with scale 3 gives 7.5, which
      // rounds to 8.
      return Math.round(Values.readNumber(reader) * scale);
   }
}
