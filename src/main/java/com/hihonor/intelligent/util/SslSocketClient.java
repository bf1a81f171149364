/*
 * Static factories for TLS pieces used by a network client: a hostname verifier, a socket factory
 * and the platform default X509 trust manager. On failure, both factory methods log only the
 * exception's class name and return null. Callers must therefore handle a null result.
 */
package com.hihonor.intelligent.util;

import com.hihonor.intelligent.logger.Logger;
import com.hihonor.intelligent.logger.LoggerFactoryImpl;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslSocketClient {
    private static final Logger LOG = LoggerFactoryImpl.getLogger(SslSocketClient.class);

    private SslSocketClient() {
    }

    public static HostnameVerifier getHostnameVerifier() {
        // The returned verifier answers false for every hostname and session.
        return (hostname, session) -> false;
    }

    public static SSLSocketFactory getSslSocketFactory() {
        SSLSocketFactory factory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key and trust managers make the context use the installed defaults, seeded with
            // a fresh SecureRandom.
            sslContext.init(null, null, new SecureRandom());
            factory = sslContext.getSocketFactory();
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            LOG.error(String.format(Locale.ROOT, "getSslSocketFactory: %s",
                e.getClass().getSimpleName()));
        }
        return factory;
    }

    public static X509TrustManager getX509TrustManager() {
        X509TrustManager trustManager = null;
        try {
            // Uses the platform's default trust manager algorithm.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore initializes the factory from the system default trust store.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                LOG.error("getX509TrustManager: Unexpected default trust managers");
            }
            trustManager = (X509TrustManager) trustManagers[0];
        } catch (KeyStoreException | NoSuchAlgorithmException e) {
            LOG.error(String.format(Locale.ROOT, "getX509TrustManager: %s",
                e.getClass().getSimpleName()));
        }
        return trustManager;
    }
}
