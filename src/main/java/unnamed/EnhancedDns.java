/*
 * Resolves a host name with the system resolver, then appends addresses from a lazily built
 * override map keyed by host name. Each override entry is resolved by InetAddress.getByName and
 * added after the system addresses, but only if the system result lacks it. The result and the map
 * are logged before returning.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class EnhancedDns implements Dns {
    /**
     * Built by SwitchLambda on first use and reused for every later lookup.
     */
    public final Lazy hostOverrides = LazyKt.lazy(new SwitchLambda(this, 0));

    @Override // okhttp3.Dns
    public final List lookup(String str) throws UnknownHostException {
        Intrinsics.checkNotNullParameter(str, "hostname");
        Object result;
        try {
            result = Dns.SYSTEM.lookup(str);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // a failed system lookup counts as no addresses
        List addresses = CollectionsKt.toMutableList((Collection) (result instanceof kotlin.Result.Failure ? new ArrayList() : result));
        List extra = (List) ((Map) this.hostOverrides.getValue()).get(str);
        if (extra != null) {
            Iterable<String> iterable = extra;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String host : iterable) {
                // A failure here throws UnknownHostException out of lookup, unlike a failed system
                // lookup.
                arrayList.add(InetAddress.getByName(host));
            }
            Iterable resolved = arrayList;
            extra = new ArrayList();
            for (Object next : resolved) {
                // Skips addresses the system lookup already gave, so no override repeats a system
                // address.
                if (!addresses.contains((InetAddress) next)) {
                    extra.add(next);
                }
            }
        } else {
            extra = new ArrayList();
        }
        addresses.addAll(extra);
        Map<? extends String, ? extends List<InetAddress>> value = (Map) this.hostOverrides.getValue();
        Logger.debug("EnhancedDns", "lookup: " + str + ", " + addresses + ", " + value);
        return addresses;
    }
}
