package unnamed;

/**
 * The device SDK's table of report keys (ReportSdkEvent reads them by index). The code hides these
 * strings; they are not recovered here, so every entry answers empty.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String get(int index) {
        return "";
    }
}
