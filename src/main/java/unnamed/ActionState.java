package unnamed;

/**
 * Type that NoOpCallback3 implements; no file calls a member of its own.
 */
public interface ActionState {
}
