package unnamed;

/**
 * The HOS SDK's TLS set-up, which HosCallClient.initSSL creates once. The HOS calls in this tree go
 * over the service binder (AidlClientManager), not over HTTPS, and no file reads more than its one
 * instance.
 */
public final class SslManager {
    public static volatile SslManager instance;

    public SslManager(int mode, Object config) {
    }
}
