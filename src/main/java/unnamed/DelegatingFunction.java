/*
 * Deferred call into a3. apply() passes the stored target and int argument to a3.g when kind is 0,
 * to a3.c when kind is 1, and to a3.h for any other kind. It returns whatever that method returns.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

public final class DelegatingFunction implements Function1 {
  public final int kind;
  public final com.hihonor.hianalytics.hnha.a3 target;
  public final int arg;

  public DelegatingFunction(com.hihonor.hianalytics.hnha.a3 target, int arg, int kind) {
    this.kind = kind;
    this.target = target;
    this.arg = arg;
  }

  @Override
  public final Object apply() {
    int kind = this.kind;
    int arg = this.arg;
    com.hihonor.hianalytics.hnha.a3 target = this.target;
    switch (kind) {
      case 0:
        return com.hihonor.hianalytics.hnha.a3.g(target, arg);
      case 1:
        return com.hihonor.hianalytics.hnha.a3.c(target, arg);
      default:
        return com.hihonor.hianalytics.hnha.a3.h(target, arg);
    }
  }
}
