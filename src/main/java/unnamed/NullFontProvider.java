package unnamed;

/**
 * Never resolves any name. Every call returns null.
 */
public final class NullFontProvider implements UrlResolver {
    @Override
    public final ResolvedResource resolve(String name) {
        v82.l(name, "name");
        return null;
    }
}
