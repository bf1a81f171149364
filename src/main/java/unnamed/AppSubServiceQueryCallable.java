/*
 * Runs a prepared Room query on the database held by outer.host and maps the first result row, if
 * there is one, into a single AppSubServiceData. Each text column is read as null when its SQL
 * value is NULL. The sub-service and keyword columns are turned into lists by
 * AppSubServiceConverters. call() is the Callable entry point and delegates to call_2, which owns
 * the cursor and the statement and releases both in a finally block, so each instance serves a
 * single run.
 */
package unnamed;

import android.database.Cursor;

import com.hihonor.search.feature.mainpage.data.db.entity.AppSubServiceData;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

public final class AppSubServiceQueryCallable implements Callable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final ViewBinderSet outer;
    final RoomSQLiteQuery statement;

    public AppSubServiceQueryCallable(ViewBinderSet outer, RoomSQLiteQuery statement) {
        this.outer = outer;
        this.statement = statement;
    }

    @Override
    public Object call() throws Exception {
        // call_2 brackets itself with the same NBS hooks, so a run that starts in call() goes
        // through preRunMethod and sufRunMethod twice, one pair nested inside the other.
        NBSRunnableInstrumentation.preRunMethod(this);
        AppSubServiceData data = call_2();
        NBSRunnableInstrumentation.sufRunMethod(this);
        return data;
    }

    public AppSubServiceData call_2() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        AppSubServiceData appSubServiceData = null;
        Cursor cursor = this.outer.host.query(this.statement, null);
        try {
            // Each lookup throws if the result lacks that column, and it does so before any row is
            // read; the indices then stay valid for the life of the cursor.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int businessIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "businessId");
            int pkgNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pkg_name");
            int appNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "app_name");
            int appTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "app_type");
            int subServiceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "app_sub_service");
            int serviceStyleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "service_style");
            int keywordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
            // Only the first row is mapped and any further rows are ignored; an empty result
            // leaves appSubServiceData null, and that null is what the caller receives.
            if (cursor.moveToFirst()) {
                Long id = cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn));
                String businessId = cursor.isNull(businessIdColumn) ? null : cursor.getString(businessIdColumn);
                String pkgName = cursor.isNull(pkgNameColumn) ? null : cursor.getString(pkgNameColumn);
                String appName = cursor.isNull(appNameColumn) ? null : cursor.getString(appNameColumn);
                String appType = cursor.isNull(appTypeColumn) ? null : cursor.getString(appTypeColumn);
                String subServiceText = cursor.isNull(subServiceColumn) ? null : cursor.getString(subServiceColumn);
                // This acts only as a null check on outer.listeners, because the parsers below are
                // called statically.
                this.outer.listeners.getClass();
                List subServices = AppSubServiceConverters.parseServiceList(subServiceText);
                String serviceStyle = cursor.isNull(serviceStyleColumn) ? null : cursor.getString(serviceStyleColumn);
                String keywordText = cursor.isNull(keywordColumn) ? null : cursor.getString(keywordColumn);
                this.outer.listeners.getClass();
                appSubServiceData = new AppSubServiceData(id, businessId, pkgName, appName, appType, subServices, serviceStyle, AppSubServiceConverters.parseKeywordList(keywordText));
            }
            return appSubServiceData;
        } finally {
            cursor.close();
            // The finally block runs even when mapping throws, so the cursor is always closed and
            // the statement always released; the statement must not be reused after a run.
            this.statement.release();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
