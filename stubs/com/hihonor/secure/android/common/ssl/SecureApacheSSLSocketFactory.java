// Stand-in for the security SDK's Apache-style socket factory (com.hihonor.secure), which no registry serves: only its strict host name verifier is used, the platform's.
package com.hihonor.secure.android.common.ssl;

import org.apache.http.conn.ssl.X509HostnameVerifier;

public class SecureApacheSSLSocketFactory {
    public static final X509HostnameVerifier STRICT_HOSTNAME_VERIFIER = SecureSSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
}
