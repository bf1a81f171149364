/*
 * Shows AI search results in a RecyclerView and shows a notice view for error and no-result
 * states. onViewCreated sets up the notice states, the list, the exposure helper and the
 * observers, and can start a new request. The lazily produced MergedAdapter is searched for its
 * AisoAdapter, whose header animations are paused in onPause and resumed in onResume depending on
 * the view model's queryState. onDestroyView releases the releasable adapters, unregisters the
 * observer registered in onViewCreated, and drops references to the view.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.presentation.base.BaseFragment
import com.hihonor.search.feature.mainpage.presentation.view.SearchLinearLayoutManager
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import java.util.Arrays
import unnamed.AisoAdapter
import unnamed.AisoAdapterProducer
import unnamed.AisoEventObserver
import unnamed.AisoExposureCallback
import unnamed.AisoPageEvent
import unnamed.AisoResultObserver
import unnamed.AisoResultViewModel
import unnamed.FragmentResultAisoBinding
import unnamed.MergedAdapter
import unnamed.MergedAdapterConfig
import unnamed.NetworkSettingsUtil
import unnamed.NoticeClickListener
import unnamed.NoticeStateConfig
import unnamed.ObserverProducer
import unnamed.QueryStateObserver
import unnamed.ReleasableAdapter
import unnamed.SearchPageViewModel
import unnamed.StateNotifier
import unnamed.DrawableUtils
import unnamed.ViewModelOwnerProducer

@NBSInstrumented
class AisoResultFragment :
    BaseFragment(R.layout.fragment_result_aiso) {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime
     * and every use goes through a null-safe call.
     */
    private var binding: FragmentResultAisoBinding? = null

    /**
     * Resolved on first access through the producers passed here; repeated accesses return the
     * same instance.
     */
    private val aisoViewModel: AisoResultViewModel by createViewModelLazy(
        AisoResultViewModel::class,
        ViewModelOwnerProducer(this, 1),
        ViewModelOwnerProducer(this, 2),
    )

    /**
     * Built by AisoAdapterProducer on the first read of adapter, which can happen in onPause,
     * onResume, onDestroyView or isAisoContentShowing; its value may be null, so callers use ?.
     */
    private val adapterLazy: Lazy<MergedAdapter?> = lazy(AisoAdapterProducer(this))

    private val adapter: MergedAdapter?
        get() = adapterLazy.value

    private val exposureLiveData: SearchPageViewModel
        by createViewModelLazy(
            SearchPageViewModel::class,
            ViewModelOwnerProducer(this, 3),
            ViewModelOwnerProducer(this, 4),
        )

    /**
     * Lazy so that the same observer instance is passed to register in onViewCreated and to
     * unregister in onDestroyView.
     */
    private val observerLazy = lazy(ObserverProducer(this, 11))

    private var exposureHelper: RecyclerViewExposureHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // This call and the matching end call inside apply wrap the inflation for session tracing.
        NBSFragmentSession.fragmentOnCreateViewBegin(
            AisoResultFragment::class.java.name,
            "com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.AisoResultFragment",
            container
        );
        // Inflates with attachToRoot false and binds the new root inside apply, so binding is set
        // before onViewCreated reads it.
        return LayoutInflater.from(context)
            .inflate(R.layout.fragment_result_aiso, container, false).apply {
                binding = FragmentResultAisoBinding.bind(this)
                NBSFragmentSession.fragmentOnCreateViewEnd(
                    AisoResultFragment::class.java.name,
                    "com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.AisoResultFragment"
                );
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.i("AiSoResultFragment", "onDestroyView")
        // Releases only the top-level adapters that are ReleasableAdapter, plus ReleasableAdapter
        // children one level inside a ConcatAdapter or MergedAdapter; deeper nesting is not
        // visited, and the first matching branch of when wins.
        adapter?.getAdapters()?.forEach { clAdapter ->
            when (clAdapter) {
                is ReleasableAdapter -> clAdapter.release()
                is ConcatAdapter -> clAdapter.adapters.forEach {
                    if (it is ReleasableAdapter) {
                        it.release()
                    }
                }

                is MergedAdapter -> clAdapter.getAdapters().forEach {
                    if (it is ReleasableAdapter) {
                        it.release()
                    }
                }
            }
        }
        StateNotifier.instance.unregister(observerLazy.value)
        // Dropping the helper lets onViewCreated create a new one for the next view, since it
        // creates one only when this field is null.
        exposureHelper = null
        binding = null
    }

    override fun onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(
            AisoResultFragment::class.java.name, this
        );
        super.onPause()
        LogUtils.i("AiSoResultFragment", "onPause")
        // Acts only on the first AisoAdapter among the top-level adapters and only when its
        // headerViews exist. A null queryState counts as DEFAULT_INDEX (0). Example: state 1
        // pauses the three anim views, the lottie view and both animators; state 3 pauses only the
        // stream text; state 5 pauses neither.
        adapter?.getAdapters()?.find { it is AisoAdapter }?.let {
            (it as AisoAdapter).headerViews?.also { aisoHeaderGroup ->
                if ((it.aisoResultVM?.queryState?.value ?: DEFAULT_INDEX) < 3) {
                    aisoHeaderGroup.secondAnimView.pause()
                    aisoHeaderGroup.firstAnimView.pause()
                    aisoHeaderGroup.thirdAnimView.pause()
                    aisoHeaderGroup.lottieView.pauseAnimation()
                    aisoHeaderGroup.firstAnimatorHolder.animator?.pause()
                    aisoHeaderGroup.secondAnimatorHolder.animator?.pause()
                }
                if (it.aisoResultVM?.queryState?.value == 3) {
                    aisoHeaderGroup.streamTextView.pauseAnimate()
                }
                // Runs whatever the query state is, so the pending task cannot fire while the
                // fragment is paused.
                it.handler.removeCallbacks(it.pendingTask)
            }
        }
    }

    override fun onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
            AisoResultFragment::class.java.name,
            "com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.AisoResultFragment"
        );
        LogUtils.i("AiSoResultFragment", "onResume")
        super.onResume()
        // Mirrors onPause. In state 3 it also resets both animator holders and calls
        // resumeStreaming. The pending task removed in onPause is not posted again here.
        adapter?.getAdapters()?.find { it is AisoAdapter }?.let {
            (it as AisoAdapter).headerViews?.also { aisoHeaderGroup ->
                if ((it.aisoResultVM?.queryState?.value ?: DEFAULT_INDEX) < 3) {
                    aisoHeaderGroup.secondAnimView.resume()
                    aisoHeaderGroup.firstAnimView.resume()
                    aisoHeaderGroup.thirdAnimView.resume()
                    aisoHeaderGroup.lottieView.resumeAnimation()
                    aisoHeaderGroup.firstAnimatorHolder.animator?.resume()
                    aisoHeaderGroup.secondAnimatorHolder.animator?.resume()
                }
                if (it.aisoResultVM?.queryState?.value == 3) {
                    aisoHeaderGroup.streamTextView.resumeAnimate()
                    aisoHeaderGroup.firstAnimatorHolder.reset()
                    aisoHeaderGroup.secondAnimatorHolder.reset()
                    it.resumeStreaming()
                }
            }
        }
        NBSFragmentSession.fragmentSessionResumeEnd(
            AisoResultFragment::class.java.name,
            "com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.AisoResultFragment"
        );
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DrawableUtils.setRoundCorner(
            binding?.root,
            com.hihonor.uikit.hwresources.R.dimen.magic_corner_radius_large
        )
        // Registers three notice states by number. Only state 2 gets a link entry, stored under
        // key 0 with the set-network text.
        binding?.noticeView?.also {
            it.addState(
                2,
                NoticeStateConfig().apply {
                    icon = R.drawable.ic_wlan_aiso
                    description = R.string.notice_view_network_disconnected
                    linkList.put(0, R.string.common_set_network)
                }
            )
            it.addState(
                4, NoticeStateConfig().apply {
                    icon = R.drawable.ic_wlan_aiso
                    description = R.string.common_server_disconnected
                }
            )
            it.addState(
                5,
                NoticeStateConfig().apply {
                    icon = R.drawable.ic_aiso_logo
                    description = R.string.aiso_hint_no_result
                }
            )

            // 清除 NoticeView 自带背景并调整文字、按钮样式
            it.binding.root.background = null
            it.binding.descriptionView.setTextColor(it.resources.getColor(R.color.magic_color_quaternary_translucent))
            it.binding.actionButton.setTextColor(it.resources.getColor(R.color.magic_text_primary_inverse))
            it.binding.actionButton.background =
                ContextCompat.getDrawable(it.context, R.drawable.ai_set_network_btn_selector)
            // setMargins also sets left, top and right to 0, replacing any margins the icon view
            // had before.
            val marginBottom = it.resources.getDimensionPixelSize(
                R.dimen.magic_dimens_element_vertical_large_2
            )
            val layoutParams = it.binding.iconView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                0, 0, 0,
                marginBottom
            )

            // Only the pair type 0 and clickId 2 opens the network settings. Other clicks are
            // ignored, and so is this one when the notice view has no context.
            it.setClickListener(object : NoticeClickListener {
                override fun onClick(view: View, type: Int, clickId: Int) {
                    if (type == 0 && clickId == 2) {
                        it.context?.let { it1 -> NetworkSettingsUtil.startNetworkSettings(it1) }
                    }
                }
            })
        }
        binding?.fragmentRecycler?.setDisableRequestChildFocus(true)
        // recyclerView is not declared in this class. It starts with an empty MergedAdapter.
        // Setting itemAnimator to null turns off RecyclerView's default item change animations.
        recyclerView?.apply {
            layoutManager = SearchLinearLayoutManager(activity)
            adapter = MergedAdapter(
                MergedAdapterConfig.DEFAULT,
                Arrays.asList(*emptyArray<RecyclerView.Adapter<*>>())
            )
            itemAnimator = null
            // The helper is created once per view. It is dropped in onDestroyView and created
            // again when the view is rebuilt.
            if (exposureHelper == null) {
                exposureHelper = RecyclerViewExposureHelper(
                    TAG = "AiSoResultFragment",
                    recyclerView = this,
                    onExposure = AisoExposureCallback(),
                ).apply {
                    updateEffectiveAreaPercent(1)
                }
            }
        }
        StateNotifier.instance.register(observerLazy.value, this)
        context?.let {
            // Both observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed. The result observer is added only when a context exists.
            aisoViewModel.aisoResult.observe(viewLifecycleOwner, AisoResultObserver(this, it, 2))
        }
        aisoViewModel.queryState.observe(viewLifecycleOwner, QueryStateObserver(this, 2))
        // 无保存状态且 queryState 不在 [2, 8) 内，或已加载的查询与当前查询不同时，重新请求
        val shouldRefreshAiSo =
            (savedInstanceState == null &&
                    (aisoViewModel.queryState.value ?: 0) !in 2 until 8) ||
                    aisoViewModel.loadedQuery != aisoViewModel.searchState.query
        // Examples: with no saved state, a null queryState counts as 0, which is outside 2 until
        // 8, so a refresh runs. With queryState 5 and loadedQuery equal to the current query,
        // nothing is requested. With saved state present but a different loadedQuery, a refresh
        // still runs.
        if (shouldRefreshAiSo) {
            // Runs only while attached to an activity. Resetting the state and clearing the data
            // before requestAiso means the new request starts from an empty result.
            activity?.also {
                aisoViewModel.resetQueryState()
                aisoViewModel.clearData()
                aisoViewModel.requestAiso()
            }
        }
        // Bound to the view lifecycle like the view model observers, so a rebuilt view adds a new
        // observer without keeping the old one.
        LiveEventBus.get(AisoPageEvent::class.java)
            .observe(viewLifecycleOwner, AisoEventObserver(this, 0))
    }

    override fun scrollToTop() {
        // Stopping first means a fling in progress does not keep scrolling after the jump to
        // position 0.
        recyclerView?.stopScroll()
        recyclerView?.scrollToPosition(0)
    }


    companion object {
        /**
         * Fallback used when queryState has no value; it falls below the threshold of 3, so the
         * pause and resume branches for earlier states apply.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun isAisoContentShowing(aisoResultFragment: AisoResultFragment): Boolean {
            // Returns false when the adapter is null or holds no top-level AisoAdapter; otherwise
            // it returns that adapter's isContentShowing().
            return aisoResultFragment.adapter?.getAdapters()?.find { it is AisoAdapter }
                ?.let { (it as AisoAdapter).isContentShowing() }
                ?: false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracingInFragment(AisoResultFragment::class.java.name)
        super.onCreate(savedInstanceState)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }


    override fun onStart() {
        // Like the other lifecycle overrides, it brackets the super call with session-tracing
        // calls and adds no behaviour of its own.
        NBSFragmentSession.getInstance().fragmentSessionStarted(
            AisoResultFragment::class.java.name,
            "com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.AisoResultFragment",
            this
        );
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(
            AisoResultFragment::class.java.name,
            "com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.AisoResultFragment"
        );
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, AisoResultFragment::class.java.name);
        super.setUserVisibleHint(isVisibleToUser)
    }
}
