package unnamed;

/**
 * Base that MainLooperHelper extends; written from it: no file calls a member of its own.
 */
public abstract class LooperHelper {
}
