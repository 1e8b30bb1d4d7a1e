/*
 * Resolves, once when the class is first initialised, the public Throwable method named
 * addSuppressed that takes exactly one Throwable parameter. It publishes that method as
 * addSuppressedMethod, which is null where the runtime has no such method. A second scan looks for
 * getSuppressed, but its position is discarded.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {
   public static final Method addSuppressedMethod;

   static {
      Method[] methods = Throwable.class.getMethods();
      Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");
      int index = 0;
      Method found;

      // Finds Throwable.addSuppressed(Throwable), or null where it is missing.
      while (true) {
         // found is reset on each pass, so running off the end of the array leaves it null.
         found = null;
         if (index >= methods.length) {
            break;
         }

         Method candidate = methods[index];
         boolean matches;
         if (Intrinsics.areEqual(candidate.getName(), "addSuppressed")) {
            Class[] parameterTypes = candidate.getParameterTypes();
            Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
            Object parameterType;
            // Methods with any other parameter count get null as their type, which never equals
            // Throwable.class, so those overloads are skipped.
            if (parameterTypes.length == 1) {
               parameterType = parameterTypes[0];
            } else {
               parameterType = null;
            }

            matches = Intrinsics.areEqual(parameterType, Throwable.class);
         } else {
            matches = false;
         }

         if (matches) {
            found = candidate;
            break;
         }

         ++index;
      }

      addSuppressedMethod = found;
      int count = methods.length;
      int position = 0;

      // Looks up getSuppressed as well; the result is not kept.
      while (true) {
         if (position >= count) {
            break;
         }

         // The loop stops at the first getSuppressed or at the end of the array; either way
         // nothing is stored.
         if (Intrinsics.areEqual(methods[position].getName(), "getSuppressed")) {
            break;
         }

         ++position;
      }

   }
}
