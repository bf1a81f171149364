package unnamed;

/**
 * Base that TimestampedPacket extends; no file calls a member of its own.
 */
public abstract class BaseEntry {
}
