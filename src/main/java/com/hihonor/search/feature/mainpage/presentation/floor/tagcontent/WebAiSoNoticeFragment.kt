/*
 * Shows the AI search privacy notice as a tab page. The text is a statement with the
 * privacy-policy phrase made clickable, restyled and underlined, and the page has cancel and OK
 * buttons handled by WebAiNoticeClickListener. It stays out of the main search flow, because
 * submitQuery and reset do nothing. When shown it reports an event through trackEvent. The order
 * of steps matters: onCreateView must assign binding before onViewCreated reads it, and the
 * lifecycle callbacks registered on the parent fragment manager in onCreate are removed again in
 * onDestroy.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.TabContentFragment
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.AppLog
import unnamed.ClickableLinkSpan
import unnamed.CornerConfig
import unnamed.LayoutCallback
import unnamed.ResultViewModel
import unnamed.ScreenUtils
import unnamed.ServiceLocator
import unnamed.TabContentAdapter
import unnamed.UnderlineTextSpan
import unnamed.WebAiNoticeClickListener
import unnamed.WebAisoPrivacyNoticeBinding

/**
 *AI搜索隐私声明
 */
@NBSInstrumented
class WebAiSoNoticeFragment(val tabAdapter: TabContentAdapter?) : TabContentFragment(null) {

    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WebAisoPrivacyNoticeBinding
    /**
     * Assigned in onViewCreated from the activity's ViewModelStore, so this fragment shares the
     * same ResultViewModel instance with anything else that reads it from that activity.
     */
    internal lateinit var viewModel: ResultViewModel
    private val customPage = true

    /**
     * No-argument constructor so the fragment manager can recreate the fragment; tabAdapter is
     * then null.
     */
    constructor() : this(null)

    /**
     * Sends one event through ServiceLocator.getSecondary() with fixed ids plus the given event
     * type; click_type is added to the map only when actionFrom is non-null.
     */
    internal fun trackEvent(eventType: String, actionFrom: String? = null) {
        val evTrace = ServiceLocator.getSecondary()
        evTrace.reportEvent(
            "881301162",
            buildMap {
                put("tp_id", "H02")
                put("sub_tp_id", "H47")
                put("web_req_id", ServiceLocator.getSecondary().webReqId)
                put("dialog_type", "12")
                put("event_type", eventType)
                if (actionFrom != null) {
                    put("click_type", actionFrom)
                }
            }
        )
    }

    override fun trackPageShow(fragment: HomeFragmentAnimWrapper) {
        // A page show sends event type "1" with no click_type.
        trackEvent("1")
    }

    override fun isCustomPage(): Boolean = customPage

    override fun getTabType(): Long {
        // Same tab type, 6, that WebAiTabFragment returns.
        return 6L
    }

    override fun submitQuery(query: Query) {
        //不走主搜结果流程
    }

    override fun reset() {
        //不需要重置
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered non-recursively, so only fragments directly in the parent manager are
        // observed; the matching unregister in onDestroy keeps the callbacks from outliving this
        // fragment.
        parentFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        // attachToParent is false because the fragment manager attaches the returned view itself.
        binding = WebAisoPrivacyNoticeBinding.inflate(inflater, container, false)
        val rootView = binding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        LogUtils.i("WebAiSoNoticeFragment", "onResume")
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.i("WebAiSoNoticeFragment", "onViewCreated")
        val corner = resources.getDimension(R.dimen.magic_corner_radius_large)
        // 设置卡片圆角
        CornerConfig.applyCorner(binding.contentLayout, corner, null, 11, null, 10)
        // Requires an attached activity that is a ViewModelStoreOwner; otherwise the cast throws.
        viewModel = ViewModelProvider(activity as ViewModelStoreOwner)[ResultViewModel::class.java]
        // Cancel and OK use the same listener class, with argument 0 for cancel and 1 for OK.
        binding.cancel.setOnClickListener(
            WebAiNoticeClickListener(
                this,
                0
            )
        )
        binding.okButton.setOnClickListener(
            WebAiNoticeClickListener(
                this,
                1
            )
        )
        val titleString = resources.getString(R.string.ai_search_engine_service_statement)
        // The policy name is put into the statement template, then found again by indexOf. For
        // example, with content "See Privacy Policy" and title "Privacy Policy", the three spans
        // cover 4 to 18.
        val content = String.format(titleString, resources.getString(R.string.ai_search_privacy_policy))
        val mSpannableString = SpannableString(content)
        val title = resources.getString(R.string.ai_search_privacy_policy)
        // 隐私政策文字：点击跳转、高亮、下划线
        runCatching {
            // If the title is not found, indexOf gives -1 and setSpan throws; runCatching logs it.
            // Spans already set stay on the string, and the rest of the text is shown unstyled.
            mSpannableString.setSpan(
                ClickableLinkSpan(
                    requireActivity(),
                    LayoutCallback(this, 22)
                ),
                content.indexOf(title),
                content.indexOf(title) + title.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            val rightClickSpan = AppLog.createTypefaceSpan(requireActivity())
            mSpannableString.setSpan(
                rightClickSpan,
                content.indexOf(title),
                content.indexOf(title) + title.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mSpannableString.setSpan(
                UnderlineTextSpan(
                    ScreenUtils.dpToPx(requireActivity(), 3f),
                    ScreenUtils.dpToPx(requireActivity(), 1f).toFloat(),
                    resources.getColor(R.color.white)
                ),
                content.indexOf(title),
                content.indexOf(title) + title.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mSpannableString
        }.onFailure {
            LogUtils.e("WebAiSoNoticeFragment", "err happens")
        }
        binding.aiSearchEnginePrivacyStatement.text = mSpannableString
        // Without a LinkMovementMethod the TextView does not pass taps to clickable spans.
        binding.aiSearchEnginePrivacyStatement.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
