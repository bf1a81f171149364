package unnamed;

/**
 * Value the voice SDK's binder proxies read when transact() returns false (no such call on the
 * remote side); the proxies then go on to readException as usual.
 */
public final class TransactionCodes {
    public static final int DEFAULT_CODE = 0;

    private TransactionCodes() {
    }
}
