package unnamed;

/**
 * Gives access to the target annotations of an object.
 */
public interface Targetable {
    Annotations getTarget();
}
