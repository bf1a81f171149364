/*
 * Defers a call on a z2 with a stored code until apply runs. Mode 0 calls z2.a, any other mode
 * calls z2.c, and apply returns the result of that call.
 */
package unnamed;

import com.hihonor.hianalytics.hnha.z2;
import com.hihonor.hianalytics.threads.Function1;

public final class ReportTask2 implements Function1 {
   public final int mode;
   public final z2 reporter;
   public final int code;

   public ReportTask2(z2 reporter, int code, int mode) {
      this.mode = mode;
      this.reporter = reporter;
      this.code = code;
   }

   @Override
   public final Object apply() {
      int mode = this.mode;
      int code = this.code;
      z2 reporter = this.reporter;
      switch (mode) {
      case 0:
         return z2.a(reporter, code);
      default:
         return z2.c(reporter, code);
      }
   }
}
