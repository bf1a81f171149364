/*
 * Exposes one ServiceHolder2, created at class initialization, as a shared static instance.
 */
package unnamed;

public abstract class DefaultHolder2 {

  public static final ServiceHolder2 sharedInstance = new ServiceHolder2();
}
