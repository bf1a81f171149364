package unnamed;

/**
 * Base that EmptyAdapter extends; no file calls a member of its own.
 */
public abstract class AdapterBase {
}
