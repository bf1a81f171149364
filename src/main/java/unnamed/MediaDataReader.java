package unnamed;

/**
 * Type that MediaExtractorInput implements; no file calls a member of its own.
 */
public interface MediaDataReader {
}
