/*
 * Switches on one int kind to act as a track-selector bundle parser, an EC key converter, a
 * factory of crypto primitives and a playback-listener check. parseBundle, parseLegacyBundle,
 * parseKeyProto, invoke and createPrimitive pick their branch from kind, so a kind whose branch
 * expects another input type throws ClassCastException at the cast. The four db.a delegations
 * ignore kind and take their overload only from the argument type. The two constructors set kind
 * to 0 or 1 from the order of their parameter types alone.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector$Parameters;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector$SelectionOverride;
import androidx.viewpager2.widget.ViewPager2;
import ads_mobile_sdk.a9;
import ads_mobile_sdk.aj0;
import ads_mobile_sdk.bg0;
import ads_mobile_sdk.c82;
import ads_mobile_sdk.cb;
import ads_mobile_sdk.d82;
import ads_mobile_sdk.db;
import ads_mobile_sdk.e82;
import ads_mobile_sdk.ei0;
import ads_mobile_sdk.fg0;
import ads_mobile_sdk.gh0;
import ads_mobile_sdk.hh0;
import ads_mobile_sdk.kh0;
import ads_mobile_sdk.nf0;
import ads_mobile_sdk.pu;
import ads_mobile_sdk.ra;
import ads_mobile_sdk.tf0;
import ads_mobile_sdk.uc2;
import ads_mobile_sdk.vc2;
import ads_mobile_sdk.ws2;
import ads_mobile_sdk.x8;
import ads_mobile_sdk.xa;
import ads_mobile_sdk.yf0;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Members of MultiKindFactory, unchanged (kept out of the build): its roles as ExoPlayer
 * bundle parsers (DefaultTrackSelector parameters and overrides), a playback-listener check and the
 * next-gen ads SDK's crypto key managers (shrunk ads_mobile_sdk names that no registry serves). No
 * file in the tree uses MultiKindFactory in these roles (StringUtils3LibraryCopies.createForKind is
 * itself kept out); the banner pagers use only its page transformer.
 */
abstract class MultiKindFactoryLibraryCopies implements EventCallback, BundleParser, BundleMapper, ListenerEvent, KeyConverter, SerializationParser, CipherFactory, ParametersSerializer {
    /**
     * Every switch below branches on this value, and since it is public it can change after
     * construction.
     */
    public int kind;

    @Override
    public Bundleable parseBundle(Bundle bundle) {
        switch (this.kind) {
            // Kind 0 reads DefaultTrackSelector parameters, and every other kind reads a selection
            // override.
            case 0:
                return DefaultTrackSelector$Parameters.a(bundle);
            default:
                return DefaultTrackSelector$SelectionOverride.a(bundle);
        }
    }

    @Override
    public LegacyBundleable parseLegacyBundle(Bundle bundle) {
        switch (this.kind) {
            case 0:
                return com.google.android.exoplayer2.trackselection.DefaultTrackSelector$Parameters.a(bundle);
            case 1:
                return com.google.android.exoplayer2.trackselection.DefaultTrackSelector$SelectionOverride.a(bundle);
            case 2:
                // A missing group bundle or indices array fails at once, because getClass on null
                // throws NullPointerException.
                Bundle groupBundle = bundle.getBundle(TrackOverride.KEY_TRACK_GROUP);
                groupBundle.getClass();
                TrackGroupInfo group = (TrackGroupInfo) TrackGroupInfo.CREATOR.parseLegacyBundle(groupBundle);
                int[] intArray = bundle.getIntArray(TrackOverride.KEY_TRACK_INDICES);
                intArray.getClass();
                List tracks;
                // An empty array maps to the shared empty list; otherwise the list spans the whole
                // array, from index 0 to its length.
                if (intArray.length == 0) {
                    tracks = Collections.emptyList();
                } else {
                    tracks = new IntArrayList(intArray, 0, intArray.length);
                }
                return new TrackOverride(group, tracks);
            // Any kind other than 0, 1 and 2 ends up here.
            default:
                return com.google.android.exoplayer2.trackselection.e.fromBundle(bundle);
        }
    }

