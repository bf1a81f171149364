/*
 * Dispatches crypto-factory, callback and bundle-reading hooks on one int, type, so that a single
 * object can play whichever role its kind selects. Each crypto method casts its argument to the
 * ads_mobile_sdk class it expects and hands it to a helper chosen by type. A default branch takes
 * every kind that is not listed. The callback methods result, apply, hnadsa and accept ignore
 * type, while score and fromBundle switch on it again. fromBundle rebuilds a value object from a
 * Bundle and fills each absent key with a fixed default.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;

import com.hihonor.search.utils.LogUtils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

/**
 * TypedDispatcherLibraryCopies.java: members of TypedDispatcher (same package), unchanged,
 * kept out of the build (build-excludes.txt): the ads SDK's key-manager hooks (parseKey,
 * constructPrimitive, createPrimitive, createDefault, createCipher, parseParameters; the KeyParser,
 * PrimitiveFactory, KeyFactory, CipherFactory and ParameterParser sides of the class). No file hands
 * a TypedDispatcher on as one of those factories (the crypto kinds 13 to 25 are created only in
 * SwitchLambdaLibraryCopies; kind 7 is AdGroup's bundle creator), and their bodies are decompiled
 * ads SDK crypto internals (ads_mobile_sdk.*). Also the roles no file creates, with
 * their interfaces (SdkInitCallBack, hianalytics Function1, the ads SDK's e.n, ItemScorer,
 * ObjectCallback/ReleaseCallback, the media bundle readers): result (the voice kit's TTS init
 * result; TtsSpeaker initialises through the platform's TextToSpeech and TtsInitListener), apply,
 * hnadsa, score (ExoPlayer codec scoring), accept (resource release) and fromBundle's types other
 * than 7 (ExoPlayer's bundle readers: media formats, ad playback, cues, video size, colour).
 */
public abstract class TypedDispatcherLibraryCopies {
    /**
     * The methods here read this value but never write it. The same value means different things
     * in different methods: 8 builds an HMAC primitive in constructPrimitive but a SubtitleCue in
     * fromBundle.
     */
    public int type;

    @Override
    public CryptoKey parseKey(SerializedKeyData serialization, ads_mobile_sdk.ws2 access) throws GeneralSecurityException {
        // The cast runs before the switch, so a serialization of any other class fails with
        // ClassCastException whatever the type.
        ads_mobile_sdk.uc2 keySerialization = (ads_mobile_sdk.uc2) serialization;
        // Kinds 16, 20 and 25 each have their own helper. Every other value goes to lx0.a,
        // including the kinds that the sibling methods handle.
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
        // Cases 7 to 11 pick the helper, and case 10 shares the default branch. An unlisted type
        // such as 12 therefore also casts the key to ha and calls da.a, and a key of another class
        // fails with ClassCastException.
        switch (this.type) {
            case 7:
                return ads_mobile_sdk.af1.a((ads_mobile_sdk.qf1) key);
            case 8:
                ads_mobile_sdk.bx0 hmacKey = (ads_mobile_sdk.bx0) key;
                HmacPrimitive hmac = new HmacPrimitive();
                // The primitive is created first but returned only when FipsCheck.isAllowed() is
                // true. Otherwise the call throws GeneralSecurityException and the new object is
                // dropped.
                if (!FipsCheck.isAllowed()) {
                    throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                }
                return hmac;
            case 9:
                return ads_mobile_sdk.ya2.a((ads_mobile_sdk.bx0) key);
            case 10:
            default:
                return ads_mobile_sdk.da.a((ads_mobile_sdk.ha) key);
            case 11:
                return ads_mobile_sdk.zg3.a((ads_mobile_sdk.ch3) key);
        }
    }

