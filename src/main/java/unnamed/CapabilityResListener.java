package unnamed;

/**
 * The listener a capability resource update is given (AiCapablilityEngine.updateCapabilityRes ->
 * ICapabilituEngineImpl); the update path stores and calls none of its members, so none is written. Used by its
 * callers.
 */
public interface CapabilityResListener {
}
