package unnamed;

/**
 * What an Observer2 is handed when its subscription starts (onSubscribe); no caller uses a member
 * of it.
 */
public interface SubscriptionHandle {
}
