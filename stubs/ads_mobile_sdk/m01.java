package ads_mobile_sdk;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.m01}): a factory over the base key bytes that builds one key primitive ({@link k01}) per key model number; {@code KeyPrimitiveFactory} implements it. */
public abstract class m01 {
    public final byte[] key;

    protected m01(byte[] key) throws GeneralSecurityException {
        this.key = key;
    }

    public abstract k01 a(int i, byte[] bArr) throws InvalidKeyException;
}
