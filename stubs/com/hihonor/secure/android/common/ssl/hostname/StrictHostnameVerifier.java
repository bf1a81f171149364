// Stand-in for the security SDK's strict host name verifier (com.hihonor.secure), which no registry serves: the platform's strict verifier.
package com.hihonor.secure.android.common.ssl.hostname;

public class StrictHostnameVerifier extends org.apache.http.conn.ssl.StrictHostnameVerifier {
}
