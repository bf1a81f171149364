/*
 * Background task that writes a collector's gathered stat records into the report database under
 * today's date. It loads any records already stored for the same date and event name, merges the
 * new list into them when there are any, and saves the result, logging the start and end times.
 * Exceptions are caught and logged at level 5. The instrumentation hooks wrap the whole body.
 */
package unnamed;

import com.hihonor.hm.common.report.db.StatDao;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.hihonor.hm.common.report.db.StatDao;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DatabaseUpdateRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final StatCollector collector;

    public DatabaseUpdateRunnable(StatCollector collector) {
        this.collector = collector;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        StatCollector statCollector = this.collector;
        BaseStatReporter baseStatReporter = statCollector.owner;
        String eventName = statCollector.eventName;
        ArrayList arrayList = statCollector.statInfos;
        StatDao statStore = baseStatReporter.statStore;
        try {
            // The date key uses yyyy-MM-dd with an English locale, so the stored key does not vary
            // with the device language.
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            String startMessage = "[updateToDatabase] time start=" + System.currentTimeMillis();
            Logger4 logger = NetLogger.LOGGER;
            logger.log(3, "StatReporter", startMessage, null);
            // With no earlier records, the new list is saved as it is; otherwise mergeStatInfo
            // combines the old and new records before the save.
            ArrayList oldInfos = statStore.loadEvents(date, eventName);
            if (oldInfos.isEmpty()) {
                statStore.saveEvents(arrayList);
            } else {
                statStore.saveEvents(BaseStatReporter.mergeStatInfo(oldInfos, arrayList));
            }
            logger.log(3, "StatReporter", "[updateToDatabase] time end=" + System.currentTimeMillis(), null);
        } catch (Exception e) {
            String message = StringHelpers.appendExceptionMessage(e, new StringBuilder("[updateToDatabase] update database error: "));
            NetLogger.LOGGER.log(5, "StatReporter", message, null);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
