/*
 * Single-method interface that transforms a value, given an ads_mobile_sdk.hc1 continuation.
 */
package unnamed;

public interface SuspendTransform {
    Object transform(Object obj, ads_mobile_sdk.hc1 continuation);
}
