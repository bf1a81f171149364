package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Combines BaseSource with Function1 and declares no members of its own.
 */
public interface CompositeSource extends BaseSource, Function1 {}
