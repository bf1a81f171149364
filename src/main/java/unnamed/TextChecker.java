package unnamed;

/**
 * Type that TextSizeHelper implements; written from it: no file calls a member of its own.
 */
public interface TextChecker {
}
