package unnamed;

/**
 * Type that VelocityTrackerHolder implements; no file calls a member of its own.
 */
public interface VelocityTrackerSource {
}
