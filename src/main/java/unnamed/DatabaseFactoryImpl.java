/*
 * Final, concrete subclass of DatabaseFactory that declares no members of its own.
 */
package unnamed;

public final class DatabaseFactoryImpl extends DatabaseFactory {
}
