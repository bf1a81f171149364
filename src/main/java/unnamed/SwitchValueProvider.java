/*
 * Computes one value from a single SearchSwitchConfigRsp, picked by a case index fixed at
 * construction. Some cases return a Boolean built from the switch value, and others return the
 * raw, trimmed or defaulted string. invoke boxes every result as Object, so each caller must cast
 * to the type its case yields.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchValueProvider implements Function0 {
    /**
     * Selects the branch in invoke; values outside 0 to 28, negatives included, fall into the
     * numeric default.
     */
    public final int caseIndex;
    public final SearchSwitchConfigRsp switchRsp;

    public SwitchValueProvider(SearchSwitchConfigRsp switchRsp, int caseIndex) {
        this.caseIndex = caseIndex;
        this.switchRsp = switchRsp;
    }

    @Override
    public final Object invoke() {
        // Never reassigned, so it is always true; the boolean branches return it or false, boxed
        // by the Object return type.
        boolean enabled = true;
        SearchSwitchConfigRsp switchRsp = this.switchRsp;
        boolean result;
        switch(this.caseIndex){
            // True when isSwitchOn with "true" holds, or when the value is exactly "false"; any
            // other value gives false.
            case 0:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "true") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"false")) {
                    result = enabled;
                    return result;
                }
                result = false;
                return result;
            // Returns the raw value, which may be null; cases 8, 10, 12, 14, 16, 18, 22, 24 and 26
            // do the same.
            case 1:
                // checkNotNullParameter throws if the stored response is null, before getValue is
                // reached.
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return switchRsp.getValue();
            // True when isSwitchOn with "1" holds or the value is exactly "0"; cases 6, 9, 11, 13,
            // 15, 17, 21 and 25 use the same test.
            case 2:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"0")) {
                    result = enabled;
                    return result;
                }
                result = false;
                return result;
            // True only when the value is exactly "1"; a null value gives false because areEqual
            // accepts nulls; cases 7, 20 and 28 match.
            case 3:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"1");
            // A null value stays null; otherwise the result is whatever trimOrNull returns for the
            // text.
            case 4:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                String rawValue = switchRsp.getValue();
                String trimmed = rawValue != null ? StringUtils2.trimOrNull(rawValue) : null;
                return trimmed;
            // A null value becomes the empty string, so this case never returns null.
            case 5:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                String value = switchRsp.getValue();
                return value == null ? "" : value;
            case 6:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"0")) {
                    result = enabled;
                    return result;
                }
                result = false;
                return result;
            case 7:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"1");
            case 8:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return switchRsp.getValue();
            case 9:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"0")) {
                    result = enabled;
                    return result;
                }
                result = false;
                return result;
            case 10:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return switchRsp.getValue();
            case 11:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"0")) {
                    result = enabled;
                    return result;
                }
                result = false;
                return result;
            case 12:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return switchRsp.getValue();
            case 13:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"0")) {
                    result = enabled;
                    return result;
                }

                result = false;
                return result;
            case 14:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return switchRsp.getValue();
            case 15:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"0")) {
                    result = enabled;
                    return result;
                }

                result = false;
                return result;
            case 16:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return switchRsp.getValue();
            case 17:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"0")) {
                    result = enabled;
                    return result;
                }
                result = false;
                return result;
            case 18:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return switchRsp.getValue();
            // Reverses the strings of the usual test: true when isSwitchOn with "0" holds or the
            // value is exactly "1"; cases 23 and 27 match.
            case 19:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "0") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"1")) {
                    result = enabled;
                    return result;
                }

                result = false;
                return result;
            case 20:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"1");
            case 21:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"0")) {
                    result = enabled;
                    return result;
                }
                result = false;
                return result;
            case 22:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return switchRsp.getValue();
            case 23:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "0") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"1")) {
                    result = enabled;
                    return result;
                }

                result = false;
                return result;
            case 24:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return switchRsp.getValue();
            case 25:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"0")) {
                    result = enabled;
                    return result;
                }

                result = false;
                return result;
            case 26:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return switchRsp.getValue();
            case 27:
                if (StringFormatter.isSwitchOn(switchRsp, "$switchRsp", "0") || Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"1")) {
                    result = enabled;
                    return result;
                }

                result = false;
                return result;
            case 28:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                return Intrinsics.areEqual((Object)switchRsp.getValue(), (Object)"1");
            // Reads the value as an integer and returns false only when it parses to zero or less;
            // for example, 0 or -3 gives false and 7 gives true.
            default:
                Intrinsics.checkNotNullParameter(switchRsp, "$switchRsp");
                String numberText = switchRsp.getValue();
                Integer number;
                if (numberText != null) {
                    number = NumberParser.toIntOrNull(numberText);
                    // A null value or a null parse result skips this check and ends in true.
                    if (number != null && number <= 0) {
                        result = false;
                        return result;
                    }
                }
                result = enabled;
                return result;
        }
    }
}
