/*
 * Supplies TLS objects backed by the platform defaults, used when the secure SSL component cannot
 * be set up. Each getter builds a new object on every call. On a setup failure it logs the
 * exception class name and returns null instead of throwing.
 */
package com.hihonor.intellianalytics.unifiedaccess.http;

import com.hihonor.intellianalytics.utils.log.RunLog;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslSocketClient {
    private static final String TAG = SslSocketClient.class.getSimpleName();

    private SslSocketClient() {}

    /**
     * 获取使用系统默认信任库的SSLSocketFactory
     *
     * @return SSL SocketFactory
     */
    public static SSLSocketFactory getSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // Null key managers and trust managers make init use the installed defaults, so this
            // factory checks servers against the system trust store.
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            RunLog.e(TAG, String.format(Locale.ROOT, "getSslSocketFactory: %s", e.getClass().getSimpleName()));
        }
        return ssfFactory;
    }

    /**
     * 获取系统默认的X509TrustManager
     *
     * @return x509TrustManager
     */
    public static X509TrustManager getX509TrustManager() {
        X509TrustManager x509TrustManager = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // The check only logs: with several trust managers, or a first one of another type,
            // the first entry is still cast and returned.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                RunLog.e(TAG, "getX509TrustManager: Unexpected default trust managers");
            }
            x509TrustManager = (X509TrustManager) trustManagers[0];
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            RunLog.e(TAG, String.format(Locale.ROOT, "getX509TrustManager: %s", e.getClass().getSimpleName()));
        }
        return x509TrustManager;
    }
}
