package unnamed;

/**
 * Used by ErrorResultTask and IntArgAction: a marker interface; they implement it
 * and nothing calls a member on it.
 */
public interface TaskSupplier {
}
