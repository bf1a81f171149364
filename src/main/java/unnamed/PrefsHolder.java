/*
 * Singleton store on MmkvStore under the single name "app". It reads the
 * key_recent_download_file_info entry, passing an empty string as the first argument to getValue.
 */
package unnamed;

public final class PrefsHolder extends MmkvStore {

    public static final PrefsHolder INSTANCE = new PrefsHolder(10);

    @Override
    public final String getName2() {
        return "app";
    }

    @Override
    public final String[] getNames() {
        return new String[]{"app"};
    }

    public final String getRecentDownloadFileInfo() {
        return getValue("", "key_recent_download_file_info");
    }

    public PrefsHolder(int i) {
        super(i);
    }
}
