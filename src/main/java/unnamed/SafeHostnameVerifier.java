/*
 * Checks a server hostname against an SSL session by handing both to the default
 * HttpsURLConnection verifier, after rejecting null arguments with a NullPointerException.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import kotlin.jvm.internal.Intrinsics;

public final class SafeHostnameVerifier implements HostnameVerifier {
    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Intrinsics.checkNotNullParameter(session, "session");
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
