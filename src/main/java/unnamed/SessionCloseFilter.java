package unnamed;

/**
 * Picks the sessions SessionManager2.closeSessions closes when the bus side goes away: those of
 * one session server (its session name), or every session (null name) when the bus service died.
 */
public final class SessionCloseFilter implements ResultFilter {
    public final String sessionName;

    public SessionCloseFilter(String sessionName) {
        this.sessionName = sessionName;
    }

    @Override
    public final boolean accept(SessionImpl sessionImpl) {
        if (sessionImpl == null) {
            return false;
        }
        return this.sessionName == null || this.sessionName.equals(sessionImpl.getMySessionName());
    }
}
