package unnamed;

import java.util.Set;

/**
 * Manages the connection lifecycle and remote service access for one client. disconnect has an
 * overload carrying a reason.
 */
public interface ServiceClient {

    /** Disconnects the client. */
    void disconnect();

    /**
     * Disconnects the client.
     *
     * @param reason The reason for the disconnection.
     */
    void disconnect(String reason);

    /** Returns whether the client requires sign-in. */
    boolean requiresSignIn();

    /** Returns the minimum APK version required to connect. */
    int getMinApkVersion();

    /** Retrieves the remote service for this client. */
    void getRemoteService(RemoteInterface callback, Set clientKey);

    Set getScopes2();
}
