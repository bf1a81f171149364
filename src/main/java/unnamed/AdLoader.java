/*
 * Describes an ad loader. Implementers supply a configuration and a suspending request that may
 * throw sr0. The defaults report disabled and no key, return the loader itself, and only
 * null-check an ad key.
 */
package unnamed;

import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface AdLoader {
    default void validateAdKey(String adKey) {
        Intrinsics.checkNotNullParameter(adKey, "adKey");
    }

    default AdLoader self() {
        return this;
    }

    default boolean isEnabled() {
        return false;
    }

    default String getKey() {
        return null;
    }

    ads_mobile_sdk.at0 getConfig();

    Object request(ads_mobile_sdk.pu0 adRequest, Map map, Continuation continuation) throws ads_mobile_sdk.sr0;
}
