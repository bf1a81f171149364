/*
 * Turns one configuration switch response into a typed value, with switchId choosing the rule
 * applied to the response's string value. The rules are of a few kinds: the raw string, an Integer
 * or Long parse, a check that the value is exactly 0 or 1, a check that it equals 1, and range or
 * sign checks on a parsed number. Ids outside 0 to 28 return the raw value.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class RspSelectorA implements Function0 {
    public final int switchId;
    public final SearchSwitchConfigRsp switchRsp;

    public RspSelectorA(SearchSwitchConfigRsp switchRsp, int switchId) {
        this.switchId = switchId;
        this.switchRsp = switchRsp;
    }

    @Override
    public Object invoke() {
        SearchSwitchConfigRsp switchRsp = this.switchRsp;
        switch (this.switchId) {
            case 0: {
                // Ids 0 and 12 are true only when the parse succeeds and falls in 1 to 100
                // inclusive. A value parsing to 50 gives true; 0, 150, a null value or a null
                // parse gives false.
                IntRange range = new IntRange(1, 100);
                String value = switchRsp.getValue();
                Integer parsed = value != null ? NumberParser.toIntOrNull(value) : null;
                return parsed != null && range.contains(parsed.intValue());
            }
            case 1: {
                String value = switchRsp.getValue();
                // Ids 1, 6, 10, 13 and 17 return the parsed Integer, or null when the value or its
                // parse is null.
                return value != null ? NumberParser.toIntOrNull(value) : null;
            }
            case 2:
                // Ids 2, 4, 7, 14, 18, 20, 24, 26 and 28 check that the value is exactly 1 or 0;
                // null or any other string gives false.
                return Intrinsics.areEqual(switchRsp.getValue(), "1") || Intrinsics.areEqual(switchRsp.getValue(), "0");
            case 3:
                // Ids 3, 5, 8, 9, 25 and 27 return the raw value, which may be null.
                return switchRsp.getValue();
            case 4:
                return Intrinsics.areEqual(switchRsp.getValue(), "1") || Intrinsics.areEqual(switchRsp.getValue(), "0");
            case 5:
                return switchRsp.getValue();
            case 6: {
                String value = switchRsp.getValue();
                return value != null ? NumberParser.toIntOrNull(value) : null;
            }
            case 7:
                return Intrinsics.areEqual(switchRsp.getValue(), "0") || Intrinsics.areEqual(switchRsp.getValue(), "1");
            case 8:
                return switchRsp.getValue();
            case 9:
                return switchRsp.getValue();
            case 10: {
                String value = switchRsp.getValue();
                return value != null ? NumberParser.toIntOrNull(value) : null;
            }
            case 11: {
                String value = switchRsp.getValue();
                // Id 11 returns the raw value, with null replaced by an empty string.
                return value == null ? "" : value;
            }
            case 12: {
                IntRange range = new IntRange(1, 100);
                String value = switchRsp.getValue();
                Integer parsed = value != null ? NumberParser.toIntOrNull(value) : null;
                return parsed != null && range.contains(parsed.intValue());
            }
            case 13: {
                String value = switchRsp.getValue();
                return value != null ? NumberParser.toIntOrNull(value) : null;
            }
            case 14:
                return Intrinsics.areEqual(switchRsp.getValue(), "1") || Intrinsics.areEqual(switchRsp.getValue(), "0");
            case 15:
                // Ids 15, 19 and 21 are on only for the exact string 1.
                return Intrinsics.areEqual(switchRsp.getValue(), "1");
            case 16: {
                String value = switchRsp.getValue();
                // Id 16 is false only when the value parses to a negative number. A parse of -3
                // gives false; a null value, a null parse or a parse of 0 gives true.
                if (value != null) {
                    Integer parsed = NumberParser.toIntOrNull(value);
                    if (parsed != null && parsed.intValue() < 0) {
                        return false;
                    }
                }
                return true;
            }
            case 17: {
                String value = switchRsp.getValue();
                return value != null ? NumberParser.toIntOrNull(value) : null;
            }
            case 18:
                return Intrinsics.areEqual(switchRsp.getValue(), "1") || Intrinsics.areEqual(switchRsp.getValue(), "0");
            case 19:
                return Intrinsics.areEqual(switchRsp.getValue(), "1");
            case 20:
                return Intrinsics.areEqual(switchRsp.getValue(), "0") || Intrinsics.areEqual(switchRsp.getValue(), "1");
            case 21:
                return Intrinsics.areEqual(switchRsp.getValue(), "1");
            case 22: {
                String value = switchRsp.getValue();
                Long parsed = value != null ? NumberParser.toLongOrNull(value) : null;
                // Falls back to 2000 when the value is missing or not a number.
                long longValue = parsed != null ? parsed : 2000L;
                // Id 22 is true for any non-negative Long, so a missing value is valid; a parse of
                // -1 gives false.
                return longValue >= 0L;
            }
            case 23: {
                String value = switchRsp.getValue();
                // Id 23 returns the parsed Long, or null.
                return value != null ? NumberParser.toLongOrNull(value) : null;
            }
            case 24:
                return Intrinsics.areEqual(switchRsp.getValue(), "1") || Intrinsics.areEqual(switchRsp.getValue(), "0");
            case 25:
                return switchRsp.getValue();
            case 26:
                return Intrinsics.areEqual(switchRsp.getValue(), "1") || Intrinsics.areEqual(switchRsp.getValue(), "0");
            case 27:
                return switchRsp.getValue();
            case 28:
                return Intrinsics.areEqual(switchRsp.getValue(), "0") || Intrinsics.areEqual(switchRsp.getValue(), "1");
            default:
                return switchRsp.getValue();
        }
    }
}
