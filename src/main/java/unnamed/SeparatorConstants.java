/*
 * Loading the class runs a static block that touches the separators, the LineSeparator constants
 * and two ThreadLocalSupplier thread locals.
 */
package unnamed;

import java.io.File;

public abstract class SeparatorConstants {
   public static final int switching_field = 0;

   static {
      char separatorChar = File.separatorChar;
      System.lineSeparator();
      LineSeparator.LF.getClass();
      LineSeparator.CRLF.getClass();

      ThreadLocal.withInitial(new ThreadLocalSupplier(1));

      ThreadLocal.withInitial(new ThreadLocalSupplier(2));
   }
}
