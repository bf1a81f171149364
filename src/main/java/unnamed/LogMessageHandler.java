/*
 * AdLoader that logs the "string" entry of the incoming map through ads_mobile_sdk.vr0.c and
 * returns Unit without suspending; getConfig binds it to GMSG_LOG.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LogMessageHandler implements AdLoader {
    @Override
    public final Object request(ads_mobile_sdk.pu0 source, Map map, Continuation continuation) {
        CharSplitter charSplitter = ads_mobile_sdk.vr0.a;
        // A missing "string" key is logged as the text "null" by the string concatenation rather
        // than failing.
        ads_mobile_sdk.vr0.c("Received log message: " + map.get("string"));
        return Unit.INSTANCE;
    }

    @Override
    public final ads_mobile_sdk.at0 getConfig() {
        return ads_mobile_sdk.at0.GMSG_LOG;
    }
}
