/*
 * Singleton that wires stat reporting to two back ends: a local Room database whose DAO becomes
 * statStore, and an analytics SDK instance tagged "NetworkKit". The constructor lazily creates the
 * shared database and reuses an existing tagged analytics instance if there is one. Otherwise it
 * builds one from a collect URL in resources. buildCountInfos turns the ReportManager store into
 * count records.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.hihonor.hianalytics.process.HiAnalyticsConfig;
import com.hihonor.hianalytics.process.HiAnalyticsInstance;
import com.hihonor.hianalytics.process.HiAnalyticsManager;
import com.hihonor.hm.common.report.db.StatDatabase;
import com.hihonor.hm.common.report.db.entity.StatInfo;
import com.hihonor.search.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class AnalyticsReporter extends BaseStatReporter
{
    public static volatile AnalyticsReporter instance;
    
    public AnalyticsReporter(final Context context) {
        // Double-checked creation, so concurrent constructors build the shared database only once.
        // The application context is used when available, so the database does not hold a
        // shorter-lived context.
        if (StatDatabase.instance == null) {
            synchronized (StatDatabase.class) {
                if (StatDatabase.instance == null) {
                    StatDatabase.instance = Room.databaseBuilder((context.getApplicationContext() == null) ? context : context.getApplicationContext(), StatDatabase.class, "hm_report_stat.db").build();
                }
            }
        }
        this.statStore = StatDatabase.instance.statDao();
        // An instance already registered under the tag is reused. A new one is configured and
        // given an app id only when the lookup returns null.
        if ((this.analytics = HiAnalyticsManager.getInstanceByTag("NetworkKit")) == null) {
            final String string = context.getString(R.string.collect_url);
            final HiAnalyticsConfig operConf = new HiAnalyticsConfig.Builder().setCollectURL(string).build();
            this.analytics = new HiAnalyticsInstance.Builder(context)
                    .setOperConf(operConf)
                    .create("NetworkKit");
            final HiAnalyticsInstance analytics = this.analytics;
            if (analytics != null) {
                analytics.setAppid("APP_ID_PLACEHOLDER");
            }
        }
    }
    
    /**
     * Double-checked lazy singleton. The volatile field makes a fully constructed instance visible
     * to threads that skip the lock.
     */
    public static AnalyticsReporter getInstance(final Context context) {
        if (instance != null) {
            return instance;
        }

        synchronized (AnalyticsReporter.class) {
            if (instance == null) {
                instance = new AnalyticsReporter(context);
            }
        }

        return instance;
    }
    
    /**
     * Makes one count record per store entry, named "Version", with value key + "_" + value; for
     * example an entry "sdk" -> "1.2" yields "sdk_1.2". A null store gives an empty list.
     */
    public static ArrayList buildCountInfos(final String s) {
        final Map map = (Map) ReportManager.getInstance().store;
        final ArrayList list = new ArrayList();
        if (map != null) {
            final Set<Map.Entry> entrySet = (Set<Map.Entry>) map.entrySet();
            for (final Map.Entry entry : entrySet) {
                list.add(StatInfo.newCount("NetworkKit", s, "Version", (String) entry.getKey() + "_" + entry.getValue()));
            }
        }
        
        return list;
    }
}
