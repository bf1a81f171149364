package unnamed;

/**
 * Base that AbstractSupportBase extends; no file calls a member of its own.
 */
public abstract class SupportBase {
}
