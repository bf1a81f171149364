package unnamed;

/**
 * Hands out the disk cache, made on first use (ReportManager.getEngine builds it from its
 * CacheDirProvider and falls back to a LogCache when none is made).
 */
public interface DiskCacheSource {
    DiskCache getEngine();
}