    @Override
    public Object parseKeyProto(CryptoKey key) throws GeneralSecurityException {
        // Kinds 0, 1 and 2 pass the key to helpers, kind 12 builds an EC private-key primitive,
        // and every other kind builds an EC public-key primitive.
        switch (this.kind) {
            case 0:
                return a9.a((x8) key);
            case 1:
                return a9.b((x8) key);
            case 2:
                return ra.a((xa) key);
            case 12: {
                tf0 privateKeyData = (tf0) key;
                Provider provider = pu.a();
                aj0 hashType = (aj0) fg0.i.a(privateKeyData.a.a.c);
                hh0 pointFormat = (hh0) fg0.j.a(privateKeyData.a.a.a);
                gh0 curveType = (gh0) fg0.k.a(privateKeyData.a.a.b);
                // Ordinals 0, 1 and 2 pick kh0.a, kh0.b and kh0.c; any later constant throws
                // NoSuchAlgorithmException naming the curve.
                int ordinal = curveType.ordinal();
                ECParameterSpec curveSpec;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoSuchAlgorithmException("curve not implemented:" + curveType);
                        }
                        curveSpec = kh0.c;
                    } else {
                        curveSpec = kh0.b;
                    }
                } else {
                    curveSpec = kh0.a;
                }
                // The private scalar and curve form a standard ECPrivateKeySpec, and
                // generatePrivate throws InvalidKeySpecException, a GeneralSecurityException, when
                // they do not fit.
                ECPrivateKeySpec privateKeySpec = new ECPrivateKeySpec(privateKeyData.b.a, curveSpec);
                // A non-null provider is asked for the EC KeyFactory directly; with no provider
                // the factory comes from ei0.g instead.
                KeyFactory keyFactory = provider != null ? KeyFactory.getInstance("EC", provider) : (KeyFactory) ei0.g.a.a("EC");
                bg0 privateKeyPrimitive = new bg0((ECPrivateKey) keyFactory.generatePrivate(privateKeySpec), hashType, pointFormat, privateKeyData.a.c.a(), privateKeyData.a.a.d.equals(nf0.d) ? bg0.b : bg0.a, provider);
                return privateKeyPrimitive;
            }
            default: {
                // Every kind not listed above lands here and must supply a yf0; the curve mapping
                // is the same as in the private-key branch.
                yf0 publicKeyData = (yf0) key;
                byte[] prefixBytes = fg0.g;
                Provider provider = pu.a();
                gh0 curveType = (gh0) fg0.k.a(publicKeyData.a.b);
                int ordinal = curveType.ordinal();
                ECParameterSpec curveSpec;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoSuchAlgorithmException("curve not implemented:" + curveType);
                        }
                        curveSpec = kh0.c;
                    } else {
                        curveSpec = kh0.b;
                    }
                } else {
                    curveSpec = kh0.a;
                }
                // ECPublicKeySpec pairs the key's point b with the chosen curve parameters.
                ECPublicKeySpec publicKeySpec = new ECPublicKeySpec(publicKeyData.b, curveSpec);
                KeyFactory keyFactory = provider != null ? KeyFactory.getInstance("EC", provider) : (KeyFactory) ei0.g.a.a("EC");
                fg0 publicKeyPrimitive = new fg0((ECPublicKey) keyFactory.generatePublic(publicKeySpec), (aj0) fg0.i.a(publicKeyData.a.c), (hh0) fg0.j.a(publicKeyData.a.a), publicKeyData.c.a(), publicKeyData.a.d.equals(nf0.d) ? fg0.h : fg0.g, provider);
                return publicKeyPrimitive;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        // Both kinds do the same thing: the cast and getClass only confirm a non-null
        // PlaybackListener, throwing ClassCastException or NullPointerException otherwise.
        switch (this.kind) {
            case 0:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }

    public Object createPrimitive() throws GeneralSecurityException {
        // Java matches cases whatever their order, so the default in the middle still catches only
        // unlisted kinds. Kinds 0 to 2, 12, 13, 19 to 22, negatives and anything above 28 all
        // return e82.g().
        switch (this.kind) {
            case 3:
                return c82.a();
            case 4:
                return c82.b();
            case 5:
                return c82.c();
            case 6:
                return c82.d();
            case 7:
                return c82.e();
            case 8:
                return c82.f();
            case 9:
                return c82.g();
            case 10:
                return c82.h();
            case 11:
                return c82.i();
            default:
                return e82.g();
            case 14:
                return d82.a();
            case 15:
                return d82.b();
            case 16:
                return d82.c();
            case 17:
                return d82.d();
            case 18:
                return d82.e();
            case 23:
                return e82.a();
            case 24:
                return e82.c();
            case 25:
                return e82.d();
            case 26:
                return e82.e();
            case 27:
                return e82.f();
            case 28:
                return e82.b();
        }
    }

    @Override
    public vc2 serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        // This method and the next three ignore kind. The cast fixes which db.a overload runs,
        // since Java picks overloads from the static argument type.
        return db.a((cb) parameters);
    }

    @Override
    public uc2 createCipher(CryptoKey key, ws2 access) throws GeneralSecurityException {
        return db.a((xa) key, access);
    }

    @Override
    public CheckableState toPrimitiveWrapper(KeySerialization serialization) throws GeneralSecurityException {
        return db.a((vc2) serialization);
    }

    @Override
    public CryptoKey unwrapPrimitive(KeySerialization serialization, ws2 access) throws GeneralSecurityException {
        return db.a((uc2) serialization, access);
    }

    /**
     * The parameter order int then long gives kind 1, and the argument values are not read.
     */
    public MultiKindFactoryLibraryCopies(CreationToken token, int i, long j) {
        this.kind = 1;
    }

    /**
     * The parameter order long then int gives kind 0.
     */
    public MultiKindFactoryLibraryCopies(CreationToken token, long j, int i) {
        this.kind = 0;
    }
}
