/*
 * Exposes one boolean flag through Flag.getValue: it fetches an l7_2 instance via j7_2.t.n.i(),
 * then reads and unboxes the Boolean held in l7_2.a.
 */
package app.task;

import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.l7_2;

public final class BooleanFlagD implements Flag {
   public static final BooleanFlagD INSTANCE = new BooleanFlagD();

   @Override
   public final Object getValue() {
      ((l7_2)((k7_2)j7_2.t.n.i())).getClass();
      return ((Boolean)l7_2.a.b()).booleanValue();
   }
}
