package unnamed;

/**
 * Base that TimestampedPacket extends; written from it: no file calls a member of its own.
 */
public abstract class BaseEntry {
}
