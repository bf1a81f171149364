package unnamed;

/**
 * Type that NoOpCallback3 implements; written from it: no file calls a member of its own.
 */
public interface ActionState {
}
