package unnamed;

/**
 * Type that HotSearchSource implements; written from it: no file calls a member of its own.
 */
public interface SourceBase {
}
