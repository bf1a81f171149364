package unnamed;

/**
 * Type that HotSearchSource implements; no file calls a member of its own.
 */
public interface SourceBase {
}
