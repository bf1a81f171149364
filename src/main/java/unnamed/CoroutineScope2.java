package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Joins CoroutineScope and IntegerChannel into one type with no members of its own.
 */
public interface CoroutineScope2 extends CoroutineScope, IntegerChannel {
}
