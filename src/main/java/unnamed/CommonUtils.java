/*
 * Static helpers shared across the app: tagged logging, names for small int codes, a fixed integer
 * sequence, small arithmetic, string and StringBuilder assembly, resource lookups through the app
 * context, BouncyCastle algorithm registration, drawable tinting and subnet mask formatting. Most
 * methods keep no state of their own. The shared values they read are SEQUENCE, filled once in the
 * static initializer, the tracker's session id and the application context held by
 * AppContextHolder2.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.hihonor.search.utils.LogUtils;

import java.util.Arrays;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CommonUtils {

    /**
     * Holds 1 to 28 in order; copySequence hands out prefixes of it.
     */
    public static final int[] SEQUENCE;

    /** The tracker's current search session id, sent with each ad request. */
    public static String getSessionId() {
        return Tracking.tracker.sessionId;
    }

    static {
        // Filled once when the class loads, so sequence[i] is i + 1, e.g. sequence[0] is 1 and
        // sequence[27] is 28.
        int[] sequence = new int[28];
        for (int i = 0; i < 28; i++) {
            sequence[i] = i + 1;
        }
        SEQUENCE = sequence;
    }

    /**
     * A phone number as the contact picker shows it: formatted for the device's country when the
     * platform can, else as stored.
     */
    public static String getDisplayText(String phoneNumber) {
        String formatted = android.telephony.PhoneNumberUtils.formatNumber(phoneNumber, java.util.Locale.getDefault().getCountry());
        // PhoneNumberUtils.formatNumber returns null when it cannot format the number, so the raw
        // input is returned instead.
        return formatted != null ? formatted : phoneNumber;
    }

    public static void logWithTag(String tag, int i, String str) {
        StringBuilder sb = new StringBuilder(tag);
        sb.append(i);
        // Logger.log gets the message first and the tag with i appended second, e.g. tag "Card"
        // and i 3 give "Card3".
        Logger.log(str, sb.toString());
    }

    public static int decrementNonZero(int value) {
        // Zero is rejected with a NullPointerException; any other value drops by one, so 1 gives 0
        // and -1 gives -2.
        if (value != 0) {
            return value - 1;
        }
        throw new NullPointerException();
    }

    public static String propertyTypeName(int type) {
        if (type == 1) {
            return "FUNCTION";
        }
        if (type == 2) {
            return "PROPERTY";
        }
        // Codes 1 to 4 map to the four names; any other code, such as 0 or 5, gives the literal
        // text "null", not a null reference.
        if (type != 3) {
            return type != 4 ? "null" : "PROPERTY_SETTER";
        }
        return "PROPERTY_GETTER";
    }

    public static String interpolationName(int type) {
        if (type == 1) {
            return "EXPONENTIAL";
        }
        // Only 1 and 2 have names; every other code gives the text "null".
        if (type != 2) {
            return "null";
        }
        return "LINEAR";
    }

    public static int[] copySequence(int amount) {
        int[] sequence = new int[amount];
        // Copies the first amount entries, so 3 gives {1, 2, 3}; an amount above 28 makes
        // arraycopy throw IndexOutOfBoundsException, and a negative amount fails earlier with
        // NegativeArraySizeException.
        System.arraycopy(SEQUENCE, 0, sequence, 0, amount);
        return sequence;
    }

    public static boolean isEqualTo(int a, int b) {
        // A zero a throws NullPointerException; otherwise it is a plain equality test.
        if (a != 0) {
            return a == b;
        }
        throw new NullPointerException();
    }

    public static float computeLinear(float value1, float value2, float extra, float base) {
        // For example (1 + 2) * 3 + 4 gives 13.
        return (value1 + value2) * extra + base;
    }

    public static int sumInts(int a, int b, int count, int total) {
        return a + b + count + total;
    }

    public static long multiplyAddLong(long base, long multiplier, long current, long addend) {
        // Overflow wraps silently as with any long arithmetic.
        return base * multiplier + current + addend;
    }

    public static Integer getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /** The app's string resource resId (the form the Kotlin callers use). */
    public static String getStringResource(int resId) {
        return getStringResource(resId, "getString(...)");
    }

    public static String getStringResource(int resId, String str) {
        String string = AppContextHolder2.getAppContext().getString(resId);
        // If getString returned null, the check throws with str as the expression name in its
        // message.
        Intrinsics.checkNotNullExpressionValue(string, str);
        return string;
    }

    public static String concatClassName(Object obj, String prefix) {
        return prefix.concat(obj.getClass().getName());
    }

    public static String concatInt(String prefix, int num) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(num);
        return sb.toString();
    }

    public static String concatIntString(String prefix, int num, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(num);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatIntStringInt(String prefix, int num, String mid, int next) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(num);
        sb.append(mid);
        sb.append(next);
        return sb.toString();
    }

    public static String concatIntStringString(String prefix, int num, String mid, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(num);
        sb.append(mid);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Booleans print as "true" or "false", so ("a=", true, ",b=", false) gives "a=true,b=false".
     */
    public static String concatBooleans(String prefix, boolean first, String suffix, boolean last) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(suffix);
        sb.append(last);
        return sb.toString();
    }

    public static String appendIntegerAndChar(StringBuilder sb, Integer nonNull, char c) {
        // A null Integer appends the text "null" rather than failing.
        sb.append(nonNull);
        sb.append(c);
        return sb.toString();
    }

    public static String concatParamClassName(CipherParameters cipherParameters, String prefix) {
        return prefix.concat(cipherParameters.getClass().getName());
    }

    public static String formatCopy(Object[] args, int count, String format, String label) {
        // Only the first count args reach the format; a count larger than args.length pads the
        // copy with nulls, which %s prints as "null".
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, label);
        return formatted;
    }

    public static StringBuilder newBuilderFrom(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    public static StringBuilder newBuilderWithParts(String prefix, int first, String middle, int second, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }

    public static StringBuilder newBuilder(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    public static StringBuilder appendAndAddAlgorithm(StringBuilder sb, String suffix, ConfigurableProvider configurableProvider, String algorithmName, ASN1ObjectIdentifier oid) {
        // The algorithm's class name is the builder's contents plus suffix; the caller's builder
        // keeps the appended suffix.
        sb.append(suffix);
        String className = sb.toString();
        configurableProvider.addAlgorithm(algorithmName, oid, className);
        // A fresh empty builder is returned for the next class name, not the one passed in.
        return new StringBuilder();
    }

    public static StringBuilder addAlgorithmAndAppend(ConfigurableProvider configurableProvider, String algorithmName, ASN1ObjectIdentifier oid, String providerClass, String nextPrefix) {
        // Registers first, then starts a new builder seeded with nextPrefix for the following
        // entry.
        configurableProvider.addAlgorithm(algorithmName, oid, providerClass);
        StringBuilder sb = new StringBuilder();
        sb.append(nextPrefix);
        return sb;
    }

    public static void tintDrawable(int colorResId, android.content.res.Resources.Theme theme, Drawable drawable) {
        // The colour is read from the application's resources but resolved against the given
        // theme, so theme attributes in the colour state apply.
        drawable.setTint(AppContextHolder2.getApplication().getResources().getColor(colorResId, theme));
    }

    public static void logException(Exception e, java.lang.StringBuilder sb, String str) {
        // The caller's builder is changed in place; a null message appends "null", and no
        // throwable is logged.
        sb.append(e.getMessage());
        LogUtils.INSTANCE.e(str, sb.toString(), (Throwable) null);
    }

    public static void throwClassCast(Object obj) {
        // Throws ClassCastException whatever obj is.
        throw new ClassCastException();
    }

    public static void logErrorWithTag(String str, int i, String msg) {
        StringBuilder fullTag = new StringBuilder(str);
        fullTag.append(i);
        LogUtils.INSTANCE.e(msg, fullTag.toString(), (Throwable) null);
    }

    public static Lazy lazyValue(int delayMillis) {
        // ServiceProvider runs only on first access of the Lazy; LazyKt.lazy with no mode is
        // synchronized, so concurrent first reads compute it once.
        return LazyKt.lazy(new ServiceProvider(delayMillis));
    }

    /**
     * Dotted IPv4 subnet mask for a network prefix length, e.g. 24 gives "255.255.255.0"; a
     * length outside 0 to 32 gives "".
     */
    public static String prefixLengthToMask(short prefixLength) {
        if (prefixLength < 0 || prefixLength > 32) {
            return "";
        }
        // The shift works in long so bits pushed past 32 are dropped by the mask; for 24,
        // 0xFFFFFFFF << 8 masked gives 0xFFFFFF00.
        long mask = prefixLength == 0 ? 0L : (0xFFFFFFFFL << (32 - prefixLength)) & 0xFFFFFFFFL;
        // Each octet is one byte of the mask from high to low, so 0xFFFFFF00 prints as
        // 255.255.255.0.
        return ((mask >> 24) & 0xFF) + "." + ((mask >> 16) & 0xFF) + "." + ((mask >> 8) & 0xFF) + "." + (mask & 0xFF);
    }

    /**
     * The text of format with the first count of args filled in (Kotlin's String.format over a
     * vararg copy; SettingsDialogProvider's dialog text, FeedbackTextWatcher's counters).
     */
    public static String format(Object[] args, int count, String format, String name) {
        String text = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(text, name);
        return text;
    }
}
