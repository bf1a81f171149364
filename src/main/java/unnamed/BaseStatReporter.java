package unnamed;

import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.hihonor.hm.common.report.db.StatDao;
import com.hihonor.hm.common.report.db.entity.StatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of AnalyticsReporter, the NetworkKit stat reporter, with the
 * members AnalyticsReporter, StatCollector and DatabaseUpdateRunnable use: the day's stat store,
 * the analytics instance, and the merge of newly collected stats into the stored ones.
 */
public abstract class BaseStatReporter {
    public StatDao statStore;
    public HiAnalyticsInstance analytics;

    /**
     * The stored rows with the new ones merged in: a new row that isSame as a row already in the
     * list is folded into it by its statMethod (COUNT and SUM add the values, MAX keeps the larger,
     * MIN the smaller), so the stored row keeps its id and is replaced on save; other rows are added.
     */
    public static ArrayList<StatInfo> mergeStatInfo(List<StatInfo> oldInfos, List<StatInfo> newInfos) {
        ArrayList<StatInfo> merged = new ArrayList<>(oldInfos);
        for (StatInfo info : newInfos) {
            StatInfo same = null;
            for (StatInfo stored : merged) {
                if (stored.isSame(info)) {
                    same = stored;
                    break;
                }
            }
            if (same == null) {
                merged.add(info);
                continue;
            }
            long storedValue = same.statValue;
            long value = info.statValue;
            switch (info.statMethod) {
                case MAX:
                    same.statValue = Math.max(storedValue, value);
                    break;
                case MIN:
                    same.statValue = Math.min(storedValue, value);
                    break;
                default:
                    same.statValue = storedValue + value;
                    break;
            }
        }
        return merged;
    }
}
