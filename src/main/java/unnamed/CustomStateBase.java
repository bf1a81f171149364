package unnamed;

/**
 * Base that EmptyCustomState extends; no file calls a member of its own.
 */
public abstract class CustomStateBase {
}
