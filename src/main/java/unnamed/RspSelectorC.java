/*
 * Reads one setting from a SearchSwitchConfigRsp in the way chosen by caseIndex. Depending on the
 * index, invoke returns the raw string, the value parsed as an Integer or null, or a Boolean test
 * on the value. Several indices share the same reading: 0, 2, 10, 12, 14, 16 and 18 test one way,
 * and 1, 3, 9 and 19 return the raw value. Indices 5 and 7 and every index not listed parse the
 * value.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class RspSelectorC implements Function0 {
    /**
     * Fixed at construction, so each instance always gives the same kind of result.
     */
    public final int caseIndex;
    public final SearchSwitchConfigRsp switchRsp;

    public RspSelectorC(final SearchSwitchConfigRsp switchRsp, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.switchRsp = switchRsp;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // True if StringFormatter.isSwitchOn with "1" returns true, or if the value is
                // exactly "0". Because areEqual is null-safe, a null value makes the second test
                // false.
                return StringFormatter.isSwitchOn(this.switchRsp, "$switchRsp",
                        "1") || Intrinsics.areEqual((Object) this.switchRsp.getValue(), (Object) "0");
            }
            case 1: {
                // checkNotNullParameter throws when switchRsp is null. The returned value itself
                // may be null.
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                return this.switchRsp.getValue();
            }

            case 2: {
                return StringFormatter.isSwitchOn(this.switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object) this.switchRsp.getValue(), (Object) "0");
            }

            case 3: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                return this.switchRsp.getValue();
            }

            case 4: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                {
                    // IntRange(1, 100) includes both ends, so "100" gives true and "0" gives
                    // false. A null value, or one that gives no number, yields false.
                    final IntRange range = new IntRange(1, 100);
                    final String value = this.switchRsp.getValue();
                    final Integer number = value != null ? NumberParser.toIntOrNull(value) : null;
                    return number != null && range.contains(number.intValue());
                }
            }

            case 5: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                final String value = this.switchRsp.getValue();
                // Returns the parsed Integer, or null when the value is null or gives no number.
                return value != null ? NumberParser.toIntOrNull(value) : null;
            }

            case 6: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                {
                    // The upper end here is 101 and inclusive, so "101" passes, unlike index 4.
                    final IntRange range = new IntRange(1, 101);
                    final String value = this.switchRsp.getValue();
                    final Integer number = value != null ? NumberParser.toIntOrNull(value) : null;
                    return number != null && range.contains(number.intValue());
                }
            }

            case 7: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                final String value = this.switchRsp.getValue();
                return value != null ? NumberParser.toIntOrNull(value) : null;
            }

            case 8: {
                // The mirror of index 0: isSwitchOn with "0", or a value of exactly "1".
                return StringFormatter.isSwitchOn(this.switchRsp, "$switchRsp", "0") || Intrinsics.areEqual((Object) this.switchRsp.getValue(), (Object) "1");
            }

            case 9: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                return this.switchRsp.getValue();
            }

            case 10: {
                return StringFormatter.isSwitchOn(this.switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object) this.switchRsp.getValue(), (Object) "0");
            }

            case 11: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                // True only for the exact string "1"; null, "01" and " 1" all give false.
                return Intrinsics.areEqual((Object) this.switchRsp.getValue(), (Object) "1");
            }

            case 12: {
                return StringFormatter.isSwitchOn(this.switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object) this.switchRsp.getValue(), (Object) "0");
            }

            case 13: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                return Intrinsics.areEqual((Object) this.switchRsp.getValue(), (Object) "1");
            }

            case 14: {
                return StringFormatter.isSwitchOn(this.switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object) this.switchRsp.getValue(), (Object) "0");
            }

            case 15: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                return Intrinsics.areEqual((Object) this.switchRsp.getValue(), (Object) "1");
            }

            case 16: {
                return StringFormatter.isSwitchOn(this.switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object) this.switchRsp.getValue(), (Object) "0");
            }

            case 17: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                return Intrinsics.areEqual((Object) this.switchRsp.getValue(), (Object) "1");
            }

            case 18: {
                return StringFormatter.isSwitchOn(this.switchRsp, "$switchRsp", "1") || Intrinsics.areEqual((Object) this.switchRsp.getValue(), (Object) "0");
            }

            case 19: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                return this.switchRsp.getValue();
            }

            case 20: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                {
                    // Enabled unless the value parses to a number of zero or less
                    boolean enabled = true;
                    // Examples: null gives true, a value that parses to no number gives true, "0"
                    // gives false, "-3" gives false and "5" gives true.
                    final String value = this.switchRsp.getValue();
                    if (value != null) {
                        final Integer number = NumberParser.toIntOrNull(value);
                        if (number != null && number.intValue() <= 0) {
                            enabled = false;
                        }
                    }
                    return enabled;
                }
            }

            // Covers index 21 and up and also negative indices.
            default: {
                Intrinsics.checkNotNullParameter((Object) this.switchRsp, "$switchRsp");
                final String value = this.switchRsp.getValue();
                return value != null ? NumberParser.toIntOrNull(value) : null;
            }
        }
    }
}
