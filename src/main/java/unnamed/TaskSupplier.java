package unnamed;

/**
 * Used by its users (ErrorResultTask, IntArgAction): a marker interface; they implement it
 * and nothing calls a member on it.
 */
public interface TaskSupplier {
}
