package unnamed;

/**
 * Base that DatabaseFactoryImpl, EmptyHolder extend; written from them: no file calls a member of its own.
 */
public abstract class DatabaseFactory {
}
