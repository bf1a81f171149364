/*
 * Abstract source with two operations on a SlotOwner: acquire answers with a boolean, and release
 * hands back an array of continuations.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ItemSource {

    public abstract boolean acquire(SlotOwner owner);

    public abstract Continuation[] release(SlotOwner owner);
}
