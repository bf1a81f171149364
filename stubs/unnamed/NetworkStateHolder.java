// Stand-in for the network SDK's network state holder that NetworkStateReceiver asks for before reporting a change;
// the SDK is served by no registry. Only the member its caller uses: the one instance.
package unnamed;

public final class NetworkStateHolder {
    private static final NetworkStateHolder INSTANCE = new NetworkStateHolder();

    private NetworkStateHolder() {
    }

    public static NetworkStateHolder getInstance() {
        return INSTANCE;
    }
}
