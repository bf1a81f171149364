package unnamed;

/**
 * Base that MainLooperHelper extends; no file calls a member of its own.
 */
public abstract class LooperHelper {
}
