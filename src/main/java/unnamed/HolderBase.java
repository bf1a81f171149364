package unnamed;

/**
 * Base that DefaultHolder3 extends; written from it: no file calls a member of its own.
 */
public abstract class HolderBase {
}
