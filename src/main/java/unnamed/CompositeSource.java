package unnamed;

/**
 * Combines BaseSource with Function12 and declares no members of its own.
 */
public interface CompositeSource extends BaseSource, Function12 {}
