package unnamed;

/**
 * Base that EmptyAdapter extends; written from it: no file calls a member of its own.
 */
public abstract class AdapterBase {
}
