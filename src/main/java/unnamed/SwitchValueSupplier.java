/*
 * Computes one value from a SearchSwitchConfigRsp, chosen by index among cases 0 to 28 plus a
 * default. A case either returns the parsed raw value (Integer, Long or Float, null when absent),
 * returns the string itself, compares the value with fixed strings to give a Boolean, or gives a
 * Boolean range check on the parsed number. Because index is final, each instance yields one kind
 * of result, so callers must cast for the index they built it with.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class SwitchValueSupplier implements Function0 {
    public final int index;
    public final SearchSwitchConfigRsp switchRsp;

    public SwitchValueSupplier(SearchSwitchConfigRsp searchSwitchConfigRsp, int index) {
        this.index = index;
        this.switchRsp = searchSwitchConfigRsp;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        String value = null;
        Integer parsedInt;
        SearchSwitchConfigRsp searchSwitchConfigRsp = this.switchRsp;
        // each index reads the switch value its own way; cases that break yield true
        switch (i) {
            case 0:
                // checkNotNull throws NullPointerException with "$switchRsp" as its message when
                // the field is null.
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                // Gives NumberParser.toIntOrNull's result, or null when the value itself is null.
                return value != null ? NumberParser.toIntOrNull(value) : null;
            case 1:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                // False only when the value parses to 0 or less. A null value falls through to
                // true, so "0" gives false and null gives true.
                if (value != null && (parsedInt = NumberParser.toIntOrNull(value)) != null && parsedInt.intValue() <= 0) {
                    return false;
                }
                break;
            case 2:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                return value != null ? NumberParser.toIntOrNull(value) : null;
            case 3:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                Float parsedFloat = (value != null) ? NumberParser.toFloatOrNull(value) : null;
                // Unlike case 1, a missing value fails here. Only a float from 0 to 5 inclusive
                // passes, so 5.0 gives true while 5.1 or NaN gives false.
                if ((parsedFloat == null || !(parsedFloat.floatValue() >= 0.0f) || !(parsedFloat.floatValue() <= 5.0f))) {
                    return false;
                }
                break;
            case 4:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                return value != null ? NumberParser.toFloatOrNull(value) : null;
            case 5:
                // True when isSwitchOn matches against "1", or when the value is exactly "0".
                return StringFormatter.isSwitchOn(searchSwitchConfigRsp, "$switchRsp", "1") || Intrinsics.areEqual(searchSwitchConfigRsp.getValue(), "0");
            case 6:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                // String cases return the value as is, possibly null, unlike the default.
                return searchSwitchConfigRsp.getValue();
            case 7:
                return StringFormatter.isSwitchOn(searchSwitchConfigRsp, "$switchRsp", "1") || Intrinsics.areEqual(searchSwitchConfigRsp.getValue(), "0");
            case 8:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                return searchSwitchConfigRsp.getValue();
            case 9:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                if ((value != null) && ((parsedInt = NumberParser.toIntOrNull(value)) != null) && parsedInt.intValue() <= 0) {
                    return false;
                }
                break;
            case 10:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                return value != null ? NumberParser.toIntOrNull(value) : null;
            case 11:
                // Same pattern as case 5, using the strings "true" and "false" instead of digits.
                return StringFormatter.isSwitchOn(searchSwitchConfigRsp, "$switchRsp", "true") || Intrinsics.areEqual(searchSwitchConfigRsp.getValue(), "false");
            case 12:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                return searchSwitchConfigRsp.getValue();
            case 13:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                // Two checks reading the value twice. It fails when the parsed number is 0 or less
                // or above 100, so 100 gives true and 101 gives false.
                value = searchSwitchConfigRsp.getValue();
                if (value != null && (parsedInt = NumberParser.toIntOrNull(value)) != null && parsedInt.intValue() <= 0) {
                    return false;
                }
                value = searchSwitchConfigRsp.getValue();
                if (value != null && (parsedInt = NumberParser.toIntOrNull(value)) != null && parsedInt.intValue() > 100) {
                    return false;
                }
                break;
            case 14:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                return value != null ? NumberParser.toIntOrNull(value) : null;
            case 15:
                // The roles flip here: "0" goes to isSwitchOn and "1" is the accepted alternative.
                return StringFormatter.isSwitchOn(searchSwitchConfigRsp, "$switchRsp", "0") || Intrinsics.areEqual(searchSwitchConfigRsp.getValue(), "1");
            case 16:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                // Strict equality; a null value or "01" gives false.
                return Intrinsics.areEqual(searchSwitchConfigRsp.getValue(), "1");
            case 17:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                // IntRange is inclusive, so any positive int passes. Unlike case 1, a null or
                // unparsed value gives false.
                IntRange range = new IntRange(1, Integer.MAX_VALUE);
                value = searchSwitchConfigRsp.getValue();
                Integer rangeValue = (value != null) ? NumberParser.toIntOrNull(value) : null;
                if ((rangeValue == null || !range.contains(rangeValue.intValue()))) {
                    return false;
                }
                break;
            case 18:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                return value != null ? NumberParser.toIntOrNull(value) : null;
            case 19:
                return StringFormatter.isSwitchOn(searchSwitchConfigRsp, "$switchRsp", "1") || Intrinsics.areEqual(searchSwitchConfigRsp.getValue(), "0");
            case 20:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                return Intrinsics.areEqual(searchSwitchConfigRsp.getValue(), "1");
            case 21:
                // Accepts "2" rather than "0" as the alternative to the "1" switch.
                return StringFormatter.isSwitchOn(searchSwitchConfigRsp, "$switchRsp", "1") || Intrinsics.areEqual(searchSwitchConfigRsp.getValue(), "2");
            case 22:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                return value != null ? NumberParser.toIntOrNull(value) : null;
            case 23:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                Long parsedLong;
                // A null or unparsed value falls back to 500, which is non-negative, so only a
                // parsed negative long such as -1 gives false.
                long longValue = (value == null || (parsedLong = NumberParser.toLongOrNull(value)) == null) ? 500L : parsedLong;
                return !(longValue < 0);
            case 24:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                // The only case returning a Long.
                return value != null ? NumberParser.toLongOrNull(value) : null;
            case 25:
                return StringFormatter.isSwitchOn(searchSwitchConfigRsp, "$switchRsp", "1") || Intrinsics.areEqual(searchSwitchConfigRsp.getValue(), "0");
            case 26:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                return searchSwitchConfigRsp.getValue();
            case 27:
                return StringFormatter.isSwitchOn(searchSwitchConfigRsp, "$switchRsp", "1") || Intrinsics.areEqual(searchSwitchConfigRsp.getValue(), "0");
            case 28:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                return searchSwitchConfigRsp.getValue();
            default:
                Intrinsics.checkNotNull(searchSwitchConfigRsp, "$switchRsp");
                value = searchSwitchConfigRsp.getValue();
                // Unlisted indexes return the raw string, with null replaced by "" so this result
                // is never null.
                return value != null ? value : "";
        }
        // Reached only by cases 1, 3, 9, 13 and 17 when their checks do not return false.
        return true;
    }
}
