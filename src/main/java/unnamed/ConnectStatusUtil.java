package unnamed;

/**
 * Names of the NLU service connection states the managers keep (NluServiceManager,
 * NluConnectionManager, NluAnalyzerClient): 1 connected, 2 disconnected (the start state, and after
 * a failed bind), 3 connecting (a bind is on its way). Used in their logs and in the connect
 * callbacks.
 */
public final class ConnectStatusUtil {
    private ConnectStatusUtil() {
    }

    public static String describe(int status) {
        switch (status) {
            case 1:
                return "connected";
            case 2:
                return "disconnected";
            case 3:
                return "connecting";
            default:
                return "unknown(" + status + ")";
        }
    }
}
