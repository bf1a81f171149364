/*
 * Dispatches one of many unrelated actions from a single callable object, picked by the integer
 * kind and fed the two captured values first and second. invoke() casts first and second to the
 * types its branch expects and then stores data, launches coroutines, posts UI work, reports
 * tracking events or computes a value. When a String is passed as the second constructor argument,
 * Kotlin picks the more specific secondary constructor, which stores that String in second and the
 * other value in first. Kinds 1, 4, 8 and 9 return a value, and every other branch ends by
 * returning Unit.
 */
package unnamed

import com.hihonor.search.feature.resultpage.presentation.provider.general.AiSoProvider
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.hihonor.awareness.client.serviceInterface.AwarenessFence
import com.hihonor.search.R
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity
import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.hihonor.search.feature.mainpage.data.local.model.SuggestData
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeed
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeedReq
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg
import com.hihonor.search.feature.mainpage.presentation.base.BaseFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.BaseTagFragment
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultLocalFragment
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.feature.mainpage.presentation.page.result.ResultFragment
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity
import com.hihonor.search.feature.mainpage.presentation.view.HomeAndMatchRecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.ResultRecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildRecyclerView
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureBindMapUpdate
import com.hihonor.search.widget.exposure.findExposureView
import java.lang.ref.SoftReference
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

