/*
 * Exposes one shared constant built from an empty Optional.
 */
package unnamed;

import java.util.Optional;

public abstract class AdResultHolder {
    public static final ads_mobile_sdk.c41 EMPTY_RESULT = ads_mobile_sdk.c41.a(Optional.empty());
}
