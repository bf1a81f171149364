package unnamed;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.CoroutineScope;

/**
 * Joins CoroutineScope and SendChannel into one type with no members of its own.
 */
public interface CoroutineScope2 extends CoroutineScope, SendChannel<Object> {
}
