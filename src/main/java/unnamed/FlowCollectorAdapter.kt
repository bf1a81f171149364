/*
 * Routes each value emitted by a Kotlin flow to one of many unrelated receivers, chosen by the
 * integer kind fixed at construction. emit is the single entry point: it casts target and value to
 * the types that kind expects, then either handles them inline or hands off to collectDldState,
 * onModelInvalidChanged or handleAppRecoMsg. These helpers switch on the same kind again, so each
 * kind must be paired with a target of the matching type. A mismatched pair fails with a
 * ClassCastException at the first emit, not at construction.
 */
package unnamed

import android.widget.RelativeLayout
import com.hihonor.search.HnSearchApplication
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.AisoAnswerActivity
import com.hihonor.search.feature.aiso.AisoResultFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.app.ResultAppTagFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoIntent
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoMsg
import com.hihonor.search.feature.mainpage.presentation.page.result.AppRecoViewModel
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.filedld.entity.DldState
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.functions.Function2

// Flow collector shared by several screens; [kind] selects which handling runs for [target].
class FlowCollectorAdapter(val target: Any, val kind: Int) : FlowCollector<Any?> {

    /**
     * Fixes kind to 0, so every value emitted into this adapter is forwarded unchanged through the
     * ValueSender cast in emit.
     */
    constructor(channel: ValueChannel) : this(channel, 0)

    /**
     * Kinds 4 to 7 and 13 share onModelInvalidChanged, and kinds 9, 10, 12 and 14 share
     * handleAppRecoMsg. Kind 3 and any kind with no branch of its own, such as 16 or a negative
     * number, go to collectDldState.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as ValueSender).send(value)
            // The value must be Unit here; emissions act only as a trigger and carry no data.
            1 -> (target as FlowTransform).signal(value as Unit)
            2 -> {
                val callback = value as Function2<Any?, Any?, Any?>
                val host = target as FragmentOwnerSupplier
                // The callback is not invoked directly; it is wrapped with the host and launched
                // on the host's context.
                CoroutineLauncher.runWithContext(host.context, OwnerDispatchBlock(callback, host, null))
            }
            3 -> collectDldState(value as DldState)
            4, 5, 6, 7 -> onModelInvalidChanged(value as Boolean)
            8 -> {
                val v = value as QueryHolder
                val holder = target as HotSearchViewHolder3
                if (holder.isAppType) {
                    // For apps the status is numeric: ordered true gives 2 and false gives 1,
                    // while updateOrderState receives the opposite flag, so ordered true passes
                    // false.
                    holder.hotSearchInfo?.getAppInfo()?.orderInfo?.status = if (v.ordered) 2 else 1
                    holder.updateOrderState(!v.ordered)
                    LogUtils.i(holder.logTag(), "hot_appInfo.status: ${holder.hotSearchInfo?.getAppInfo()?.orderInfo?.status}")
                    CoroutineLauncher.runWithContext(StringUtils4.dispatcher, OrderStateUpdateBlock(holder, v, null))
                } else {
                    // Game entries store the order flag as a string instead: ordered true gives
                    // "1" and false gives "0". No follow-up block is launched on this branch.
                    holder.hotSearchInfo?.item?.appInfo?.orderStatus = if (v.ordered) "1" else "0"
                    LogUtils.i(holder.logTag(), "gameOrderStatus: ${holder.hotSearchInfo?.item?.appInfo?.orderStatus}")
                }
            }
            9, 10, 12, 14 -> handleAppRecoMsg(value as AppRecoMsg)
            11 -> {
                val style = value as PreorderStyle
                // Both SharedInstanceHolder and EmptyDefaults reuse the install label, and
                // PreorderStyleEnabled shares the open label; any other PreorderStyle subtype
                // throws NoWhenBranchMatchedException.
                val t = when (style) {
                    is IdleStyle -> R.string.app_install
                    is PreorderStyleDisabled -> R.string.app_reservation
                    is InstallingStyle -> R.string.app_installing
                    is OpenStyle -> R.string.home_page_feed_app_open
                    is SharedInstanceHolder, is EmptyDefaults -> R.string.app_install
                    is EmptyHolder2 -> R.string.app_continue
                    is PreorderStyleEnabled -> R.string.home_page_feed_app_open
                    is DefaultHolder4 -> R.string.app_update
                    is WaitingStyle -> R.string.app_wait
                    else -> throw NoWhenBranchMatchedException()
                }
                // The label is resolved from the button's own context and used only as the
                // accessibility description, not as visible text.
                val binding = (target as TopAppCardIconStyleViewHolder).binding
                binding.downloadButton.contentDescription = binding.root.context.getString(t)
            }
            13 -> onModelInvalidChanged(value as Boolean)
            15 -> {
                val query = value as Query
                val viewModel = target as CacheViewModel
                LogUtils.i(viewModel.tag, "collect newQuery $query")
                // The query is logged before being passed on to the companion handler together
                // with the view model.
                CacheViewModel.onNewQuery(viewModel, query)
            }
            else -> collectDldState(value as DldState)
        }
    }

    /**
     * Kind 3 hands the state to the application; every other kind casts target to
     * FileDownloadManager and sends the same state to each registered collector in turn.
     */
    suspend fun collectDldState(value: DldState) {
        when (kind) {
            3 -> HnSearchApplication.handleDownloadState(target as HnSearchApplication, value)
            else -> (target as FileDownloadManager).stateCollectors.values.forEach { (it as FlowTransform).send(value) }
        }
    }

