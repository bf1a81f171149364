package unnamed;

/**
 * The interface LocaleListWrapper implements, with the methods it overrides.
 */
public interface LocaleListSource {
    Object getLocaleList();
}
