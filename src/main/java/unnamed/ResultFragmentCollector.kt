/*
 * Routes values from the result page's flows and LiveData into a ResultFragment, with the branch
 * fixed by the caseId given at construction. One class acts as a (Any?) -> Unit observer for
 * several sources, and invoke casts each value to the type its caseId expects, so a wrong pairing
 * throws ClassCastException. The branches read and write the fragment's view models, list binding,
 * exposure helper and child fragments. They touch views and viewLifecycleOwner, which Android
 * allows only on the main thread and while the view exists.
 */
package unnamed

import android.graphics.Rect
import androidx.lifecycle.Lifecycle
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.AisoResultFragment
import com.hihonor.search.feature.mainpage.data.remote.model.TagData
import com.hihonor.search.feature.mainpage.data.remote.model.getTagId
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.TopCardAdapter
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultFragment
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedParentRecyclerView
import com.hihonor.search.feature.mainpage.presentation.base.ResultTipBaseFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.DensityUtils

/**
 * ResultFragment 中各 Flow / LiveData 回调，按 caseId 分派处理。
 */
class ResultFragmentCollector(private val fragment: ResultFragment, private val caseId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val f = fragment
        when (caseId) {
            0 -> {
                // Only a NestedParentRecyclerView takes the height; with any other list type the
                // as? cast gives null and the value is dropped.
                val height = value as Int
                (f.recyclerView as? NestedParentRecyclerView)?.setNetUnavailableViewHeight(height)
            }

            1 -> {
                val event = value as AiSoAppInfo
                (f.deferredValue.value as AiSoProvider2).showAiSoDialog(event, "H02", "result_page", "H26", false)
            }

            2 -> {
                val state = value as ResultState
                // refreshingState is reset before any early return, so it is cleared even when the
                // fragment is hidden or in child mode.
                f.homeVm().refreshingState.value = false
                if (!f.isVisible) {
                    LogUtils.i("ResultFragment", "state isVisible ${f.isVisible}")
                    return
                }
                val childMode = HostHolder.instance.isChildUserMode()
                LogUtils.i("ResultFragment", "collect state=${state.toString()} floorIds-->${state.floorIds} $childMode")
                // Child user mode shows a tip in place of results and skips the adapter update.
                if (childMode) {
                    f.showTipView(R.drawable.ic_search_child_icon, R.string.common_child_mode_error_text)
                    return
                }
                f.updateFloorAdapters(state.floorIds, state.onlineData, state.adCardModel)
                // With floor 23 present but not floor 27, the AI tag selection moves to the first
                // tag's id, or to -1 when tagData, its tags or the list is empty.
                if (!state.floorIds.contains(27) && state.floorIds.contains(23)) {
                    f.resultVm().updateAiTagSelected(
                        (f.resultVm().tagData.value as TagData?)?.tags?.firstOrNull()?.let { getTagId(it) } ?: -1L,
                        "state1")
                }
                // The sticky height is 56dp in pixels only when floor 27's adapter is a
                // TagHomeHolder and a context exists, otherwise 0.
                f.binding()?.recyclerView?.setStickyHeight(if (f.findAdapter(27) is TagHomeHolder) {
                    f.context?.let { DensityUtils.dp2px(56.0f) } ?: 0
                } else {
                    0
                })
                // The no-result tip needs both zero adapters and a loaded state, so an empty list
                // that is still loading hides the tip.
                if (f.adapterManager.adapters.size == 0 && state.isLoaded) {
                    ResultTipBaseFragment.showNoResultTip(f)
                } else {
                    f.hideTipView()
                }
            }

            3 -> {
                val dataEvent = value as DataEvent
                // Events that arrive while the fragment is hidden are logged and dropped, not
                // queued; LoadingEvent does nothing.
                if (!f.isVisible) {
                    LogUtils.i("ResultFragment", "eventFlow isVisible ${f.isVisible}")
                } else {
                    LogUtils.i("ResultFragment", "collect eventFlow event=$dataEvent")
                    when (dataEvent) {
                        is LoadingEvent -> {
                        }

                        is ResultData -> {
                            f.resultVm().applyResult(dataEvent.result)
                        }
                    }
                }
            }

            4 -> {
                val s = value as HeadState
                f.binding()?.recyclerView?.apply {
                    // The head state's left, top and right insets become list padding, the current
                    // bottom is kept, and the list is clipped to a rounded outline built from the
                    // same state.
                    setPadding(s.left, s.top, s.right, paddingBottom)
                    outlineProvider = RoundCornerOutlineProvider(this, s)
                    clipToOutline = true
                }
                // The horizontal padding is stored on the fragment and copied to the tip
                // container's left and right sides.
                f.horizontalPadding = s.horizontalPadding
                f.tipContainer?.apply {
                    setPadding(s.horizontalPadding, paddingTop, s.horizontalPadding, paddingBottom)
                }
            }

            5 -> {
                // && short-circuits, so a false value never reads the lifecycle; each resumed
                // ResultFeedsFragment child then restarts auto-play with a 1000 argument.
                if (value as Boolean && f.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    f.setExposureVisible(true, true)
                    f.childFragmentManager.fragments.forEach {
                        if (it is ResultFeedsFragment && it.isResumed) {
                            LogUtils.i("ResultFeedsFragment", "back to front2 - autoPlay")
                            it.setBackToFront(false)
                            it.startAutoPlayJob(1000L, false, true)
                        }
                    }
                }
            }

            6 -> {
                val i = value as Int
                // The home view model's pageSize becomes the effective area percent, and the
                // emitted Int becomes the effective exposure time.
                val percent = f.homeVm().pageSize
                f.exposureHelper?.updateEffectiveAreaPercent(percent)
                f.exposureHelper?.updateEffectiveExposureTime(i)
            }

            7 -> {
                val resultWrapList = f.adapterManager.adapters
                // Without a TopCardAdapter nothing scrolls; otherwise the list scrolls one past
                // the first TagHomeHolder, so a holder at index 2 scrolls to position 3.
                if (resultWrapList.find { it is TopCardAdapter } == null) {
                    return
                }
                resultWrapList.filterIsInstance<TagHomeHolder>().firstOrNull()?.let {
                    val index = resultWrapList.indexOf(it)
                    f.binding()?.recyclerView?.layoutManager?.scrollToPosition(index + 1)
                    LogUtils.i("ResultFragment", "scrollToPosition ${index + 1}")
                }
            }

            8 -> {
                val isFirst = value as Boolean
                if (!f.isVisible) {
                    LogUtils.i("ResultFragment", "isVisible ${f.isVisible}")
                } else {
                    // Every visible ResultFeedsFragment child has isNetUnavailable cleared before
                    // any retry check.
                    f.childFragmentManager.fragments.forEach {
                        if (it is ResultFeedsFragment && it.isVisible) {
                            LogUtils.i("ResultFeedsFragment", "reconnectNet")
                            it.isNetUnavailable = false
                        }
                    }
                    // A retry within 50 ms of the last one, or with an empty query, is skipped;
                    // otherwise the page refreshes and the time is stamped, so a repeat 30 ms
                    // later does nothing.
                    if (System.currentTimeMillis() - f.lastConnectedTime < 50) {
                        LogUtils.i("ResultFragment", "last is connected, don't need retry")
                    } else if (f.searchVm().currentQuery().isEmpty()) {
                        LogUtils.i("ResultFragment", "mSearchLocalDataVM.query.isEmpty, don't need retry")
                    } else {
                        (f.activity as HomeActivity).refreshPage()
                        f.lastConnectedTime = System.currentTimeMillis()
                        // On the first emission, when the result state has no online data and no
                        // tag is non-web, non-local and non-AISo, online and ad card data are
                        // fetched again for the current query and the branch ends.
                        if (isFirst && (f.resultVm().readonlyResultState.value as ResultState?)?.onlineData == null && (f.resultVm().tagData.value as TagData?)?.tags?.find { !it.isWeb && !it.isLocal && !it.isAISo } == null) {
                            f.resultVm().sendIntent(
                                FetchOnlineData(f.searchVm().currentQuery(), Tracking.tracker.sessionId, true, false, false, null, 56)
                            )
                            f.resultVm().sendAdCardIntent(
                                AdCardIntent(f.searchVm().currentQuery(), Tracking.tracker.sessionId, true, false)
                            )
                            LogUtils.i("ResultFragment", "retry fetch online data")
                            return
                        }
                        if (isFirst) {
                            var existAisoDetail = false
                            f.childFragmentManager.fragments.forEach {
                                if (it is AisoResultFragment && it.isVisible) {
                                    existAisoDetail = true
                                }
                            }
                            f.aisoResultVm().apply {
                                // A resend is requested unless a visible AisoResultFragment exists
                                // and the AI tab is enabled; the deferred search runs only for
                                // error code HS-002.
                                val isNeedResend = !existAisoDetail || !f.resultVm().aiTabEnabled
                                if (errorStateView.value?.code == "HS-002") {
                                    deferSearch("onNetworkAvailable", isNeedResend)
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Every caseId above 8, and any negative one, treats the value as a Rect and hands
                // it to the exposure helper as the covered area.
                val rect = value as Rect
                f.exposureHelper?.updateCoverRect(rect, true)
            }
        }
    }
}
