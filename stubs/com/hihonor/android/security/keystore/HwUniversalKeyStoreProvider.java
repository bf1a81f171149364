// Stand-in for the device maker's framework extension HwUniversalKeyStoreProvider (com.hihonor.android.*, on the device only), which no registry serves: the maker keystore security provider. It offers every signature algorithm of the installed platform providers and signs or verifies through them, so Signature.getInstance(algorithm, provider) works with the platform keys.
package com.hihonor.android.security.keystore;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Builds, at construction, one Signature service for each algorithm an already installed provider
 * offers, adding each algorithm once even when several providers share it. Each service makes a
 * DelegatingSignature that forwards every call to Signature.getInstance for that algorithm, while
 * the two string-keyed parameter methods throw UnsupportedOperationException.
 */
public class HwUniversalKeyStoreProvider extends Provider {
    private static final String NAME = "HwUniversalKeyStore";

    public HwUniversalKeyStoreProvider() {
        super(NAME, 1.0, "Stand-in for the maker keystore provider");
        for (Provider provider : Security.getProviders()) {
            for (Service service : provider.getServices()) {
                if ("Signature".equals(service.getType()) && getService("Signature", service.getAlgorithm()) == null) {
                    putService(new DelegatingService(this, service.getAlgorithm()));
                }
            }
        }
    }

    /** Adds the provider after the installed ones (once). */
    public static void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new HwUniversalKeyStoreProvider());
        }
    }

    private static final class DelegatingService extends Service {
        DelegatingService(Provider provider, String algorithm) {
            super(provider, "Signature", algorithm, DelegatingSignature.class.getName(), null, null);
        }

        @Override
        public Object newInstance(Object parameter) throws NoSuchAlgorithmException {
            return new DelegatingSignature(getAlgorithm());
        }
    }

    /** Signs and verifies with the platform Signature of the same algorithm. */
    private static final class DelegatingSignature extends SignatureSpi {
        private final Signature delegate;

        DelegatingSignature(String algorithm) throws NoSuchAlgorithmException {
            delegate = Signature.getInstance(algorithm);
        }

        @Override
        protected void engineInitVerify(PublicKey publicKey) throws InvalidKeyException {
            delegate.initVerify(publicKey);
        }

        @Override
        protected void engineInitSign(PrivateKey privateKey) throws InvalidKeyException {
            delegate.initSign(privateKey);
        }

        @Override
        protected void engineUpdate(byte b) throws SignatureException {
            delegate.update(b);
        }

        @Override
        protected void engineUpdate(byte[] b, int off, int len) throws SignatureException {
            delegate.update(b, off, len);
        }

        @Override
        protected byte[] engineSign() throws SignatureException {
            return delegate.sign();
        }

        @Override
        protected boolean engineVerify(byte[] sigBytes) throws SignatureException {
            return delegate.verify(sigBytes);
        }

        @Override
        protected void engineSetParameter(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
            delegate.setParameter(params);
        }

        @Override
        @Deprecated
        protected void engineSetParameter(String param, Object value) {
            throw new UnsupportedOperationException("use AlgorithmParameterSpec");
        }

        @Override
        @Deprecated
        protected Object engineGetParameter(String param) {
            throw new UnsupportedOperationException("use getParameters");
        }
    }
}
