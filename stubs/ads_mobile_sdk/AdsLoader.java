package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.AdsLoader}): the loader MigrateIndexTask (kind 0) runs {@code load} on with its two strings, flag and payload in an execution context. No ad loads: nothing is answered (null). */
public class AdsLoader {
    public Object load(String first, boolean flag, String second, byte[] payload, Object executionContext) {
        return null;
    }
}
