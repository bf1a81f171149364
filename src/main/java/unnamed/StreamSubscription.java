/*
 * Interface with request, which takes a long count, and cancel, which takes no arguments.
 */
package unnamed;

public interface StreamSubscription {
    public void request(long n);
    public void cancel();
}
