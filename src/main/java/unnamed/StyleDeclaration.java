package unnamed;

/**
 * One "property: value" pair of an inline style, as StyleDeclarationIterator hands it out (it reuses one instance).
 */
public final class StyleDeclaration {
    public String property;
    public String value;
}
