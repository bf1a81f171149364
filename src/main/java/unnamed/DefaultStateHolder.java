/*
 * A LockBasedLazyValue whose newState ignores its flag and, on every call, returns a new Meridiem
 * holding EmptyValue.INSTANCE and false.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager.LockBasedLazyValue;

public final class DefaultStateHolder extends LockBasedLazyValue {
    public final Object cachingReturnValue = EmptyValue.INSTANCE;

    @Override // unnamed.BaseRequestHandler
    public final Meridiem newState(boolean flag) {
        return new Meridiem(this.cachingReturnValue, false);
    }

    public DefaultStateHolder(LockBasedStorageManager requestContext2, NoArgFunction callback) {
        super(requestContext2, callback);
    }
}
