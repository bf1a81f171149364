/*
 * Analytics data map that puts a single sdk_version entry at construction.
 */
package unnamed;

import com.hihonor.framework.common.hianalytics.HianalyticsBaseData;

public final class SdkVersionData extends HianalyticsBaseData {
    public SdkVersionData() {
        this.put("sdk_version", "5.0.2.328");
    }
}
