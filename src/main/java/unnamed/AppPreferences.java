package unnamed;

/**
 * Key-value store named "business" (NegFeedbackCleanTask's "BusinessSpHelper"): the push token
 * that PushManager stores and ReportPushTokenCoroutine compares, the cloud config request id and
 * the negative-feedback records. Same MMKV-backed store as PrefsHolder, under its own name.
 */
public final class AppPreferences extends MmkvStore {

    public static final AppPreferences instance = new AppPreferences(10);

    public AppPreferences(int i) {
        super(i);
    }

    @Override
    public final String getName2() {
        return "business";
    }

    @Override
    public final String[] getNames() {
        return new String[]{"business"};
    }

    public static void putString(String key, String value) {
        instance.putValue(key, value);
    }
}
