package ads_mobile_sdk;

import java.security.InvalidKeyException;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.k01}): a key primitive built from a key model number and the base key bytes, kept as given. */
public abstract class k01 {
    public final int keyModel;
    public final byte[] baseKey;

    protected k01(int keyModel, byte[] baseKey) throws InvalidKeyException {
        if (baseKey == null) {
            throw new InvalidKeyException("no key");
        }
        this.keyModel = keyModel;
        this.baseKey = baseKey.clone();
    }
}
