/*
 * Runs one callback body chosen by its kind. The target and argument are cast to the types that
 * kind expects, and the branch's value is returned: a Boolean for kind 8, mostly Unit elsewhere.
 * Kind 1 handles a cross-device download command and 8 checks an index against a hotel adapter's
 * pages. Kind 11 replays a home animation, 14 resizes the ad row on a configuration change and 19
 * applies a feedback choice. Kinds 21 and 23 update result fragments from load state, and 26 sets
 * image transformations. Any other kind returns Unit with no effect.
 */
package unnamed

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hihonor.obs.crossdevice.data.CmdState
import com.hihonor.obs.crossdevice.data.UploadSuccess
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeFeedBack
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.ResultFeedsFragment
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Kept out of the build by hand (build-excludes.txt). Branches of LayoutCallback.invoke,
// unchanged: no file creates a LayoutCallback with these kinds (the tree creates kinds 3, 5, 10, 12,
// 13, 15, 16, 17, 18, 22, 25 (as RecoStateCallback), 27 and 28 only), and their bodies read classes or members that no file holds:
// 1 (cross-device download runner: onProgressUpdate, DownloadState, credentials serialize,
// startDownload / handleCmdFailure, DownloadInfo's aesKey / md5), 8 (getDataCount, pageSize,
// fillPageIndexes), 11 (HomeAnimator), 14 (hot-search floor binding: columnCount, templateHolder,
// adItems, refreshAdItems), 19 (NegFeedbackManager2), 21 (ResultWebFragment,
// ResultState), 23 (FeedLoadStates, EmptyState), 26 (ImageTransformDefault).
private object LayoutCallbackLibraryCopies {
    /**
     * A target or arg of the wrong type throws ClassCastException at the branch's first casts,
     * before any side effect.
     */
    fun invoke(target: Any?, type: Int, arg: Any?): Any? {
        return when (type) {
            1 -> {
                target as DownloadTaskRunner
                arg as CmdState

                // The progress callback is optional, and when set it hears COMMAND_RECEIVE with
                // the task id before the command's outcome is looked at.
                target.onProgressUpdate?.invoke(
                    target.downloadInfo.taskId,
                    DownloadState.COMMAND_RECEIVE
                )

                Logger.info("DownloadTask", "sessionId:${arg.sessionId}")

                // isCancelled is set for both outcomes, success and failure alike.
                target.isCancelled = true
                if (arg is UploadSuccess) {
                    // The task info is copied with the COS path, serialized credentials, AES key
                    // and MD5 from the command, so null credentials leave the path and secret key
                    // null.
                    val credentials = arg.cmd.qCloudCredentials
                    val item = target.downloadInfo.copy(
                        cosPath = credentials?.cosPath,
                        secretKey = credentials?.serialize(),
                        aesKey = arg.cmd.aesKey,
                        md5 = arg.cmd.md5
                    )

                    Logger.info("DownloadTask", "taskId:${arg.sessionId} scope.isActive: ${target.scope.isActive}")
                    // Download and failure handling both launch in the target's own scope, so a
                    // cancelled scope runs neither.
                    target.scope.launch { startDownload(item, target) }

                    Logger.info("DownloadTask", "taskId:${arg.sessionId} cmd success")
                } else {
                    target.scope.launch { handleCmdFailure(target, arg) }

                }
                Unit
            }

            8 -> {
                target as HotelCardAdapter
                arg as Int
                val itemCount = target.getDataCount(target.items)
                // The page count is itemCount / pageSize rounded up: 10 items of 4 give 2 full
                // pages plus a partial one, so 3 pages are passed on, while 8 items give exactly
                // 2. pageSize must not be zero since it divides.
                val totalPage = itemCount / target.pageSize
                val pageData = arrayListOf<Int>()
                val pageSize = target.pageSize
                if (itemCount % pageSize == 0) {
                    CidResolver.fillPageIndexes(
                        pageData,
                        itemCount,
                        totalPage,
                        pageSize
                    )
                } else {
                    CidResolver.fillPageIndexes(
                        pageData,
                        itemCount,
                        totalPage + 1,
                        pageSize
                    )
                }

                // The answer is whether the argument is among the indexes collected for those
                // pages.
                pageData.contains(arg)
            }

            11 -> {
                target as HomeAnimator
                arg as Boolean
                // The animation runs from the start view to the end view on the target view over
                // the target's duration.
                target.controller().play(
                    target.startView(),
                    target.endView(),
                    target.targetView(),
                    target.duration,
                    false,
                    false
                )
                Unit
            }

            14 -> {
                target as RecommendController
                arg as Configuration

                if (!DeviceUtil2.splitScreenEnabled && !DeviceUtil2.isDesktopMode()
                    && !DeviceUtil2.isFoldingScreenFull() && !DeviceUtil2.isPadPortrait()
                ) {
                    DeviceUtil2.isPadLandscape()
                }

                // Nothing changes until both a column count and a template exist.
                if (target.columnCount != 0 && target.templateHolder.template != null) {
                    // Ad slots by layout are 5 for split screen or desktop, 6 for a full fold or
                    // pad portrait, 8 for pad landscape and 5 otherwise. Split screen and desktop
                    // are checked first, so they give 5 even on a pad in landscape.
                    val adSize = if (DeviceUtil2.splitScreenEnabled || DeviceUtil2.isDesktopMode()) {
                        5
                    } else if (DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadPortrait()) {
                        6
                    } else if (DeviceUtil2.isPadLandscape()) {
                        8
                    } else {
                        5
                    }

                    // Too few cached ads, e.g. 6 when 8 are needed, starts a refresh in the
                    // lifecycle scope; enough ads are handed to the adapter directly.
                    if (target.adItems.size < adSize) {
                        target.lifecycleOwner.lifecycleScope.launch {
                            refreshAdItems(target)
                        }
                    } else {
                        (target.binding?.adList?.adapter as? ResultAdIconAdapter)?.copyAndLoadAds(
                            target.adItems
                        )
                    }

                    (target.binding?.adList?.adapter as? ResultAdIconAdapter)?.visibleCount = adSize
                    // The visible count is set at once, while the follow-up with the new size is
                    // posted to the list's queue rather than run inline; columnCount then records
                    // the size.
                    target.binding?.adList?.post(
                        DeferredActionRunnable(
                            target,
                            adSize,
                            8
                        )
                    )
                    target.columnCount = adSize
                }
                Unit
            }

            19 -> {
                target as NegFeedbackManager2
                arg as NegativeFeedBack
                // The feedback choice is applied before the popup closes, and a null popup is
                // skipped.
                target.onFeedbackSelected(arg)
                target.popupWindow?.dismiss()
            }

            21 -> {
                target as ResultWebFragment
                arg as ResultState
                // When the host is disabled the web tab is cleared. Otherwise it is recomputed
                // once loaded, as true when any floor id equals 22, and left as it is while
                // loading.
                if (!HostHolder.getInstance().isDisabled()) {
                    if (arg.isLoaded) {
                        target.hasWebTab = arg.floorIds.any { (it as Number).toInt() == 22 }
                    }
                } else {
                    target.hasWebTab = false
                }
                Unit
            }

            23 -> {
                target as ResultFeedsFragment
                arg as FeedLoadStates
                // The loading view stays fully visible while refresh or append is empty and the
                // adapter holds no items; otherwise it is hidden.
                if (arg.refresh == EmptyState && target.getFeedsAdapter().itemCount == 0) {
                    target.binding.loadingView.alpha = 1F
                } else if (arg.append == EmptyState && target.getFeedsAdapter().itemCount == 0) {
                    target.binding.loadingView.alpha = 1F
                } else {
                    target.binding.loadingView.alpha = 0F
                    LogUtils.i(
                        "ResultFeedsFragment",
                        "adapter load end ,hasInvokeVideoPlay=${target.isPendingFlag},itemCount=${target.getFeedsAdapter().itemCount}"
                    )
                    // With items present the play error is cleared, and auto play starts only on
                    // the first pass, because isPendingFlag is set before the job starts and stops
                    // later passes.
                    if (target.getFeedsAdapter().itemCount > 0) {
                        AutoPlayController.playError = false
                        if (!target.isPendingFlag) {
                            LogUtils.i("ResultFeedsFragment", "init - autoPlay")
                            target.isPendingFlag = true
                            target.startAutoPlayJob(
                                1000L,
                                true,
                                false
                            )
                        }
                    }
                }
                Unit
            }

            26 -> {
                target as RecommendedServiceCardViewHolder
                arg as EffectParams
                // The default transform comes first and the rounded corner comes after it, sized
                // in pixels by the magic_corner_radius_xsmal dimension.
                arg.transformations = arrayOf(
                    ImageTransformDefault(0),
                    RoundedCornerTransformation(
                        target.rootView().resources.getDimensionPixelSize(
                            R.dimen.magic_corner_radius_xsmal
                        )
                    )
                )
            }

            else -> Unit
        }
    }
}
