/*
 * Attaches one throwable to another as a suppressed exception, through the Throwable.addSuppressed
 * method looked up reflectively by ThrowableMethods. It also hands out the default suppress
 * strategy. If the lookup found nothing, addSuppressed does nothing at all.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

import strategy.DefaultSuppressStrategy;
import strategy.SuppressStrategy;

public class SuppressAdder {
   public void addSuppressed(Throwable cause, Throwable exception) {
      try {
         Intrinsics.checkNotNullParameter(cause, "cause");
         Intrinsics.checkNotNullParameter(exception, "exception");
         Method method = ThrowableMethods.addSuppressedMethod;
         if (method != null) {
            method.invoke(cause, new Object[]{exception});
         }
      } catch (Throwable thrown) {
         // Failures thrown by addSuppressed itself arrive wrapped in InvocationTargetException by
         // reflection. They are rethrown as they are, not unwrapped.
         throw sneakyThrow(thrown);
      }

   }

   public SuppressStrategy createStrategy() {
      return new DefaultSuppressStrategy();
   }

   // Rethrows any throwable unchanged without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
