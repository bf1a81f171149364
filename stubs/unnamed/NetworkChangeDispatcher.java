// Stand-in for the network SDK's dispatcher that NetworkStateReceiver tells of a network change; the SDK is served by
// no registry, and the stand-in keeps no DNS cache or connection pool to refresh, so the notice ends here.
package unnamed;

public final class NetworkChangeDispatcher {
    private NetworkChangeDispatcher() {
    }

    public static void notifyNetworkChanged() {
    }
}
