package unnamed;

/**
 * Base that AbstractSupportBase extends; written from it: no file calls a member of its own.
 */
public abstract class SupportBase {
}
