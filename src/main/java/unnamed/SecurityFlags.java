package unnamed;

/**
 * The network mock switch that HttpLogInterceptor2 reads (written from its user): with it on, a response is
 * logged as the path of its mock file instead of its body. Nothing in the tree turns it on.
 */
public final class SecurityFlags {
    public static boolean mockEnabled;

    private SecurityFlags() {
    }
}
