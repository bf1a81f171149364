/*
 * Five constants for local, remote, disk cache and memory cache sources.
 */
package unnamed;

public enum DataSource4 {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
