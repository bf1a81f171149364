package unnamed;

import java.security.GeneralSecurityException;

/**
 * TypedDispatcherLibraryCopies.java: members of TypedDispatcher (same package) moved here unchanged,
 * kept out of the build (build-excludes.txt): the ads SDK's key-manager hooks (parseKey,
 * constructPrimitive, createPrimitive, createDefault, createCipher, parseParameters; the KeyParser,
 * PrimitiveFactory, KeyFactory, CipherFactory and ParameterParser sides of the class). No file hands
 * a TypedDispatcher on as one of those factories (the crypto kinds 13 to 25 are created only in
 * SwitchLambdaLibraryCopies; kind 7 is AdGroup's bundle creator), and their bodies are decompiled
 * ads SDK crypto internals (ads_mobile_sdk.*).
 */
public abstract class TypedDispatcherLibraryCopies {
    public int type;

    @Override
    public CryptoKey parseKey(SerializedKeyData serialization, ads_mobile_sdk.ws2 access) throws GeneralSecurityException {
        ads_mobile_sdk.uc2 keySerialization = (ads_mobile_sdk.uc2) serialization;
        // Cases 16, 20 and 25 route to specific parsers. Every other type falls back to lx0.
        switch (this.type) {
            case 16:
                return ads_mobile_sdk.h9.a(keySerialization, access);
            case 20:
                return ads_mobile_sdk.jf1.a(keySerialization, access);
            case 25:
                return ads_mobile_sdk.kh3.a(keySerialization, access);
            default:
                return ads_mobile_sdk.lx0.a(keySerialization, access);
        }
    }

    @Override
    public Object constructPrimitive(CryptoKey key) throws GeneralSecurityException {
        switch (this.type) {
            case 7:
                return ads_mobile_sdk.af1.a((ads_mobile_sdk.qf1) key);
            case 8:
                ads_mobile_sdk.bx0 hmacKey = (ads_mobile_sdk.bx0) key;
                HmacPrimitive hmac = new HmacPrimitive();
                // The HMAC object is created first, but it is returned only when FipsCheck allows
                // it; otherwise this throws.
                if (!FipsCheck.isAllowed()) {
                    throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                }
                return hmac;
            case 9:
                return ads_mobile_sdk.ya2.a((ads_mobile_sdk.bx0) key);
            // Type 10 and any unknown type share the da primitive.
            case 10:
            default:
                return ads_mobile_sdk.da.a((ads_mobile_sdk.ha) key);
            case 11:
                return ads_mobile_sdk.zg3.a((ads_mobile_sdk.ch3) key);
        }
    }

    @Override
    public ads_mobile_sdk.vc2 createPrimitive(KeyRequest keyRequest) throws GeneralSecurityException {
        // The case numbers here, and in the matching createCipher and parseParameters switches,
        // pick the same four backends in the same order.
        switch (this.type) {
            case 13:
                return ads_mobile_sdk.h9.a((ads_mobile_sdk.c9) (Object) keyRequest);
            case 17:
                return ads_mobile_sdk.jf1.a((ads_mobile_sdk.hf1) keyRequest);
            case 22:
                return ads_mobile_sdk.kh3.a((ads_mobile_sdk.hh3) keyRequest);
            default:
                return ads_mobile_sdk.lx0.a((ads_mobile_sdk.ix0) (Object) keyRequest);
        }
    }

    public Object createDefault() throws GeneralSecurityException {
        return ads_mobile_sdk.gb.a();
    }

    @Override
    public ads_mobile_sdk.uc2 createCipher(CryptoKey key, ads_mobile_sdk.ws2 access) throws GeneralSecurityException {
        switch (this.type) {
            case 15:
                return ads_mobile_sdk.h9.a((ads_mobile_sdk.x8) key, access);
            case 19:
                return ads_mobile_sdk.jf1.a((ads_mobile_sdk.ff1) key, access);
            case 24:
                return ads_mobile_sdk.kh3.a((ads_mobile_sdk.ch3) key, access);
            default:
                return ads_mobile_sdk.lx0.a((ads_mobile_sdk.bx0) key, access);
        }
    }

    @Override
    public KeyParameters parseParameters(SerializedKeyData serialization) throws GeneralSecurityException {
        ads_mobile_sdk.vc2 parametersSerialization = (ads_mobile_sdk.vc2) serialization;
        switch (this.type) {
            case 14:
                return ads_mobile_sdk.h9.a(parametersSerialization);
            case 18:
                return ads_mobile_sdk.jf1.a(parametersSerialization);
            case 23:
                return ads_mobile_sdk.kh3.a(parametersSerialization);
            default:
                return ads_mobile_sdk.lx0.a(parametersSerialization);
        }
    }
}
