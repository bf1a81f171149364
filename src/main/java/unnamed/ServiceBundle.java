/*
 * Groups a config, a session handle and a state into one immutable holder, storing each exactly as
 * passed, without null checks.
 */
package unnamed;

public final class ServiceBundle {
    public final ServiceConfig config;
    public final SessionHandle session;
    public final ServiceState state;

    public ServiceBundle(ServiceConfig config, SessionHandle session, ServiceState state) {
        this.config = config;
        this.session = session;
        this.state = state;
    }
}
