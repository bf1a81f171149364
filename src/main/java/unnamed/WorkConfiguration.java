package unnamed;

/**
 * Type that WorkerParameters2 names (as a field, parameter or cast); written from its uses: no member of it is called.
 */
public interface WorkConfiguration {
}
