/*
 * Interface whose default provideResult ignores its arguments and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public interface OptionalResultProvider {
    default Object provideResult(boolean z, ads_mobile_sdk.SdkContinuation continuation) {
        return Unit.INSTANCE;
    }
}
