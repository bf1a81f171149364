package cloud.melberio.common;

/**
 * Stand-in for the account SDK's store of the token type of the running sign-in: kept in memory.
 */
public final class TokenTypeStore {
    private static volatile String tokenType;

    private TokenTypeStore() {
    }

    public static void save(String type) {
        tokenType = type;
    }

    public static String get() {
        return tokenType;
    }
}