    /**
     * Kind 13 falls into the else branch, which switches tabs on the presenter only when the flag
     * is true.
     */
    fun onModelInvalidChanged(isInvalid: Boolean) {
        when (kind) {
            4 -> {
                LogUtils.i("AisoAnswerActivity", "observe isModelIsInvalid $isInvalid")
                // A false flag only logs; the tip appears solely when the model is reported
                // invalid.
                if (isInvalid) NetworkChecker.showTip(0, (target as AisoAnswerActivity).getString(R.string.aiso_llm_invalid_tips))
            }
            5 -> {
                LogUtils.i("AiSoResFrag", "observe isModelIsInvalid $isInvalid")
                if (isInvalid) NetworkChecker.showTip(0, (target as AisoResultFragment).getString(R.string.aiso_llm_invalid_tips))
            }
            6 -> {
                val manager = target as PopupDialogController
                // Dismisses only when the flag is true and the dialog is currently showing, so
                // repeated true emissions are harmless.
                if (isInvalid) {
                    if (manager.dialog.isShowing) {
                        LogUtils.i("ContactSelectManager", " dialog dismiss")
                        manager.dialog.dismiss()
                    } else {
                        LogUtils.i("ContactSelectManager", " dialog is not showing ")
                    }
                }
            }
            7 -> {
                LogUtils.i("SearchHistoryAdapter", " collect dialog close")
                val adapter = target as SearchHistoryAdapter
                // Kind 7 ignores the flag's value; any emission refreshes row 0 with the close
                // payload, but only when the list has at least one entry for position 0 to exist.
                if (adapter.historyList.isNotEmpty()) adapter.notifyItemChanged(0, "PAY_LOAD_CLOSE_DIALOG")
            }
            else -> if (isInvalid) (target as OldPagePresenter).handleEvent("switchTab")
        }
    }

    fun handleAppRecoMsg(msg: AppRecoMsg) {
        when (kind) {
            9 -> {
                val fragment = target as ResultAppTagFragment
                // All four checks must pass. For example, if updateQuery already equals
                // msg.pkgName, the click is for the package already shown and no new fetch starts.
                if (msg is AppRecoMsg.ShowAppRecoCard && RecoCardConfig.instance.isEnabled(false) && fragment.updateQuery != msg.pkgName && msg.moduleCode == "appTab") {
                    LogUtils.i("ResultAppTagFragment", "clickPkg ${fragment.updateQuery} msgPkg ${msg.pkgName}")
                    (fragment.resultViewModel.value as AppRecoViewModel).fetchData(AppRecoIntent.FetchData("appTab", msg.pkgName, msg.position, msg.appName, msg.clickType, false, msg.supportAutoDownLoad))
                }
            }
            10 -> {
                val fragment = target as ResultGameTagFragment
                // Same rule as the app tab, but compared against secRecId and limited to messages
                // with module code "gameTab".
                if (msg is AppRecoMsg.ShowAppRecoCard && RecoCardConfig.instance.isEnabled(false) && fragment.secRecId != msg.pkgName && msg.moduleCode == "gameTab") {
                    LogUtils.i("ResultGameTagFragment", "clickPkg ${fragment.secRecId} msgPkg ${msg.pkgName}")
                    (fragment.resultViewModel.value as AppRecoViewModel).fetchData(AppRecoIntent.FetchData("gameTab", msg.pkgName, msg.position, msg.appName, msg.clickType, false, msg.supportAutoDownLoad))
                }
            }
            12 -> {
                val holder = target as TopAppCardViewHolder2
                // Only UnfoldCard messages act here; all other AppRecoMsg types are ignored.
                if (msg is AppRecoMsg.UnfoldCard) {
                    holder.foldState.isFolded = false
                    val helper: FoldableCardHelper = holder.foldHelper.value
                    val binding = holder.binding as TopAppCardBinding
                    val ivCardAppMore: HwImageView = binding.ivCardAppMore
                    val rlExpand: RelativeLayout = binding.rlExpand
                    // Both the holder's fold state and the helper are cleared before the expand
                    // views update, keeping the two flags in agreement.
                    helper.isFolded = false
                    FoldableCardHelper.updateExpandState(ivCardAppMore, false, false, rlExpand)
                }
            }
            else -> {
                val holder = target as TopAppCardFoldViewHolder
                if (msg is AppRecoMsg.UnfoldCard) {
                    // Unlike kind 12, this holder's foldState may be null; the safe call skips it,
                    // but the helper and views are still expanded.
                    holder.foldState?.isFolded = false
                    val helper: FoldableCardHelper = holder.foldHelper.value
                    val binding = holder.binding as TopAppCardFoldBinding
                    val ivCardAppMore: HwImageView = binding.ivCardAppMore
                    val rlExpand: RelativeLayout = binding.rlExpand
                    helper.isFolded = false
                    FoldableCardHelper.updateExpandState(ivCardAppMore, false, false, rlExpand)
                }
            }
        }
    }
}
