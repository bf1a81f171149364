/*
 * Mutable holder for an IWXAPI instance, null until assigned.
 */
package unnamed;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WxApiHolder {
    public IWXAPI api;
}
