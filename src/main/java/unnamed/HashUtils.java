/*
 * Static helpers with no shared state, each usable on its own. They cover string building on
 * caller-supplied builders, null-parameter checks that throw NullPointerException,
 * int-code-to-name lookups, activity ViewModel lookups from a fragment, and small arithmetic on
 * floats, ints, ASN.1 vectors and EC field elements.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.hihonor.servicecore.utils.DeviceUtils;
import com.hihonor.servicecore.utils.Logger;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.math.ec.ECFieldElement;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public abstract class HashUtils {
    /**
     * If getMessage returns null, StringBuilder appends the text "null". The result is the
     * builder's whole content, not just the message.
     */
    public static String appendExceptionMessage(Exception exc, StringBuilder sb) {
        sb.append(exc.getMessage());
        return sb.toString();
    }

    /**
     * The caller's builder keeps the appended text, so later appends continue after the character.
     */
    public static String appendStringChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * For example, 3, "x", 4 appends "3x4".
     */
    public static String appendTriple(StringBuilder sb, int i, String str, int i2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        return sb.toString();
    }

    public static String appendVendor(DeviceUtils deviceUtils, StringBuilder sb, String str) {
        sb.append(deviceUtils.getEM_VENDOR());
        sb.append(str);
        return sb.toString();
    }

    /**
     * Concatenation uses File.toString, so the result is str followed by the file's path.
     */
    public static String buildFileString(String str, File file) {
        return str + file;
    }

    public static String buildFragmentString(String str, Fragment fragment, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(fragment);
        sb.append(str2);
        return sb.toString();
    }

    public static String buildOidString(String str, ASN1ObjectIdentifier aSN1ObjectIdentifier, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(aSN1ObjectIdentifier);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * An i of 0 means the checked parameter was null; any other value returns without effect.
     */
    public static void checkParameterNotNull(int i, String str) {
        if (i == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String name = HashUtils.class.getName();
            int i2 = 0;
            // Skips frames up to the first HashUtils frame, then past all of them, so the frame
            // reported is the caller's method.
            while (!stackTrace[i2].getClassName().equals(name)) {
                i2++;
            }
            while (stackTrace[i2].getClassName().equals(name)) {
                i2++;
            }
            StackTraceElement stackTraceElement = stackTrace[i2];
            // The message reads, for example, "Parameter specified as non-null is null: method
            // a.B.c, parameter x".
            StringBuilder t = StringUtils3.builderWithStrings("Parameter specified as non-null is null: method ", stackTraceElement.getClassName(), ".", stackTraceElement.getMethodName(), ", parameter ");
            t.append(str);
            NullPointerException nullPointerException = new NullPointerException(t.toString());
            // Thrown from here, so the trace starts at the caller with no Intrinsics frames to trim.
            throw nullPointerException;
        }
    }

    /**
     * With f=5, f2=2, f3=3, f4=1: (5-2)*3+1 = 10.
     */
    public static float scaleValue(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * The first vector's contents become one DERSequence element of the second vector. A fresh
     * empty vector is returned for the caller's next group.
     */
    public static ASN1EncodableVector addAsSequence(ASN1EncodableVector aSN1EncodableVector, ASN1EncodableVector aSN1EncodableVector2) {
        aSN1EncodableVector2.add(new DERSequence(aSN1EncodableVector));
        return new ASN1EncodableVector();
    }

    /**
     * 1 maps to PASSIVE, 2 to ACTIVE, and any other value to the literal string "null", not a null
     * reference.
     */
    public static String activityStateName(int i) {
        return i != 1 ? i != 2 ? "null" : "ACTIVE" : "PASSIVE";
    }

    /**
     * Passes the string inside an ImeCloseParam to AppSearchHelper.closeKeyboard with the given
     * context.
     */
    public static void attachCallbackTo(String str, Context context) {
        AppSearchHelper.closeKeyboard(context, new ImeCloseParam(str));
    }

    /**
     * The DeviceInfoProvider is created now, but the Lazy runs it only on the first value access.
     * LazyKt.lazy's default mode synchronizes that first run.
     */
    public static Lazy createIntFlow(int i) {
        return LazyKt.lazy(new DeviceInfoProvider(i));
    }

    public static Lazy createIntStateFlow(int i) {
        return LazyKt.lazy(new ConfigProvider(i));
    }

    /**
     * Only codes 1 through 8 have names; anything else returns the string "null".
     */
    public static String connectionTypeName(int i) {
        switch (i) {
            case 1:
                return "AUTO";
            case 2:
                return "BLE";
            case 3:
                return "COAP";
            case 4:
                return "USB";
            case 5:
                return "MAGICLINK_AP";
            case 6:
                return "MAGICLINK_COAP";
            case 7:
                return "BT";
            case 8:
                return "MAGICLINK_BLE";
            default:
                return "null";
        }
    }

    /**
     * Same lookup pattern as connectionTypeName: codes 1 to 8, otherwise "null".
     */
    public static String dimensionName(int i) {
        switch (i) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
    }

    /**
     * 1 maps to HEX, 2 to BASE64, 3 to RAW_STR_ASCII, 4 to RAW_STR_UTF8, and anything else to
     * "null".
     */
    public static String encodingName(int i) {
        if (i != 1) {
            if (i != 2) {
                return i != 3 ? i != 4 ? "null" : "RAW_STR_UTF8" : "RAW_STR_ASCII";
            }
            return "BASE64";
        }
        return "HEX";
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached. str is the
     * expression text used in the null-check message.
     */
    public static ViewModelProvider.Factory getActivityViewModelFactory(Fragment fragment, String str) {
        ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, str);
        return defaultViewModelProviderFactory;
    }

    public static ViewModelStore getActivityViewModelStore(Fragment fragment, String str) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, str);
        return viewModelStore;
    }

    /**
     * For example, "a" hashes to 97, so with i=1 and i2=31 the result is 98*31 = 3038. Larger
     * values wrap silently in int arithmetic.
     */
    public static int hashCombine(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    public static String levelName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? "null" : "SUPER_HIGH" : "VERY_HIGH" : "HIGH" : "MID" : "LOW";
    }

    /**
     * Only str2 is lowercased, using the default locale. With z false, any uppercase letter in
     * str4 can never match. str and str3 are only labels for the null-check messages.
     */
    public static boolean lowerContains(String str, String str2, String str3, String str4, boolean z) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, str);
        String lowerCase = str2.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, str3);
        return StringsKt.contains(lowerCase, str4, z);
    }

    /**
     * Calling getClass on toastUtils2 throws NullPointerException when it is null, which stands in
     * for a null check because showToast is static.
     */
    public static void notifyWithStringResource(Context context, int i, String str, ToastUtils2 toastUtils2, int i2) {
        String string = context.getResources().getString(i);
        Intrinsics.checkNotNullExpressionValue(string, str);
        toastUtils2.getClass();
        ToastUtils2.showToast(i2, string);
    }

    /**
     * LinkedHashMap keeps insertion order. If str equals str3, the round id overwrites str2 under
     * that key.
     */
    public static void putPairs(LinkedHashMap linkedHashMap, String str, String str2, Tracker2 tracker2, String str3) {
        linkedHashMap.put(str, str2);
        linkedHashMap.put(str3, tracker2.getRoundId());
    }

    /**
     * An i of 0 throws with a message such as "name must not be null"; any other value returns.
     */
    public static void requireNonNullWithMessage(int i, String str) {
        if (i == 0) {
            NullPointerException nullPointerException = new NullPointerException(StringFormat.concat(str, " must not be null"));
            throw nullPointerException;
        }
    }

    public static String sourceTypeName(int i) {
        return i != 1 ? i != 2 ? i != 3 ? "null" : "NONE" : "TRANSFORMED" : "SOURCE";
    }

    /**
     * The message is str immediately followed by the number, e.g. "count=" and 4 give "count=4".
     * str2 goes to companion.d as its first argument.
     */
    public static void logWithPrefix(String str, int i, Logger.Companion companion, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(i);
        companion.d(str2, sb.toString());
    }

    /**
     * Computes a² + b + c in the field of the elements.
     */
    public static ECFieldElement squareAddTwo(ECFieldElement eCFieldElement, ECFieldElement eCFieldElement2, ECFieldElement eCFieldElement3) {
        return eCFieldElement.square().add(eCFieldElement2).add(eCFieldElement3);
    }
}
