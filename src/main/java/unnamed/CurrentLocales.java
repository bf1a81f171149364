/*
 * Wraps the platform default locale list in a delegate, kept in one shared static instance, and
 * forwards equality, hashing and text form to that delegate.
 */
package unnamed;

import android.os.LocaleList;

/**
 * The current system default locales.
 *
 */
public final class CurrentLocales {

    public static final CurrentLocales CURRENT;

    public final LocaleListDelegate delegate;

    static {
        // Runs once at class initialization, so CURRENT keeps whatever list this call returned
        // then.
        LocaleList systemLocales = LocaleListAccess.getDefault();
        CURRENT = new CurrentLocales(new PlatformLocaleList(systemLocales));
    }

    public CurrentLocales(PlatformLocaleList delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof CurrentLocales) &&
                delegate.equals(((CurrentLocales) other).delegate);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
