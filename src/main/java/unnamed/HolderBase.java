package unnamed;

/**
 * Base that DefaultHolder3 extends; no file calls a member of its own.
 */
public abstract class HolderBase {
}
