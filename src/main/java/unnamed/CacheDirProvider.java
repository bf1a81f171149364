package unnamed;

/**
 * Makes the disk cache that ReportManager.getEngine hands out; may give null, and the caller
 * then uses a LogCache instead.
 */
public interface CacheDirProvider {
    DiskCache createCache();
}
