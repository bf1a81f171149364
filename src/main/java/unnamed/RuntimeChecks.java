package unnamed;

import androidx.core.text.BidiFormatter;

/**
 * Display text of a local search result's date line (the calendar and message rows' dateCreateDisplay):
 * wrapped for the text direction of the current locale, so that digits and separators keep their
 * order inside a right-to-left layout, as LazyValueFactory wraps version names.
 */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static CharSequence wrapUnicode(String text) {
        return BidiFormatter.getInstance().unicodeWrap(text);
    }
}
