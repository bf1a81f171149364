package unnamed;

/**
 * An event handed to each listener (ConsumerAdapter2 and the player event classes implement it;
 * the listener set's dispatch calls invoke with each listener).
 */
public interface Consumer0 {
    void invoke(Object listener);
}
