package unnamed;

/**
 * Type that MediaExtractorInput implements; written from it: no file calls a member of its own.
 */
public interface MediaDataReader {
}
