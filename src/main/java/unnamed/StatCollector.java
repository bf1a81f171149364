/*
 * Collects NetworkKit statistics records for one event name. Each call appends one StatInfo to the
 * list: either a count of 1 for a given dimension, or a duration summed under the Duration
 * dimension. The owning reporter is stored alongside the list.
 */
package unnamed;

import com.hihonor.hm.common.report.db.entity.StatInfo;

import java.util.ArrayList;

public final class StatCollector {
    public final String eventName;
    public final ArrayList<StatInfo> statInfos;
    public final String moduleName;
    public final BaseStatReporter owner;

    public StatCollector(BaseStatReporter baseStatReporter, String str) {
        this.owner = baseStatReporter;
        this.statInfos = new ArrayList<>();
        this.moduleName = "NetworkKit";
        this.eventName = str;
    }

    public final void recordCount(String dimension, String statObj) {
        StatInfo statInfo = new StatInfo(this.moduleName, this.eventName);
        statInfo.dimension = dimension;
        statInfo.statObj = statObj;
        statInfo.statMethod = Aggregation2.COUNT;
        // Each call counts one occurrence; repeated calls become separate entries in the list and
        // are not merged here.
        statInfo.statValue = 1L;
        this.statInfos.add(statInfo);
    }

    public final void recordDuration(long j, String statObj) {
        StatInfo statInfo = new StatInfo(this.moduleName, this.eventName);
        statInfo.dimension = "Duration";
        statInfo.statObj = statObj;
        statInfo.statMethod = Aggregation2.SUM;
        // j is stored unchanged, so its unit is whatever the caller measured.
        statInfo.statValue = j;
        this.statInfos.add(statInfo);
    }
}
