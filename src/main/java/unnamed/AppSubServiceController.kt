/*
 * Reads one package's stored sub-service data through Room, filters its entries and returns it,
 * and passes config responses to AppSubServiceSaver for storage. getAppSubServices runs the query
 * with a cancellation signal, then drops entries that lack a service name or deeplink. It then
 * drops entries whose required version is above the installed one, reporting each of those through
 * reportFilteredApp. Any exception on this path is logged and turns into a null result. The object
 * is its own coroutine scope on the IO dispatcher with a supervisor job.
 */
package unnamed

import android.os.CancellationSignal
import com.hihonor.search.feature.mainpage.data.db.entity.AppSubService
import com.hihonor.search.feature.mainpage.data.db.entity.AppSubServiceData
import com.hihonor.search.feature.mainpage.data.remote.model.AppSubServiceInfo
import com.hihonor.search.utils.LogUtils
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

object AppSubServiceController : CoroutineScope {

    override val coroutineContext: CoroutineContext =
        SupervisorJob() + CoroutineErrorHandler(15) + Dispatchers.IO

    /**
     * Sends one tracking event per filtered entry, with the filter reason and the error text as
     * separate fields.
     */
    internal fun reportFilteredApp(appName: String, pkgName: String, errorMsg: String, filterReason: String) {
        Tracking.tracker.reportEvent(
            "881301010058",
            mapOf(
                "app_name" to appName,
                "package_name" to pkgName,
                "filter_reason" to filterReason,
                "error_msg" to errorMsg,
            ),
        )
    }

    /**
     * Returns null when the DAO is absent, no row matches or any step throws; otherwise it returns
     * the row with its filtered list and useCardStyle set from the argument.
     */
    suspend fun getAppSubServices(pkgName: String?, useCardStyle: Boolean): AppSubServiceData? {
        return kotlin.runCatching {
            val dao: AppSubServiceDao? = ViewTypeIds.SECOND_VIEW_TYPE.value as AppSubServiceDao?
            var data: AppSubServiceData? = if (dao == null) {
                null
            } else {
                val sql = "SELECT * FROM app_sub_service_data where pkg_name == ?"
                // The query takes one argument; a null package name binds NULL, and in SQL `==`
                // against NULL is never true, so it matches no row.
                val statementAcquire: RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 1)
                if (pkgName == null) {
                    statementAcquire.bindNull(1)
                } else {
                    statementAcquire.bindString(1, pkgName)
                }
                val cancellationSignal: CancellationSignal = CancellationSignal()
                val callable = AppSubServiceQueryCallable(dao as ViewBinderSet, statementAcquire)
                AppLog.executeCancellable(dao.database, cancellationSignal, callable) as AppSubServiceData?
            }
            data?.appSubServiceList?.let {
                val list: MutableList<AppSubService> = ArrayList<AppSubService>()
                for (item in it) {
                    // First pass: entries missing a service name or deeplink are dropped without a
                    // report.
                    if (item.serviceName.isNullOrBlank() || item.deeplink.isNullOrBlank()) continue
                    list.add(item)
                }
                val list2: MutableList<AppSubService> = ArrayList<AppSubService>()
                for (item in list) {
                    // Second pass: an entry stays only when the installed version code is at least
                    // its appVersionCode; installed 300 against required 305 drops it and reports
                    // the version message with reason "11".
                    val appVersion = PackageUtils.getVersionCode(pkgName)
                    val versionFilter = appVersion >= item.appVersionCode
                    if (!versionFilter) {
                        reportFilteredApp(
                            item.appName,
                            item.pkgName,
                            "version ${item.appVersionCode} is greater than ${appVersion}",
                            "11"
                        )
                    }
                    if (versionFilter) {
                        list2.add(item)
                    }
                }
                // copy keeps the row's other fields and replaces only the list.
                data = data?.copy(appSubServiceList = list2)
            }
            // The logged size is of the filtered list.
            LogUtils.i(
                "AppSubServiceController",
                "getAppSubServices: pkgName ${data?.pkgName} ${data?.appSubServiceList?.size}",
            )
            // This overrides whatever the stored row held for useCardStyle.
            data?.useCardStyle = useCardStyle
            data
        }.onFailure {
            LogUtils.e("AppSubServiceController", "getAppSubServices", it)
        }.getOrNull()
    }

    /**
     * Replaces the stored sub services with those of the config response; AppSubServiceSaver
     * filters and writes them.
     */
    suspend fun updateAppSubServices(infoList: List<AppSubServiceInfo>) {
        AppSubServiceSaver(infoList).save()
    }

}
