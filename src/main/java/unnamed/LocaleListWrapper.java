/*
 * Wraps an Android LocaleList that arrives as Object and is cast at construction. equals, hashCode
 * and toString delegate to the list, and equals compares it with whatever getLocaleList returns on
 * the other LocaleListSource.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListWrapper implements LocaleListSource {
    public final LocaleList localeList;

    public LocaleListWrapper(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    @Override
    public final Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        Object localeList = ((LocaleListSource) obj).getLocaleList();
        return this.localeList.equals(localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
