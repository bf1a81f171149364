/*
 * Holds a set of override methods and static helpers whose only state is the type field.
 * resolveTag and createCipher branch on type to choose a lookup table or a JCA class. The codec
 * methods either delegate to MediaCodecList or return fixed answers. The static helpers use only
 * their arguments: writeVarint emits a long seven bits per byte, matchesNested compares a string
 * with its parenthesized form, and deleteSpansAround widens a cursor deletion to whole emoji spans
 * inside one batch edit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.hihonor.search.R;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import kotlin.jvm.internal.Intrinsics;


// DnsDaoLibraryCopies.java: members of DnsDao (same package), unchanged, kept out of the build
// (build-excludes.txt). No file calls them: the one DnsDao that the tree creates (SharedDefaults, kind 2)
// is used only as the DNS cache (DnsCache.get/put), and the interfaces these members implement
// (TagResolver, CodecListAccess, WeakListenerFactory, ValueTransform, CipherFactory2,
// PreferenceSummaryProvider) are not held as a DnsDao anywhere. Their bodies are decompiled library
// internals (the ad SDK's tag and warning enums and varint writer, MediaCodecList access, emoji span
// deletion, cipher creation, data-binding listeners, list-preference summaries).
public class DnsDaoLibraryCopies {
    /**
     * Chooses the branch in resolveTag (2 gives the warning table, any other value the tag table)
     * and in createCipher (4 gives Cipher, 5 KeyFactory, any other value Signature); no method
     * here changes it.
     */
    public int type;

    /**
     * With type 2, args 1 to 5 map in order to the five named warning types, so arg 3 gives
     * TAILORED_WARNING_CT_ACCOUNT_INFO. With any other type, only 0 is known (TAG_UNKNOWN) and
     * every other arg gives UNRECOGNIZED, so the result is never null.
     */
    @Override
    public final Object resolveTag(int arg) {
        switch (this.type) {
            case 2:
                if (arg != 0) {
                    if (arg != 1) {
                        if (arg != 2) {
                            if (arg != 3) {
                                if (arg != 4) {
                                    if (arg == 5) {
                                        return ads_mobile_sdk.TailoredWarningType.TAILORED_WARNING_SUSPICIOUS;
                                    }
                                } else {
                                    return ads_mobile_sdk.TailoredWarningType.TAILORED_WARNING_SUSPICIOUS_BASE;
                                }
                            } else {
                                return ads_mobile_sdk.TailoredWarningType.TAILORED_WARNING_CT_ACCOUNT_INFO;
                            }
                        } else {
                            return ads_mobile_sdk.TailoredWarningType.TAILORED_WARNING_CT;
                        }
                    } else {
                        return ads_mobile_sdk.TailoredWarningType.TAILORED_WARNING_CT_BASE;
                    }
                }
                // Reached for arg 0 and for any arg outside 1 to 5, negatives included; for
                // example, arg 6 gives UNSPECIFIED.
                return ads_mobile_sdk.TailoredWarningType.UNSPECIFIED;
            default:
                if (arg == 0) {
                    return ads_mobile_sdk.TagType.TAG_UNKNOWN;
                }
                return ads_mobile_sdk.TagType.UNRECOGNIZED;
        }
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    /**
     * index must lie between 0 and getCodecCount() minus one; MediaCodecList rejects other values
     * with an exception.
     */
    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public final boolean isSoftwareOnly(String feature, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    /**
     * The capabilities are not consulted. The result is true only for exactly "secure-playback"
     * with "video/avc", compared case-sensitively; a null feature or MIME type gives false.
     */
    @Override
    public final boolean supportsSecureAvc(String feature, String mimeType, MediaCodecInfo.CodecCapabilities
        capabilities) {
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public final boolean hasFeature() {
        return false;
    }

    /**
     * Wraps the long as given, with no range check or conversion.
     */
    public static ads_mobile_sdk.EncodedValue wrapLong(long value) {
        return ads_mobile_sdk.EncodedValue.of(new ads_mobile_sdk.LongValue(value));
    }

    // Writes the value to the sink in groups of seven bits; zigZag folds the sign bit in first.
    public static void writeVarint(long value, ads_mobile_sdk.ByteSink sink, boolean zigZag) throws IOException {
        // mask is derived from these nine longs by fixed arithmetic and is read only as the AND
        // applied to each seven-bit group below.
        long[] maskParts = {2000490107L, 1476547902L, 1834034217L, 268849430L, 1839467528L, 4368198174L,
                449620248L, 1652701270L, 1629190168L};
        long seed = maskParts[0];
        long mask = (~seed & maskParts[1] | maskParts[2]) + (seed & maskParts[3] | maskParts[4]) - maskParts[5]
                + maskParts[6] ^ maskParts[7] % maskParts[8];
        int[] shiftParts = {1725868784, 388366538, 739792167, 1395525853, 1087913783, 2097482120, 23637094,
                1550046828, 184366026};
        int part0 = shiftParts[0];
        int part1 = shiftParts[1];
        int part2 = shiftParts[2];
        int part3 = shiftParts[3];
        int part4 = shiftParts[4];
        int part5 = shiftParts[5];
        int part6 = shiftParts[6];
        int part7 = shiftParts[7];
        int part8 = shiftParts[8];
        // shift comes from IntMixer.mix and is used only in the shift pair on continuation bytes,
        // where Java uses its low five bits.
        int shift = IntMixer.mix(part1 & ~part0 | part2, part0 & part3 | part4, part5, part6) ^ part7 % part8;
        shiftParts[0] = 84870791;
        shiftParts[1] = 719462960;
        shiftParts[2] = 688752780;
        shiftParts[3] = 317383283;
        shiftParts[4] = 806209731;
        shiftParts[5] = 1640397215;
        shiftParts[6] = 202422448;
        shiftParts[7] = 2023762697;
        shiftParts[8] = 959200313;
        shiftParts[0] = 294151249;
        shiftParts[1] = 1465191424;
        shiftParts[2] = 201912514;
        shiftParts[3] = 1398095366;
        shiftParts[4] = 75641662;
        shiftParts[5] = 1691264753;
        shiftParts[6] = 361164745;
        shiftParts[7] = 1583887958;
        shiftParts[8] = 619175679;
        if (zigZag) {
            shiftParts[0] = 1375552878;
            shiftParts[1] = 930005102;
            shiftParts[2] = 1249030018;
            shiftParts[3] = 1024213116;
            shiftParts[4] = 136481682;
            shiftParts[5] = -1912210507;
            shiftParts[6] = 291789062;
            shiftParts[7] = 2014126950;
            shiftParts[8] = 228698447;
            // The expression parses as (value + value) ^ (value >> 63). So 3 becomes 6 ^ 0 = 6 and
            // -1 becomes -2 ^ -1 = 1, which gives small negative numbers small codes.
            value = value + value ^ value >> 63;
        }
        // Each pass writes one byte and the loop stops only after writing, so a value of 0
        // produces exactly one byte.
        int count = 1;
        while (true) {
            long low = value & mask;
            // The unsigned shift drains even a negative value to zero; a full 64-bit pattern takes
            // ten passes.
            value >>>= 7;
            int more;
            // count starts at 1 and only grows, so whether this is the last byte depends only on
            // whether bits remain above the group just taken.
            if (value == 0L && count >= 0) {
                more = 0;
            } else {
                more = 1;
            }
            int next = (int) low;
            if (more != 0) {
                next = (next | 0x80) << shift >> shift;
            }
            byte out = (byte) next;
            // Bytes go to the sink one at a time; if a write throws, the bytes already written
            // stay and the exception leaves the method.
            sink.output.write(out);
            if (more == 0) {
                return;
            }
            count++;
        }
    }

    // Returns whether current equals other, also when current is other wrapped in one pair of parentheses.
    public static boolean matchesNested(String current, String other) {
        Intrinsics.checkNotNullParameter(current, "current");
        boolean matches;
        // other may be null. A non-null current never equals null, and the stripped string below
        // cannot either, so a null other gives false.
        if (Intrinsics.areEqual(current, other)) {
            matches = true;
        } else if (current.length() == 0) {
            matches = false;
        } else {
            int index = 0;
            int depth = 0;

            // index and position advance together. The first char must be '(' and depth may return
            // to zero only at the last char. "(a)" passes, with depth 0 at offset 2; "(a)(b)"
            // fails at offset 2; "((a)" ends with depth 1.
            for (int position = 0; index < current.length(); ++position) {
                char ch = current.charAt(index);
                if (position == 0 && ch != '(') {
                    return false;
                }

                if (ch == '(') {
                    ++depth;
                } else if (ch == ')') {
                    --depth;
                    if (depth == 0 && position != current.length() - 1) {
                        return false;
                    }
                }

                ++index;
            }

            // Only one outer pair is stripped before the inside goes through StringUtils3.trim. So
            // "((a))" compared with "a" compares "(a)" and gives false.
            if (depth == 0) {
                current = current.substring(1, current.length() - 1);
                Intrinsics.checkNotNullExpressionValue(current, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                current = StringUtils3.trim(current).toString();
                matches = Intrinsics.areEqual(current, other);
            } else {
                matches = false;
            }
        }

        return matches;
    }

    // Deletes the emoji spans touching the cursor when text around it is removed.
    public static boolean deleteSpansAround(InputConnection ic, Editable editable,
        int beforeRemove, int afterRemove, boolean checkSoftSurrogate) {
        Object lock = EmojiHelper.instanceLock;
        boolean deleted = false;
        // Returns false without touching the text when editable or ic is null, when a count is
        // negative, or when there is no collapsed cursor.
        if (editable != null && ic != null && beforeRemove >= 0 && afterRemove >= 0) {
            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            if (start != -1 && end != -1 && start == end) {
                int rangeEnd;
                if (checkSoftSurrogate) {
                    // Steps back over whole code points; -1 marks a broken surrogate pair.
                    int remaining = Math.max(beforeRemove, 0);
                    int textLength = editable.length();
                    // Example: for the text "x" followed by a surrogate pair, with the cursor at 3
                    // and beforeRemove 1, the low surrogate at 2 sets pendingHigh. The high
                    // surrogate at 1 then completes the pair, so start ends at 1.
                    findStart: {
                        if (start >= 0 && textLength >= start && remaining >= 0) {
                            invalidStart: while (true) {
                                boolean pendingHigh = false;
                                while (true) {
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    if (--start < 0) {
                                        if (pendingHigh) {
                                            break invalidStart;
                                        }
                                        // Running past the front with no half pair open simply
                                        // stops at 0, even if fewer code points than requested
                                        // were available.
                                        start = 0;
                                        break findStart;
                                    }
                                    char ch = editable.charAt(start);
                                    if (pendingHigh) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            break invalidStart;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(ch)) {
                                        break invalidStart;
                                    }
                                    pendingHigh = true;
                                }
                            }
                        }
                        // Reached when the range guard fails or a pair is broken; -1 makes the
                        // method return false below.
                        start = -1;
                    }
                    // Steps forward over whole code points; -1 marks a broken surrogate pair.
                    int remainingAfter = Math.max(afterRemove, 0);
                    rangeEnd = editable.length();
                    // Mirrors the backward walk. A high surrogate advances end and sets
                    // pendingLow, and the next char must be a low surrogate. With a pair right
                    // after a cursor at 1, afterRemove 1 gives rangeEnd 3.
                    findEnd: {
                        if (end >= 0 && rangeEnd >= end && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                boolean pendingLow = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        rangeEnd = end;
                                        break findEnd;
                                    }
                                    if (end >= rangeEnd) {
                                        if (pendingLow) {
                                            break invalidEnd;
                                        }
                                        // Reaching the text end with no half pair open leaves
                                        // rangeEnd at the text length set above.
                                        break findEnd;
                                    }
                                    char ch = editable.charAt(end);
                                    if (pendingLow) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        end++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingAfter--;
                                        end++;
                                        continue;
                                    }
                                    if (Character.isLowSurrogate(ch)) {
                                        break invalidEnd;
                                    }
                                    end++;
                                    pendingLow = true;
                                }
                            }
                        }
                        rangeEnd = -1;
                    }
                    if (start == -1 || rangeEnd == -1) {
                        return deleted;
                    }
                } else {
                    // Here the counts are chars, clamped to the text; for example, cursor 5 with
                    // beforeRemove 10 gives start 0.
                    start = Math.max(start - beforeRemove, 0);
                    rangeEnd = Math.min(end + afterRemove, editable.length());
                }
                // Each span overlapping the range stretches the range to that span's own bounds,
                // so a glyph span only partly inside is deleted whole.
                EmojiGlyphSpan[] spans = editable.getSpans(start, rangeEnd, EmojiGlyphSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiGlyphSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        start = Math.min(spanStart, start);
                        rangeEnd = Math.max(spanEnd, rangeEnd);
                    }
                    int deleteStart = Math.max(start, 0);
                    int deleteEnd = Math.min(rangeEnd, editable.length());
                    // The batch edit makes the input connection see the delete as one change.
                    ic.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    ic.endBatchEdit();
                    // True only when at least one span was found; if there are no spans, nothing
                    // is deleted.
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    @Override
    public final long transform(long t) {
        return t;
    }

    @Override
    public final Object createCipher(String algorithm, Provider provider)
            throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider uses getInstance's default provider search. An algorithm that cannot be
        // found throws NoSuchAlgorithmException. The result is typed Object, so callers cast it
        // according to type.
        switch (this.type) {
            case 4:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 5:
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm,
                    provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm,
                    provider);
        }
    }

    @Override
    public final ObservableReference createDataBinding(androidx.databinding.ViewDataBinding binding,
        int localFieldId, ReferenceQueue queue) {
        // Only the new LifecycleBinding's referenceHolder is returned; the binding itself is not
        // kept here.
        return new LifecycleBinding(binding, localFieldId, queue, 0).referenceHolder;
    }

    @Override
    public final CharSequence getPreferenceSummary(Preference preference) {
        // Throws ClassCastException for any Preference that is not a ListPreference.
        ListPreference listPreference = (ListPreference) preference;
        CharSequence summary;
        // A null or empty entry, as when no value matches an entry, falls back to the not_set
        // string.
        if (TextUtils.isEmpty(listPreference.getEntry())) {
            summary = listPreference.getContext().getString(R.string.not_set);
        } else {
            summary = listPreference.getEntry();
        }

        return summary;
    }

}
