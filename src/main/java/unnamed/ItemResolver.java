package unnamed;

/**
 * Abstract lookup that maps a name to a StreamTypeface.
 */
public abstract class ItemResolver {
    public abstract StreamTypeface resolve(String name);
}
