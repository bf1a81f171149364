package unnamed;

/**
 * Type that VelocityTrackerHolder implements; written from it: no file calls a member of its own.
 */
public interface VelocityTrackerSource {
}
