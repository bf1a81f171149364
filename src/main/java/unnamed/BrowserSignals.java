/*
 * Holds one nullable Boolean that Gson maps from the JSON key is_browser_custom_tabs_capable, and
 * compares instances by that value alone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserSignals {
    @SerializedName("is_browser_custom_tabs_capable")
    public Boolean customTabsCapable;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserSignals)) {
            return false;
        }
        BrowserSignals browserSignals = (BrowserSignals) obj;
        // areEqual treats two nulls as equal, so two instances with unset values are equal.
        if (Intrinsics.areEqual(this.customTabsCapable, browserSignals.customTabsCapable)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Boolean bool = this.customTabsCapable;
        // A null value hashes to 0, which matches equals treating two nulls as equal.
        if (bool == null) {
            return 0;
        }
        return bool.hashCode();
    }

    @Override
    public final String toString() {
        return "BrowserSignals(isDefaultBrowserCustomTabsCapable=" + this.customTabsCapable + ")";
    }
}