    @Override
    public ads_mobile_sdk.vc2 createPrimitive(KeyRequest keyRequest) throws GeneralSecurityException {
        // Kinds 13, 17 and 22 have their own helpers, and anything else goes to lx0.a. Casting
        // through Object lets KeyRequest be cast to a class the compiler would otherwise reject as
        // unrelated; a wrong runtime class still throws ClassCastException.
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

    /**
     * Ignores type, so every instance returns the same kind of result, and any
     * GeneralSecurityException from the call passes straight to the caller.
     */
    public Object createDefault() throws GeneralSecurityException {
        return ads_mobile_sdk.gb.a();
    }

    @Override
    public ads_mobile_sdk.uc2 createCipher(CryptoKey key, ads_mobile_sdk.ws2 access) throws GeneralSecurityException {
        // Kinds 15, 19 and 24 go to their own helpers, with the key cast to each helper's key
        // class. The default casts to bx0, the same class that kinds 8 and 9 of constructPrimitive
        // expect.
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
        // Taken with parseKey, createPrimitive and createCipher, each helper family gets a run of
        // four kinds: 13 to 16 for h9, 17 to 20 for jf1 and 22 to 25 for kh3. Kind 21 and all
        // others take the lx0 branch in all four methods.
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

    // No file creates these roles (the constructors and the created roles stay):
    @Override
    public void result(int code, String message) {
        LogUtils logUtils = LogUtils.INSTANCE;
        boolean wasInitialized = TtsSpeaker.initialized;
        // Three codes count as success and set the shared static TtsSpeaker.initialized flag.
        // Nothing here sets the flag back to false, so a later failure leaves an earlier success
        // in place. Any other code is logged under the TtsSpeaker tag with the code appended.
        if (code == 0 || code == 400000 || code == 400002) {
            TtsSpeaker.initialized = true;
        } else {
            LogUtils.INSTANCE.e("TtsSpeaker", CommonUtils.concatInt("VoiceKit initialization failed with code: ", code));
        }
        System.currentTimeMillis();
    }

    @Override
    public Object apply() {
        return com.hihonor.hianalytics.hnha.z2.b();
    }

    @Override
    public void hnadsa(Exception e, String msg) {
        com.hihonor.adsdk.base.init.f.b(e, msg);
    }

    @Override
    public int score(Object obj) {
        // Kind 0 ranks decoders by name: "OMX.google.aac.decoder" scores 1.
        // "OMX.MTK.AUDIO.DECODER.RAW" scores -1 when SDK_INT is 25 but 0 from 26 on, and any other
        // name scores 0. A null name throws NullPointerException.
        switch (this.type) {
            case 0:
                String name = ((ExceptionContext) obj).name;
                if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
                    return 1;
                }
                return BinarySearch.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
            // Other kinds give 1 only to OMX.google names, so a c2.android name that kind 0 ranks
            // 1 drops to 0 here.
            default:
                return ((ExceptionContext) obj).name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    /**
     * Ignores type; any argument that is not a ReleasableHolder fails with ClassCastException
     * before anything is released.
     */
    @Override
    public void accept(Object obj) {
        ((ReleasableHolder) obj).resource.release();
    }
    @Override
    public BundleValue fromBundle(Bundle bundle) {
        // Declared outside the switch because only the kind-6 branch assigns it.
        AdGroupInfo[] adGroups;
        // Unlisted kinds, including 9 and 10, fall to the default branch and build a
        // VideoDimensions from whatever the bundle holds.
        switch (this.type) {
            case 4:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(MediaFormat2.KEY_ITEMS);
                ListSnapshot items;
                // A missing list gives an empty item array rather than null, and a missing id
                // reads as an empty string, so the MediaFormat2 always gets both.
                if (parcelableArrayList == null) {
                    ListCursor emptyCursor = ListSnapshots.EMPTY_CURSOR;
                    items = ArrayListSnapshot.EMPTY;
                } else {
                    items = ImageUtils2.createBundleList(SourceHolder3.CREATOR, parcelableArrayList);
                }
                String string = bundle.getString(MediaFormat2.KEY_ID, "");
                return new MediaFormat2(string, (SourceHolder3[]) items.toArray(new SourceHolder3[0]));
            case 5:
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(MediaFormatArray.KEY_GROUPS);
                // Without the groups list, the no-argument MediaFormatArray is returned instead of
                // one built from an empty array.
                if (parcelableArrayList2 == null) {
                    return new MediaFormatArray();
                }
                return new MediaFormatArray((MediaFormat2[]) ImageUtils2.createBundleList(MediaFormat2.CREATOR, parcelableArrayList2).toArray(new MediaFormat2[0]));
            case 6:
                ArrayList parcelableArrayList3 = bundle.getParcelableArrayList(AdPlaybackInfo.KEY_GROUPS);
                // A missing list yields zero ad groups. Otherwise each element must be a Bundle
                // and is decoded through AdGroupInfo.CREATOR, one group per index.
                if (parcelableArrayList3 == null) {
                    adGroups = new AdGroupInfo[0];
                } else {
                    adGroups = new AdGroupInfo[parcelableArrayList3.size()];
                    for (int i = 0; i < parcelableArrayList3.size(); i++) {
                        adGroups[i] = (AdGroupInfo) AdGroupInfo.CREATOR.fromBundle((Bundle) parcelableArrayList3.get(i));
                    }
                }
                // The first argument is passed as null. Resume position and removed-group count
                // default to 0, and duration defaults to -9223372036854775807 (Long.MIN_VALUE + 1)
                // when its key is absent.
                return new AdPlaybackInfo(null, adGroups, bundle.getLong(AdPlaybackInfo.KEY_RESUME_POSITION, 0L), bundle.getLong(AdPlaybackInfo.KEY_DURATION, -9223372036854775807L), bundle.getInt(AdPlaybackInfo.KEY_REMOVED_COUNT, 0));
            case 7:
                // Bundle.getLong and getInt return 0 for an absent key, so time, both counts and
                // the resume offset read 0 when missing.
                long timeUs = bundle.getLong(AdGroupInfo.KEY_TIME);
                int count = bundle.getInt(AdGroupInfo.KEY_COUNT);
                int originalCount = bundle.getInt(AdGroupInfo.KEY_ORIGINAL_COUNT);
                ArrayList parcelableArrayList4 = bundle.getParcelableArrayList(AdGroupInfo.KEY_URIS);
                int[] intArray = bundle.getIntArray(AdGroupInfo.KEY_STATES);
                long[] longArray = bundle.getLongArray(AdGroupInfo.KEY_DURATIONS);
                long resumeOffset = bundle.getLong(AdGroupInfo.KEY_RESUME_OFFSET);
                // Null state, URI and duration arrays are replaced by empty arrays, so the group
                // never receives a null array. The server-side flag defaults to false.
                return new AdGroupInfo(timeUs, count, originalCount, intArray != null ? intArray : new int[0], (Uri[]) (parcelableArrayList4 == null ? new ArrayList() : parcelableArrayList4).toArray(new Uri[0]), longArray != null ? longArray : new long[0], resumeOffset, bundle.getBoolean(AdGroupInfo.KEY_SERVER_SIDE));
            case 8:
                CharSequence charSequence = bundle.getCharSequence(SubtitleCue.KEY_TEXT);
                CharSequence charSequence2 = charSequence != null ? charSequence : null;
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(SubtitleCue.KEY_ALIGNMENT);
                Layout.Alignment alignment2 = alignment != null ? alignment : null;
                Layout.Alignment alignment3 = (Layout.Alignment) bundle.getSerializable(SubtitleCue.KEY_SECOND_ALIGNMENT);
                Layout.Alignment alignment4 = alignment3 != null ? alignment3 : null;
                Bitmap bitmap = (Bitmap) bundle.getParcelable(SubtitleCue.KEY_BITMAP);
                Bitmap bitmap2 = bitmap != null ? bitmap : null;
                String str = SubtitleCue.KEY_LINE;
                float line;
                int lineType;
                // Line and line type are read only as a pair. If either key is missing, line falls
                // back to -Float.MAX_VALUE (-3.4028235E38f) and the type to Integer.MIN_VALUE, so
                // a stored line without its type is discarded.
                if (bundle.containsKey(str)) {
                    String str2 = SubtitleCue.KEY_LINE_TYPE;
                    if (bundle.containsKey(str2)) {
                        line = bundle.getFloat(str);
                        lineType = bundle.getInt(str2);
                    } else {
                        line = -3.4028235E38f;
                        lineType = Integer.MIN_VALUE;
                    }
                } else {
                    line = -3.4028235E38f;
                    lineType = Integer.MIN_VALUE;
                }
                String lineAnchorKey = SubtitleCue.KEY_LINE_ANCHOR;
                // Single optional values use the same absent markers: Integer.MIN_VALUE for ints
                // and -Float.MAX_VALUE for floats.
                int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                String positionKey = SubtitleCue.KEY_POSITION;
                float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38f;
                String positionAnchorKey = SubtitleCue.KEY_POSITION_ANCHOR;
                int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                String textSizeKey = SubtitleCue.KEY_TEXT_SIZE;
                int textSizeType;
                float textSize;
                // Text size follows the same pair rule as line: size and size type must both be
                // present, or both take the absent markers.
                if (bundle.containsKey(textSizeKey)) {
                    String textSizeTypeKey = SubtitleCue.KEY_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        textSize = bundle.getFloat(textSizeKey);
                        textSizeType = bundle.getInt(textSizeTypeKey);
                    } else {
                        textSize = -3.4028235E38f;
                        textSizeType = Integer.MIN_VALUE;
                    }
                } else {
                    textSize = -3.4028235E38f;
                    textSizeType = Integer.MIN_VALUE;
                }
                String sizeKey = SubtitleCue.KEY_SIZE;
                float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38f;
                String bitmapHeightKey = SubtitleCue.KEY_BITMAP_HEIGHT;
                float bitmapHeight = bundle.containsKey(bitmapHeightKey) ? bundle.getFloat(bitmapHeightKey) : -3.4028235E38f;
                String windowColorKey = SubtitleCue.KEY_WINDOW_COLOR;
                int windowColor;
                boolean hasWindowColor;
                // The window colour defaults to -16777216, which is 0xFF000000, when its key is
                // absent.
                if (bundle.containsKey(windowColorKey)) {
                    windowColor = bundle.getInt(windowColorKey);
                    hasWindowColor = true;
                } else {
                    windowColor = -16777216;
                    hasWindowColor = false;
                }
                // The set flag counts only when the colour itself was stored, so a bundle with the
                // flag true but no colour key gives false.
                boolean windowColorSet = bundle.getBoolean(SubtitleCue.KEY_WINDOW_COLOR_SET, false) && hasWindowColor;
                String verticalTypeKey = SubtitleCue.KEY_VERTICAL_TYPE;
                int verticalType = bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE;
                String shearKey = SubtitleCue.KEY_SHEAR;
                // Unlike the other floats, shear defaults to 0 rather than to the -Float.MAX_VALUE
                // marker.
                float shear = bundle.containsKey(shearKey) ? bundle.getFloat(shearKey) : 0.0f;
                // The constructor takes the text size type before the text size, the reverse of
                // the order in which they were read.
                return new SubtitleCue(charSequence2, alignment2, alignment4, bitmap2, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shear);
            case 9:
            case 10:
            default:
                // Width, height and rotation default to 0 and pixel ratio to 1.0. The constructor
                // takes width, pixel ratio, height and rotation in that order.
                return new VideoDimensions(bundle.getInt(VideoDimensions.KEY_WIDTH, 0), bundle.getFloat(VideoDimensions.KEY_PIXEL_RATIO, 1.0f), bundle.getInt(VideoDimensions.KEY_HEIGHT, 0), bundle.getInt(VideoDimensions.KEY_ROTATION, 0));
            case 11:
                // Each colour field defaults to -1 when absent. getByteArray returns null for a
                // missing HDR key, and that null is passed on as is.
                return new ColorSpec(bundle.getInt(ColorSpec.KEY_COLOR_SPACE, -1), bundle.getInt(ColorSpec.KEY_COLOR_RANGE, -1), bundle.getInt(ColorSpec.KEY_COLOR_TRANSFER, -1), bundle.getByteArray(ColorSpec.KEY_HDR_INFO));
        }
    }
}
