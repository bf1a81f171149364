package unnamed;

/**
 * An item of work whose permissions an ActionCallback is asked to request; no caller reads a
 * member of it.
 */
public final class WorkItem {
}
