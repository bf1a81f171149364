/*
 * Holds one shared Lazy created by StringHelpers.createLazy with argument 3.
 */
package unnamed;

import kotlin.Lazy;

public abstract class SharedDispatcherHolder {
    public static final Lazy sharedPool = StringHelpers.createLazy(3);
}
