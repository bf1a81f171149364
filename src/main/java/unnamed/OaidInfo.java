/*
 * Holds an advertising id and a limit-tracking flag, which start as an empty string and true.
 * setOaidAndLimit replaces both together, and toString passes the id through desensitizeOAID
 * before printing it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.hihonor.search.utils.LogUtils;

public final class OaidInfo {

    public String oaid = "";

    public boolean limitTracking = true;

    public final void setOaidAndLimit(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.oaid = str;
        this.limitTracking = z;
        long jCurrentTimeMillis = System.currentTimeMillis();
    }

    @Override
    public final String toString() {
        return StringFormat.concat("id=", LogUtils.INSTANCE.desensitizeOAID(this.oaid), ", limit=", this.limitTracking);
    }
}
