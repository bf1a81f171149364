/*
 * Bundles many unrelated single-method implementations into one class, with the int mode choosing
 * behavior inside the methods that switch on it: enum lookup by number, key agreement, key pair or
 * digest factories, byte copying, unit scales, and extractor callbacks that either do nothing or
 * throw. Other members ignore mode: a MediaCodec adapter factory that creates, configures and
 * starts a codec, a Kotlin built-ins fragment loader that checks a version header before parsing,
 * type alias expansion, measurement client selection by SDK level, and small helpers.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;
import kotlin.reflect.jvm.internal.impl.types.TypeAliasExpansion;

import android.content.Context;
import android.graphics.Path;
import android.media.MediaCodec;
import android.os.Build;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.core.widget.NestedScrollView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.KeyAgreement;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import androidx.databinding.CreateWeakListener;
import androidx.databinding.WeakListener;
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;

public final class MultiModeDelegate implements CodecAdapterFactory, UnitScale, CipherFactory2, EnumValueLookup, CreateWeakListener, Interceptor2, Function, Measurer, ExtractorOutput {
    public static volatile MultiModeDelegate sharedInstance;
    public static MultiModeDelegate defaultInstance;
    /**
     * Chooses the branch in each method that switches on mode; set at construction.
     */
    public int mode;

    /**
     * Default mode 8 takes the default branch of every mode switch in this class.
     */
    public MultiModeDelegate() {
        this.mode = 8;
    }

    public MultiModeDelegate(int i) {
        this.mode = i;
    }

    // modes 1 to 7 are kept, any other value falls back to 0
    public MultiModeDelegate(int i, int unused) {
        this(i >= 1 && i <= 7 ? i : 0);
    }

    /**
     * The second argument is ignored, and mode is stored as given without the range check of the
     * (int, int) constructor.
     */
    public MultiModeDelegate(int i, Object unused) {
        this.mode = i;
    }

    @Override
    public Object findValueByNumber(int i) {
        switch (this.mode) {
            case 1: {
                ads_mobile_sdk.w62 population = ads_mobile_sdk.w62.a(i);
                return population == null ? ads_mobile_sdk.w62.USER_POPULATION_UNSPECIFIED : population;
            }
            default: {
                ads_mobile_sdk.ru_2 value = ads_mobile_sdk.ru_2.a(i);
                return value == null ? ads_mobile_sdk.ru_2.UNRECOGNIZED : value;
            }
        }
    }

    @Override
    public final MediaCodecWrapper createAdapter(CodecConfiguration codecConfiguration) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(codecConfiguration);
            TraceHelper.beginSection("configureCodec");
            // Flags 0 configures the codec as a decoder rather than an encoder.
            mediaCodec.configure(codecConfiguration.mediaFormat, codecConfiguration.surface, codecConfiguration.crypto, 0);
            TraceHelper.endSection();
            TraceHelper.beginSection("startCodec");
            mediaCodec.start();
            TraceHelper.endSection();
            return new SynchronousCodecAdapter(mediaCodec);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    /**
     * Reads a version header from the stream and parses a package fragment proto only when that
     * version is compatible, closing the stream on both success and failure. An incompatible
     * version throws UnsupportedOperationException naming both versions, and any Throwable,
     * checked ones included, leaves through sneakyRethrow unwrapped.
     */
    public static BuiltInsPackageFragment createBuiltInsFragment(FqName fqName, StorageManager storageManager, ModuleDescriptor module, InputStream stream) {
        try {
            BuiltInsBinaryVersion version;
            BinaryVersion ourVersion;
            ProtoBuf.PackageFragment proto;
            try {
                BuiltInsBinaryVersion instanceVersion = BuiltInsBinaryVersion.INSTANCE;
                version = VersionReader.readFrom(stream);
                ourVersion = BuiltInsBinaryVersion.INSTANCE;
                int minor = version.minor;
                int ourMinor = ourVersion.minor;
                int ourMajor = ourVersion.major;
                int major = version.major;
                // a major version of 0 needs an exact match
                if (major == 0 ? ourMajor == 0 && minor == ourMinor : major == ourMajor && minor <= ourMinor) {
                    ExtensionRegistryLite registry = new ExtensionRegistryLite();
                    // Registers the built-ins extensions so the parser can recognize extension
                    // fields in the fragment.
                    BuiltInsExtensions.registerAll(registry);
                    Parser parser = ProtoBuf.PackageFragment.PARSER;
                    CodedInputStream input = new CodedInputStream(stream);
                    // Parses partially, then checks that the last tag read was 0, confirming the
                    // stream ended at a message boundary; a failure attaches the partial message
                    // to the exception.
                    ProtoMessage message = parser.parsePartialFrom(input, registry);
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        input.checkLastTagWas(0);
                    } catch (InvalidProtocolBufferException exception) {
                        exception.unfinishedMessage = message;
                        throw exception;
                    }
                    // A message missing required fields is reported as
                    // InvalidProtocolBufferException carrying the partial message.
                    if (!message.isInitialized()) {
                        Throwable error = new UninitializedMessageException();
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(error.getMessage());
                        exception.unfinishedMessage = message;
                        throw exception;
                    }
                    proto = (ProtoBuf.PackageFragment) message;
                } else {
                    proto = null;
                }
            } catch (Throwable e) {
                // Rethrows the original error, with the finally block passing the stream and that
                // error to closeFinally before it propagates.
                try {
                    throw e;
                } finally {
                    CloseableUtils.closeFinally(stream, e);
                }
            }
            // The success path closes the stream before the version result is checked, so it is
            // closed even when UnsupportedOperationException follows.
            CloseableUtils.closeFinally(stream, null);
            if (proto == null) {
                throw new UnsupportedOperationException("Kotlin built-in definition format version is not supported: expected "
                        + ourVersion + ", actual " + version + ". Please update Kotlin");
            }
            return new BuiltInsPackageFragment(fqName, storageManager, module, proto, version);
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    /**
     * Pairs the alias's type parameters, by their original descriptors, with the given arguments
     * by position, and builds the expansion from that map.
     */
    public static TypeAliasExpansion createExpansion(TypeAliasExpansion parent, TypeAliasDescriptor typeAliasDescriptor, List arguments) {
        Iterable parameters = (Iterable) ((AbstractTypeAliasDescriptor) typeAliasDescriptor).typeConstructor.getParameters();
        ArrayList originals = new ArrayList<>(CollectionUtils.sizeOrDefault(parameters, 10));
        for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) parameters) {
            originals.add(parameter.getOriginal());
        }
        Map map = MapUtils.toMap(IterableUtils.zip(originals, (Iterable) arguments));
        return new TypeAliasExpansion(parent, typeAliasDescriptor, arguments, map);
    }

    public static MediaCodec createCodec(CodecConfiguration codecConfiguration) throws IOException {
        // Only creation is wrapped in a trace section labelled with the codec name; a name no
        // codec matches makes createByCodecName throw.
        String codecName = codecConfiguration.codecInfo.name;
        TraceHelper.beginSection("createCodec:" + codecName);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(codecName);
        TraceHelper.endSection();
        return createByCodecName;
    }

    /**
     * Builds a path holding one straight segment from start to end; the path is not closed.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Chooses a client by platform: SDK 33 or later with extension version 5 or more uses
     * MeasurementClientApi33; SDK 31 or 32 with extension version 9 or more goes through
     * MeasurementClientFactory; every other case returns null. The logged version reads 0 below
     * SDK 33.
     */
    public static MeasurementManager obtainMeasurementManager(Context context) {
        StringBuilder builder = new StringBuilder("AdServicesInfo.version=");
        int sdkInt = Build.VERSION.SDK_INT;
        AdServicesExtension33 extension33 = AdServicesExtension33.INSTANCE;
        int fallbackVersion = 0;
        Log.d("MeasurementManager", builder.append(sdkInt >= 33 ? extension33.getVersion() : 0).toString());
        MeasurementManager client;
        if (sdkInt >= 33 && extension33.getVersion() >= 5) {
            client = new MeasurementClientApi33(context, 1);
        } else {
            AdServicesExtension31 extension31 = AdServicesExtension31.INSTANCE;
            int extensionVersion = sdkInt != 31 && sdkInt != 32 ? 0 : extension31.getVersion();
            Object created = null;
            if (extensionVersion >= 9) {
                MeasurementClientFactory factory = new MeasurementClientFactory(context, 0);
                // A missing adservices class surfaces as NoClassDefFoundError, which is logged,
                // leaving created null so null is returned.
                try {
                    created = factory.invoke(context);
                } catch (NoClassDefFoundError e) {
                    StringBuilder builder1 = new StringBuilder("Unable to find adservices code, check manifest for uses-library tag, version=");
                    int currentSdk = Build.VERSION.SDK_INT;
                    Log.d("MeasurementManager", builder1.append(currentSdk == 31 || currentSdk == 32 ? extension31.getVersion() : fallbackVersion).toString());
                }
                client = (MeasurementManager) created;
            } else {
                client = null;
            }
        }
        return client;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CastChecks.check(it.next());
            throw null;
        }
        return arrayList;
    }

    /**
     * Both branches read the third argument as a length counted from from: mode 2 copies with
     * arraycopy, other modes with copyOfRange(from, to + from). For example from 2 and to 3 on
     * {0,1,2,3,4,5} give {2,3,4}. When fewer than to bytes remain, arraycopy throws, while
     * copyOfRange pads the result with zeros.
     */
    public final byte[] copyBytes(byte[] original, int from, int to) {
        switch (this.mode) {
            case 2:
                byte[] copy = new byte[to];
                System.arraycopy(original, from, copy, 0, to);
                return copy;
            default:
                return Arrays.copyOfRange(original, from, to + from);
        }
    }

    @Override
    public final float getScale(RequestArgs requestArgs) {
        switch (this.mode) {
            case 9: {
                HashMap units = UnitRegistry.units;
                return 1.0660349f / requestArgs.getUnitSize();
            }
            case 10: {
                DensitySource densitySource = requestArgs.densitySource;
                int unit = requestArgs.unit;
                float pixels = DensityConverter.toPixels(unit);
                HashMap units = UnitRegistry.units;
                return pixels * 1.0f;
            }
            case 11: {
                HashMap units = UnitRegistry.units;
                return 1.0f / requestArgs.getUnitSize();
            }
            default: {
                HashMap units = UnitRegistry.units;
                return 28.346457f / requestArgs.getUnitSize();
            }
        }
    }

    @Override
    public void endTracks() {
        switch (this.mode) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void onNestedScroll(NestedScrollView nestedScrollView) {
    }

    @Override
    public TrackOutput track(int id, int type) {
        switch (this.mode) {
            case 0:
                return new PlaceholderTrackOutput();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public WeakListener create(androidx.databinding.ViewDataBinding binding, int localFieldId, ReferenceQueue queue) {
        return new WeakBindingObserver(binding, localFieldId, queue, 1).listener;
    }

    @Override
    public final Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        switch (this.mode) {
            case 4:
                if (provider == null) {
                    KeyAgreement keyAgreement = KeyAgreement.getInstance(algorithm);
                    return keyAgreement;
                }
                KeyAgreement keyAgreement2 = KeyAgreement.getInstance(algorithm, provider);
                return keyAgreement2;
            case 5:
                if (provider == null) {
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm);
                    return keyPairGenerator;
                }
                KeyPairGenerator keyPairGenerator2 = KeyPairGenerator.getInstance(algorithm, provider);
                return keyPairGenerator2;
            default:
                if (provider == null) {
                    MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                    return messageDigest;
                }
                MessageDigest messageDigest2 = MessageDigest.getInstance(algorithm, provider);
                return messageDigest2;
        }
    }

    @Override
    public void seekMap(SeekTable seekTable) {
        switch (this.mode) {
            case 0:
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The cast to the type parameter is erased, so any Throwable, checked or not, is thrown as is;
     * the RuntimeException return type lets callers write throw sneakyRethrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
