/*
 * Supplies one long flag from z6_2.L after the registry and the z6_2 instance are loaded. As a
 * Scalable, it also multiplies a number read from a ValueReader by a scale factor.
 */
package app.task;

import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.z6_2;

import parser.Scalable;
import parser.Values;
import reader.ReaderException;
import reader.ValueReader;

import java.util.List;

public final class LongScaleFlag implements Flag, Scalable {
   public static final LongScaleFlag INSTANCE = new LongScaleFlag();
   public static final LongScaleFlag SCALED_INSTANCE = new LongScaleFlag();

   @Override
   public Object getValue() {
      // Reading the registry loads it before the flag is read.
      List flags = FlagRegistry.flags;
      ((z6_2)x6_2.t.i()).getClass();
      return ((Long)z6_2.L.b()).longValue();
   }

   @Override
   public Object scale(ValueReader reader, float scale) throws ReaderException {
      // No rounding is applied, so a read value of 2.5 with scale 3 yields 7.5 with its fraction
      // kept.
      return Values.readNumber(reader) * scale;
   }
}
