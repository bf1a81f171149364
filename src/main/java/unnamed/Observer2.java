/*
 * Callback contract with separate hooks for the subscription handle, each item and an error.
 */
package unnamed;

public interface Observer2 {
    void onError(Throwable th);

    void onNext(Object obj);

    void onSubscribe(SubscriptionHandle subscription);
}
