package unnamed;

/**
 * The interface LocaleListWrapper implements; written from it: the methods it overrides.
 */
public interface LocaleListSource {
    Object getLocaleList();
}
