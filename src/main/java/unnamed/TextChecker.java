package unnamed;

/**
 * Type that TextSizeHelper implements; no file calls a member of its own.
 */
public interface TextChecker {
}
