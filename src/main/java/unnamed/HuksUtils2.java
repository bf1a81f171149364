/*
 * Produces a semicolon-joined certificate chain for an EC signing key held in the "HwKeystore"
 * provider, and computes it at most once. getCertificateChain installs the provider, generates the
 * key with an attestation challenge through createAttestationKey, then reads and encodes the chain
 * through readCertificateChain. The static fields initialized and cachedCertChain are shared state
 * read and written inside the synchronized getter. Once initialized is set, later calls return the
 * cached string without retrying. That string stays empty if the provider install, key creation or
 * chain read failed.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.hihonor.search.utils.LogUtils;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;
import kotlin.LazyKt;
import kotlin.text.Charsets;
import kotlin.Lazy;

public abstract class HuksUtils2 {
    /**
     * Key creation and chain lookup both use this alias, so they must keep the same string.
     */
    private static final String ATTESTATION_KEY_ALIAS = "alias_honorsearch_honor_ecc";
    /**
     * Set after the first attempt whether it succeeded or not, which blocks any retry for the life
     * of the process.
     */
    public static boolean initialized = false;
    public static String cachedCertChain = "";
    /**
     * The `\s*` branch also matches runs of whitespace, so replaceAll("") strips every space and
     * line break that Base64.DEFAULT puts into its output.
     */
    public static final Pattern WHITESPACE_PATTERN =
            Pattern.compile("\\s*|\t|\r|\n");
    public static final Lazy ATTESTATION_ALIAS =
            LazyKt.lazy(new UiConfigProvider(4));
    /**
     * Evaluated on the first getValue; createAttestationKey casts the result to String, so the
     * provider must yield a String.
     */
    public static final Lazy ATTESTATION_CHALLENGE =
            LazyKt.lazy(new UiConfigProvider(5));

    /**
     * Builds a 256-bit EC key spec for signing and verifying with SHA-256, bound to the alias and
     * the challenge, and generates it through the provider from DeviceHelperDelegate. Returns true
     * when a key pair comes back, and false after logging any Throwable.
     */
    public static final boolean createAttestationKey() {
        try {
            DeviceHelperDelegate securityPlan = DeviceHelperDelegate.INSTANCE;
            KeyPairGenerator keyGen = KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_EC, securityPlan.newHwKeyStoreProviderInstance());

            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    ATTESTATION_KEY_ALIAS,
                    KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY
                    ).setDigests(KeyProperties.DIGEST_SHA256)
                    .setKeySize(256);

            Calendar startDate = new GregorianCalendar();
            Calendar endDate = new GregorianCalendar();
            // The key and its certificate run from now to the same moment ten years later, for
            // example from a date in year N to that date in year N+10.
            endDate.add(Calendar.YEAR, 10);

            builder.setKeyValidityStart(startDate.getTime())
                    .setKeyValidityForConsumptionEnd(endDate.getTime())
                    .setCertificateNotBefore(startDate.getTime())
                    .setCertificateNotAfter(endDate.getTime());

            String challenge = (String) ATTESTATION_CHALLENGE.getValue();
            byte[] challengeBytes = challenge.getBytes(Charsets.UTF_8);
            KeyGenParameterSpec spec = builder.setAttestationChallenge(challengeBytes).build();

            // The generator must be initialized with the spec before generateKeyPair, or
            // generation fails and the catch returns false.
            keyGen.initialize(spec);
            KeyPair keyPair = keyGen.generateKeyPair();

            return (keyPair != null);
        } catch (Throwable error) {
            LogUtils.INSTANCE.w("HuksUtils", error);
            return false;
        }
    }

    public static final synchronized String getCertificateChain() {
        if (!initialized) {
            try {
                // Lets the compiler accept the NoSuchMethodException handler below.
                if (false) {
                    throw (NoSuchMethodException) null;
                }
                installHwKeyStoreProvider();
            } catch (NoSuchMethodException nsm) {
                LogUtils.INSTANCE.e("HuksUtils", nsm);
                initialized = true;
                return "";
            } catch (NoClassDefFoundError err) {
                LogUtils.INSTANCE.e("HuksUtils", err);
                initialized = true;
                return "";
            }

            // The key must exist under the alias before the keystore can return a chain for it.
            boolean success = createAttestationKey();
            if (!success) {
                initialized = true;
                return "";
            }

            cachedCertChain = readCertificateChain();
            initialized = true;
        }

        return cachedCertChain;
    }

    /**
     * Loads the keystore, fetches the chain for the alias and wraps each Base64 certificate, with
     * whitespace removed, in BEGIN/END markers followed by a semicolon. Returns "" for a missing
     * chain, a chain shorter than four entries, or any Throwable.
     */
    public static final String readCertificateChain() {
        try {
            KeyStore keyStore = KeyStore.getInstance("HwKeystore");
            keyStore.load(null);

            Certificate[] chain = keyStore.getCertificateChain(ATTESTATION_KEY_ALIAS);
            // A chain of three certificates, for example, yields "".
            if (chain == null || chain.length < 4) {
                return "";
            }

            StringBuilder builder = new StringBuilder();
            for (Certificate cert : chain) {
                String encoded = Base64.encodeToString(cert.getEncoded(), Base64.DEFAULT);
                builder.append("-----BEGIN CERTIFICATE-----")
                        .append(WHITESPACE_PATTERN.matcher(encoded).replaceAll(""))
                        .append("-----END CERTIFICATE-----;");
            }

            // Drops the trailing semicolon, so "A;B;" becomes "A;B"; the builder is never empty
            // here because the chain has at least four entries.
            String result = builder.substring(0, builder.length() - 1);
            return result;
        } catch (Throwable error) {
            LogUtils.INSTANCE.w("HuksUtils", error);
            return "";
        }
    }

    /**
     * getCertificateChain calls this before it creates the key and reads the "HwKeystore"
     * keystore.
     */
    public static final void installHwKeyStoreProvider() {
        long startTime = System.currentTimeMillis();

        DeviceHelperDelegate.INSTANCE.hwKeyStoreProviderInstall();

        long endTime = System.currentTimeMillis();
    }
}
