package unnamed;

/**
 * Listener of a nearby session's life: the channel listener reports a new session's opening and
 * the session reports its closing (with its error code set), each through the listener it was
 * created with.
 */
public interface SessionListener {
    void onSessionOpened(SessionImpl session);

    void onSessionClosed(SessionImpl session);
}