// Runs the action selected by kind with the two captured values.
class FeedPredicate(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    // The string value comes before the other captured value here.
    constructor(kind: Int, second: String?, first: Any?) : this(kind, first, second)

    /**
     * Each branch casts with as, so a first or second of the wrong type for its kind throws
     * ClassCastException before any side effect of that branch runs.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val bitmap = first as Bitmap
                val id = second as String
                // The SHA-256 hash of the bitmap is stored in the "wallpaper_sp" preferences under
                // the id key, so each id keeps only its latest hash.
                val hash = BitmapUtils.getBitmapSha256(bitmap)
                SpUtils.putString(AppContextHolder2.getAppContext(), "wallpaper_sp", id, hash)
                LogUtils.i("WallPaperCreator", "GetBitmap $id $hash")
            }

            1 -> {
                val context = second as Context
                // Returns whatever initKVDatabase gives for the context, so the caller receives
                // the database result instead of Unit.
                return LongKeyKvStore2.initKVDatabase(context)
            }

            2 -> {
                val dl = first as AiSoDldManagerPresenter
                val taskIds = second as List<*>
                // The fetch coroutine gets the presenter and the raw task id list, and the last
                // argument is null.
                CoroutineDispatchUtils.launchInScope(dl, AiSoFetchCoroutine(dl, taskIds, null))
            }

            3 -> {
                val aiSoHistoryActivity = first as AiSoHistoryActivity
                val deleteIds = second as List<*>
                // The launch uses the activity's lifecycleScope, so the delete work is cancelled
                // when that activity is destroyed.
                aiSoHistoryActivity.lifecycleScope.launch {
                    // filterIsInstance keeps only Long elements, so a list such as [3L, "x", 5L]
                    // becomes [3, 5] before deletion.
                    AiSoHistoryDeleteCoroutine(aiSoHistoryActivity, deleteIds.filterIsInstance<Long>().toMutableList()).run()
                }
            }

            4 -> {
                val context = first as Context
                val refColor = second as Lazy<Number>
                // compositeColors draws the resource colour over the lazily read reference colour
                // and returns the blended ARGB Int, and reading refColor.value here forces the
                // Lazy on first use.
                return ColorUtils.compositeColors(
                    context.resources.getColor(R.color.magic_clickeffic_listcard_color),
                    refColor.value.toInt()
                )
            }

            5 -> {
                LogUtils.i("fileItem", "show")

                // The track bean may be null and is passed through to the dialog event unchanged.
                val aiTrackBean = second as AiTrackBean?
                AppLog.logDialogEvent("1", null, null, aiTrackBean)

            }

            6 -> {
                val extras = first as Bundle
                val packageName = second as String?
                val build = AwarenessFence().apply {
                    key = "searchUiAgentFence"
                    type = "UiAgentFence"
                    parameters = extras
                    startTime = null
                    endTime = null
                }

                // The receiver wraps the possibly null package name and travels to the service as
                // a binder in the request extras.
                val envelopeReceiver = EnvelopeReceiver(packageName);
                val requestBuilder = AwarenessRequestBuilder(20)
                // The request type, fence, receiver and fence id must all be set on the builder
                // before buildAwarenessRequest is called.
                requestBuilder.requestType = "register_fence_by_listener"
                (requestBuilder.extras as Bundle).putParcelable("context_awareness_fence", build)
                (requestBuilder.extras as Bundle).putBinder("on_envelope_receiver", envelopeReceiver)
                (requestBuilder.extras as Bundle).putString("fence_id", "searchUiAgentFence")
                // The event listener is bound to the built request before it is dispatched, so
                // events from the registered fence have a handler.
                val build1 =
                    requestBuilder.buildAwarenessRequest(AppContextHolder2.application).apply {
                        bindEventListener(UiAgentEventListener())
                    }
                AwarenessClient.getInstance(AppContextHolder2.application)
                    .dispatchRequest(build1)
            }
            7-> {

                val key = second as String?
                val value = first as String?

                AppSuggestProvider.instance.putNameCache(key, value)
                val pName = key
                val displayName = value
                AppSuggestProvider.instance.saveToDisk(pName, displayName)
            }
            8 -> {
                val req = first as ResultFeedReq
                val cloudComp = second as ResultPageCfg
                // Returns a new FeedLoader for the request and config, nothing else is done.
                return FeedLoader(req, cloudComp)
            }

            9 -> {
                val from = first as Int?
                val feed = second as ResultFeed

                // Returns whether the feed has the card type matching the source, for example from
                // = 4 checks adsCard, and a null or unlisted from such as 0 gives false.
                return when {
                    (from == 1 || from == 2 || from == 3) -> {
                        feed.contentCard != null
                    }

                    (from == 4 || from == 5) -> {
                        feed.adsCard != null
                    }

                    from == 6 -> {
                        feed.picCard != null
                    }

                    from == 7 -> {
                        feed.specialSubjectCard != null
                    }

                    else -> false
                }
            }

            10 -> {
                val cardFragment = first as BaseFragment
                val recycler = second as HomeAndMatchRecyclerView
                // with puts the fragment in scope so logAdapterItems is called on the recycler in
                // that fragment's context; kinds 11, 18 and 19 do the same for other fragment and
                // recycler types.
                with(cardFragment) { recycler.logAdapterItems() }
            }

            11 -> {
                val baseFragment = first as BaseFragment
                val recycler = second as ResultRecyclerView
                with(baseFragment) { recycler.logAdapterItems() }
            }

            12 -> {
                val adAdapter = first as AppCardAdapter
                val value = second as SuggestData
                // Negative feedback is always reported first, and the dislike is cancelled and
                // cleared only when the suggestion's type is 1.
                AppCardAdapter.reportNegativeFeedback(null, "18", value, false)
                if (value.type == 1.toLong()) {
                    adAdapter.adDislike?.onCancel()
                    adAdapter.adDislike = null
                }
            }
            13 -> {
                val exposureHost = first as ExposureHost
                // The floor's footer holder (FeedClickListener's expand click); only its position is read.
                val viewHolder = second as androidx.recyclerview.widget.RecyclerView.ViewHolder
                // Exposure is rechecked because expanding or collapsing the floor changes its
                // height.
                exposureHost.exposureChecker.checkExposureWithChangeHeight()
                // Reads the shared expand state once, so state 1 gives expanded = false,
                // floor_status "0" and a stored preference of 0.
                val expanded = AppSuggestProvider.instance.expandState != 1
                exposureHost.itemView.findExposureView().exposureBindMapUpdate()?.apply {
                    put("floor_status", if (expanded) "1" else "0")
                }
                exposureHost.suggestViewModel.run {
                    SharePrefUtil.putValue(if (expanded) 1 else 0, "KEY_APP_SUG_IS_EXPAND")
                }

                // absoluteAdapterPosition is -1 (NO_POSITION) while the holder is unbound or
                // mid-update, so the layout position is used instead.
                var pos = viewHolder.absoluteAdapterPosition;
                if (pos == -1) {
                    pos = viewHolder.layoutPosition;
                }
                // click_type reads expandState again, so with state 1 it reports "1" and otherwise
                // "2".
                Tracking.getTracker().report(
                    "881301107",
                    linkedMapOf(
                        "tp_id" to "H00",
                        "floor_id" to "0",
                        "floor_pos" to pos.toString(),
                        "click_type" to if (AppSuggestProvider.instance.expandState != 1) "2" else "1"
                    )
                )
            }

            14 -> {
                val holder = first as BannerWidgetViewHolder
                val data = second as BannerInfo
                LogUtils.e("ABannerConVH_Widget", "widget clicked")
                val pageConfig = holder.pageConfig
                // The click is reported with the holder's column index and page config.
                BannerTracker.trackBannerClick(7, data, holder.columnIndex, "0", pageConfig)
            }

            15 -> {
                val holder = first as HotAppIconNormalViewHolder
                val item = second as IHotSearchInfo?
                LogUtils.i("HotAppIconNormalVH", "startDownloadAndJumpDetail ${item?.appInfo?.pName ?: ""}")
                // The click handling and the install check run in two separate coroutines with no
                // order between them.
                CoroutineScope(IoDispatcher.INSTANCE).launch { holder.handleClick() }
                AppCoroutineScope.launch { HotSearchAppInfoInstallCheck(item, holder).invoke() }
            }
            16 -> {
                val iHotSearch = first as IHotSearch
                val appsAreaViewHolder = second as AppsAreaViewHolder

                val appList = (iHotSearch as HotSearchAppClient).appList
                // indexOfFirst gives -1 when no item is a second-recommendation item with a
                // showSwitch, and that -1 is passed on as is.
                val secRecIndex = appList.indexOfFirst { it.isSecRecItem == true && it.showSwitch != null }

                val mAppRecyclerView = appsAreaViewHolder.binding?.recyclerView
                // post runs the task on the UI thread after pending layout, and nothing happens if
                // the binding or its recycler view is null.
                mAppRecyclerView?.post(DispatchTask4(secRecIndex, appsAreaViewHolder, iHotSearch, 8))
            }
            17 -> {
                val iHotSearch = first as IHotSearch
                val hotWordsHolderViewHolder = second as HotWordsHolder
                val appList = (iHotSearch as HotSearchWordsClient).hotSearchItems
                val secRecIndex = appList.indexOfFirst { it.isSecRecItem == true && it.showSwitch != null }
                val mAppRecyclerView = hotWordsHolderViewHolder.binding?.recyclerView
                // Same as kind 16, but for hot search words, with 9 in place of 8 as the last
                // argument.
                mAppRecyclerView?.post(DispatchTask4(secRecIndex, hotWordsHolderViewHolder, iHotSearch, 9))
            }

            18 -> {
                val baseFragment = first as BaseTagFragment
                val recycler = second as NestedChildRecyclerView
                with(baseFragment) { recycler.logAdapterItems() }
            }

            19 -> {
                val baseFragment = first as ResultLocalFragment
                val recycler = second as NestedChildRecyclerView
                with(baseFragment) { recycler.logAdapterItems() }
            }

            20 -> {
                val resultLocalFragment = first as ResultLocalFragment
                val authConfig = second as AuthConfig?
                AiSoProvider.triggerLocalAi(
                    resultLocalFragment.getGeneralViewModel(),
                    resultLocalFragment.getQuery(),
                    resultLocalFragment.getQuery().reqNo,
                    authConfig,
                    resultLocalFragment.requireContext()
                )
                // The result intent is dispatched only when both flag checks pass, while
                // startAiCheck below runs in every case.
                if (FeatureFlags2.isFeatureC()
                    && !AreaControl.isDr1()
                ) {
                    resultLocalFragment.intentDispatcher.value.dispatchResultIntent(
                        resultLocalFragment.getGeneralViewModel(),
                        resultLocalFragment.getQuery(),
                        resultLocalFragment.getQuery().reqNo,
                        authConfig,
                        true
                    )
                }
                resultLocalFragment.aiSoProvider.value.startAiCheck()
            }
            21 -> {
                val rv = first as HomeAndMatchRecyclerView
                val homeFragment = second as HomeFragment
                // canScrollVertically(1) is false only when the list cannot scroll further down,
                // so the retry check runs only at the bottom.
                if (!rv.canScrollVertically(1)) {
                    val adapter = homeFragment.adapterList()
                    // 获取 adapter 中的 adapter
                    val innerAdapter = adapter?.getAdapterList()?.lastOrNull { it is ConcatAdapter }
                    // Only the last ConcatAdapter and, inside it, its last child adapter are
                    // checked for a failed floor load.
                    if (adapter != null && innerAdapter != null && (innerAdapter as ConcatAdapter).adapters != null) {
                        val cells = (innerAdapter as ConcatAdapter).adapters
                        val adapter1 = cells.lastOrNull()
                        if (adapter1 is FloorDecorAdapter && adapter1 != null) {
                            val lastFloorAdapter = adapter1
                            // 检查当前状态是否为错误状态
                            if (lastFloorAdapter.getLoadState() === FloorLoadState.ERROR) {
                                // The loading retry view is shown at once, and the actual retry
                                // runs 300 ms later on the main thread through the view's handler.
                                lastFloorAdapter.showLoadingRetry(RetryLoading())
                                rv.postDelayed({
                                    lastFloorAdapter.retry()
                                }, 300)
                            }
                        }
                    }
                }
            }
            22 -> {
                val binding = first as HomeFragmentBinding
                val homeFragment = second as HomeFragment
                val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                val orchestrator = homeFragment.floorManager
                // Only floor "1003" is touched, and only when its presenter is a HomeFeedsAdapter,
                // which gets a scroll callback with zero deltas.
                orchestrator?.findFloor("1003")?.presenter?.apply {
                    if (this is HomeFeedsAdapter) {
                        onRecyclerViewScrolled(0, 0)
                    }
                }
            }
            23 -> {
                val floor = first as HotSearchFloor?
                val homeFragment = second as HomeFragment
                // A null floor does nothing, and otherwise its presenter is added to the adapter
                // before initPresenter and createTriggerSource are called.
                floor?.let {
                    homeFragment.adapterList()?.addAdapter(floor.presenter)
                    floor.initPresenter()
                    floor.createTriggerSource()
                }
            }
            24 -> {
                val homeFragment = first as HomeFragment
                val isGoogleAdChange = second as BooleanHolder
                val adFloor = homeFragment.floorManager
                    ?.findFloor("1007") as? ActiveAdFloor
                // as? turns a missing floor or one of another type into null, and in that case the
                // holder is left unchanged.
                adFloor?.let {
                    // The shared holder lets the caller see that the ad floor was added after this
                    // call.
                    isGoogleAdChange.value = true
                    homeFragment.adapterList()?.addAdapter(adFloor.presenter)
                    adFloor.initPresenter()
                    adFloor.createTriggerSource()
                }
            }
            // postValue lets the list be published from any thread, and observers receive it on
            // the main thread.
            25 -> {
                val lockViewModel = first as LockViewModel?
                val data = second as MutableList<MatchData?>?
                lockViewModel!!.adList.postValue(data)
            }

            26 -> {
                val resultFragment = first as ResultFragment
                val bundle = second as Bundle
                ServiceLocator2.getSettingNavigator().jumpTo(
                    "SettingTripartiteAgreementActivity",
                    false,
                    resultFragment.context,
                    null,
                    bundle
                )
                // The flag is set right after the navigation is started.
                resultFragment.shouldCheckDialog = true

            }

            27 -> {
                val viewmodel = first as ResultViewModel2
                val intent = second as FetchRequest
                // The request is handed to the view model as an intent, and no result is returned.
                viewmodel.sendIntent(intent)
            }

            28 -> {
                val path = second as String
                val weakActivity = first as WebDetailActivity
                val downloadJson = JSONObject().apply {
                    put("path", path)
                    put("fileType", "img")
                }
                // A blank stored value becomes "[]", so JSONArray parses an empty array instead of
                // throwing JSONException.
                val newLocalImg = PrefsHolder.INSTANCE.recentDownloadFileInfo.ifBlank { "[]" }
                // The new image entry is appended to the existing list, and the whole array is
                // written back as one string.
                val jsonArr = JSONArray(newLocalImg)
                jsonArr.put(downloadJson)
                PrefsHolder.INSTANCE.putValue("key_recent_download_file_info", jsonArr.toString())
                // The save coroutine runs in the activity's lifecycleScope, so it is cancelled if
                // the activity is destroyed.
                weakActivity.lifecycleScope.launch(block = ImageSaveCoroutine(weakActivity, null))
            }

            else -> {
                // Any kind outside 0 to 28, such as 29 or -1, lands here and treats first as a
                // soft reference to a response listener.
                val reference = first as SoftReference<Function1<ResponseTemplate<*>?, Unit>>
                val template = second as ResponseTemplate<*>?
                val listener = reference.get()
                // If the listener has been garbage collected, get() returned null and the template
                // is dropped without a call.
                listener?.invoke(template)
            }
        }
        // Branches that do not return early end here, so their callers receive Unit.
        return Unit
    }
}
