/*
 * Routes values from several flows by emitterType. Types 0 and 1 take app install states and
 * refresh a hot-search item's status tag. Types 2, 3 and 4 forward refresh data, online results or
 * ad cards to the downstream collector held in classTag. The other fields change meaning with the
 * type, and each branch casts them as it needs, so a mismatched construction fails with a cast
 * error.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.hihonor.search.R
import com.hihonor.search.appinstaller.AppState
import com.hihonor.search.appinstaller.Install
import com.hihonor.search.feature.mainpage.data.local.model.RefreshLocalDataBean
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.domain.model.AdCardModel
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class SearchStateCollector(
    val emitterType: Int,
    val classTag: Any,
    val moduleId: Any?,
    val target: Any,
) : FlowCollector<Any?> {
    /**
     * Used for install-state collectors: the package name becomes classTag and the holder becomes
     * target.
     */
    constructor(packageName: String, holder: RecyclerView.ViewHolder, moduleId: String, emitterType: Int) : this(emitterType, packageName, moduleId, holder)

    /**
     * Only Install.Success marks the classTag package as installed, but every state refreshes the
     * tag from whether the moduleId package is installed.
     */
    fun handleInstallState(state: AppState) {
        if (state is Install.Success) {
            val statusCache = TrackingController.appStatusCache
            TrackingController.markAppInstalled(
                classTag as String,
            )
        }
        if (this.emitterType == 0) {
            val yd1 = this.target as HotSearchViewHolder
            val z = !PackageUtils.isPackageInstalled(this.moduleId as String)
            val k: IHotSearchInfo? = (yd1).hotSearchInfo
            // Stops when the holder has no hot-search info or the info is not icon style.
            if (k == null || (if (!k.isIconStyle) null else k) == null) {
                return
            }
            val imageView = (yd1).itemView.findViewById<HwImageView>(
                R.id.iv_status_tag
            )
            if (imageView != null) {
                // The tag is visible only when the separate button style is off and the package is
                // not installed; an installed package gives GONE.
                imageView.visibility = if (!MainPageConfigManager.isSeparateButtonStyle() && z) View.VISIBLE else View.GONE
                return
            }
            return
        }
        // Types other than 0, in practice 1, pass true to the HotSearchViewHolder3 holder when the
        // package is not installed.
        val rx  = this.target as HotSearchViewHolder3
        val z2 = !PackageUtils.isPackageInstalled(this.moduleId as String)
        HotSearchViewHolder3.DEFAULT_STYLE
        rx.setStatusTagVisible(z2)
    }

    /**
     * Types outside 0 to 4 are dropped without emitting anything.
     */
    override suspend fun emit(value: Any?) {
        when (this.emitterType) {
            0 -> {handleInstallState(value as AppState)
                return
            }
            1 -> {
                handleInstallState(value as AppState)
                return
            }
            2 -> {
                var value1 = value as RefreshLocalDataBean?
                if (value1 == null) {
                    // A null refresh value falls back to the bean in moduleId, which is also
                    // published to the view model's localDataFlow; non-null values pass straight
                    // through.
                    value1 = this.moduleId as RefreshLocalDataBean
                    ((this@SearchStateCollector.target as ResultViewModel2).localDataFlow
                        as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = value1
                }
                (this@SearchStateCollector.classTag as FlowCollector<Any?>).emit(
                    value1,
                )
                return
            }
            3 -> {
                val downstream = this@SearchStateCollector.classTag as FlowCollector<Any?>
                val exposurePage = value as Pair<*, *>
                val z = exposurePage.first == null
                val fetchData = this@SearchStateCollector.moduleId as FetchOnlineData
                val keyWord = fetchData.keyWord
                val resultViewModel2 = this@SearchStateCollector.target as ResultViewModel2
                // The second logged flag is whether the keyword mismatches the pending query, not
                // the keyword itself.
                LogUtils.i(
                    "ResultVM",
                    "rsp: " + z + ", keyWord: " + (keyWord != resultViewModel2.pendingQuery) + "}"
                )
                val config = AppConfig.INSTANCE
                // Each switch is true only when its config value is exactly "1".
                AiLog.uxImproveSwitch = AppConfig.getSwitchHighEndUxOpt(config) == "1"
                AiLog.appIconSizeSwitch = config.swAppIconSize == "1"
                val pendingQuery = resultViewModel2.pendingQuery
                // A response for a keyword other than the pending query is dropped; for example,
                // fetching "cat" while pendingQuery is "dog" emits FailResult.
                val result = if (fetchData.keyWord != pendingQuery) {
                    FailResult(
                        "keyWord != searchWordData",
                    )
                } else {
                    val onlineModel = exposurePage.first as OnlineSearchModel?
                    OnlineResult(
                        ResultViewModel2.handleOnlineData(
                            resultViewModel2,
                            onlineModel,
                            exposurePage.second as RefreshLocalDataBean?,
                            false,
                            true,
                        ) as List<Int>,
                        onlineModel?.topCardModel,
                    )
                }
                downstream.emit(result)
                return
            }
            4 -> {
                val downstream = this@SearchStateCollector.classTag as FlowCollector<Any?>
                val model = value as AdCardModel?
                val searchWord = this@SearchStateCollector.moduleId as AdCardIntent
                val insightDTO = this@SearchStateCollector.target as ResultViewModel2
                val keyWord = searchWord.keyWord != insightDTO.pendingQuery
                val state = if (keyWord) {
                    FailState("keyWord != searchWordData")
                } else {
                    // A null ad model still counts as success when the keywords match.
                    SuccessState2(model)
                }
                downstream.emit(state)
                return
            }
        }
    }
}
