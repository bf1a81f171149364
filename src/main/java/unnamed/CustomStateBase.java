package unnamed;

/**
 * Base that EmptyCustomState extends; written from it: no file calls a member of its own.
 */
public abstract class CustomStateBase {
}
