/*
 * Immutable holder of three nullable config strings, with value equality, a matching hash code and
 * a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EscapeConfig {
    public final String localSearch;
    public final String switchConfig;
    public final String terminalAggrConfig;

    public EscapeConfig(String localSearch, String switchConfig, String terminalAggrConfig) {
        this.localSearch = localSearch;
        this.switchConfig = switchConfig;
        this.terminalAggrConfig = terminalAggrConfig;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EscapeConfig)) {
            return false;
        }
        EscapeConfig escapeConfig = (EscapeConfig) other;
        // Equal only when all three fields match. Two nulls in the same field count as equal.
        return Intrinsics.areEqual(this.localSearch, escapeConfig.localSearch) && Intrinsics.areEqual(this.switchConfig, escapeConfig.switchConfig) && Intrinsics.areEqual(this.terminalAggrConfig, escapeConfig.terminalAggrConfig);
    }

    @Override
    public final int hashCode() {
        String str = this.localSearch;
        // Combines the field hashes as ((h1*31)+h2)*31+h3, with null counting as 0. Equal objects
        // therefore always hash the same.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.switchConfig;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.terminalAggrConfig;
        return iHashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Output starts with EscapeConfig(localSearch=..., switchConfig=..., terminalAggrConfig=.
        // The last field and ')' are handed to the helper.
        return StringBuilderHelper.appendAndBuild(new StringBuilder("EscapeConfig(localSearch=").append(this.localSearch).append(", switchConfig=").append(this.switchConfig)
                .append(", terminalAggrConfig="), this.terminalAggrConfig, ')');
    }
}
