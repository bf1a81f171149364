/*
 * Binds the local AI authorization card and decides which prompt it shows. For non-cross search
 * the strings depend on FeatureFlags2; for cross search a chain of switch checks shows the first
 * unmet one and records a reason code. applyTip sets the content text and returns the layout type.
 * Layout type and reason go to the caller's callback and the exposure data, and the shared reason
 * holder goes to the button's ClickAction.
 */
package unnamed

import com.hihonor.search.R
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.servicecore.utils.isRTL

internal class AuthStrategyViewHolder(
    binding: LocalAiAuthBinding,
    private val viewModel: GeneralTabViewModel
) :
    BindingViewHolder2<LocalAiAuthBinding>(binding) {


    /**
     * Reset to false on each bind; set true only in the cross-search login branch, where the
     * button shows the login label.
     */
    @JvmField
    var isNetWorkError = false

    companion object {
        // Read (and discarded) by MultiActionLambda's show-count kinds (22 to 26).
        const val DEFAULT_TYPE = 0
    }

    /**
     * 未授权
     */
    fun bindView(
        data: LocalAiAuthItem, pageTabCode: String?,
        block: (exposureType: Int, exposureReason: String) -> Unit
    ) {
        // Reason code, shared with ClickAction; it stays "0" for non-cross search.
        val reason = ValueHolder2()
        reason.value = "0"
        binding.run {
            ivAiso.scaleX = if (isRTL()) -1f else 1f
            shimmerLayout.startShimmer()
            val authCommonResource = root.resources
            btnAuth.text = authCommonResource.getString(R.string.activate_enhanced_local)
            val layoutType: Int
            isNetWorkError = false
            val isCrossSearch = data.isCrossSearch == true
            if (isCrossSearch.not()) {
                val layoutTip = when {
                    FeatureFlags2.isFeatureD() -> {
                        R.string.aiso_local_title
                    }
                    else -> {
                        R.string.aiso_local_title_ovs
                    }
                }
                tvTitle.text = authCommonResource.getString(layoutTip)
                val layoutContent = when {
                    FeatureFlags2.isFeatureD() -> {
                        R.string.yoyo_auth_strategy_tip
                    }

                    else -> {
                        R.string.local_ai_enable_nlp_summarization_ovs
                    }
                }
                // Non-cross search takes applyTip's step as its layout type.
                layoutType = applyTip(
                    this,
                    SwitchedSupplier(19),
                    MultiActionLambda(22),
                    layoutContent
                )
            } else {
                tvTitle.text = authCommonResource.getString(R.string.cross_strategy_title)
                // Checks run in order and the first failure wins: YoYo AI off (null counts as off)
                // gives reason 2, cross AI off 3, authorized apps off 4; with all switches on, a
                // non-empty userId gives layout 0 and reason -1, and an empty one gives reason 5
                // with a login prompt.
                val pair = if (YoYoAiSwitchManager.queryYoYoAiSwitchStatus() != true) {
                    applyTip(
                        this,
                        SwitchedSupplier(20),
                        MultiActionLambda(23),
                        R.string.yoyo_auth_strategy_tip
                    ) to 2
                } else if (!CrossAiSwitchManager.queryCrossAiSwitchStatus(data.userId)) {
                    applyTip(
                        this,
                        SwitchedSupplier(21),
                        MultiActionLambda(24),
                        R.string.yoyo_auth_strategy_cross_tip
                    ) to 3
                } else if (!ExternalSwitchManager.queryAuthorizedApplicationSwitch()) {
                    applyTip(
                        this,
                        SwitchedSupplier(22),
                        MultiActionLambda(25),
                        R.string.authorize_app_and_cross_ai_search_service_title
                    ) to 4
                } else if (!data.userId.isNullOrEmpty()) {
                    // This branch skips applyTip, so tvContent keeps its previous text.
                    LiveEventBus
                        .get(
                            "agreement_dialog_to_login",
                            Int::class.java
                        ).post(1)
                    0 to -1
                } else {
                    isNetWorkError = true
                    btnAuth.text =
                        root.resources.getString(R.string.to_login)
                    applyTip(
                        this,
                        SwitchedSupplier(23),
                        MultiActionLambda(26),
                        R.string.yoyo_auth_strategy_login_tip
                    ) to 5
                }
                layoutType = pair.first
                reason.value = pair.second.toString()
            }
            // Example: cross search with cross AI off passes applyTip's step and "3".
            block(layoutType, reason.value as String)

            val localType = reason.value as String
            val query = data.query
            if (isCrossSearch) {
                // Only the cross-search exposure records the reason as ai_local_type.
                shimmerLayout.findExposureView().exposureData()
                    ?.bindExposureData("881301010082", data, ExposureStatusHelper)
                    ?.let { map ->
                        map.put("tp_id", "H02")
                        map.put("sub_tp_id", "H29")
                        map.put("event_type", "1")
                        map.put("ai_module", "22")
                        map.put("web_req_id", query.bReqTrack.bRequestId)
                        map.put("ai_local_type", localType)
                    }
            } else {
                shimmerLayout.findExposureView().exposureData()
                    ?.bindExposureData("881301010068", data, ExposureStatusHelper)
                    ?.let { map ->
                        map.put("tp_id", "H02")
                        // With no tab code given, sub_tp_id falls back to H29.
                        map.put("sub_tp_id", if (pageTabCode.isNullOrEmpty()) "H29" else pageTabCode)
                        map.put("event_type", "1")
                        map.put("ai_module", "22")
                        map.put("web_req_id", query.bReqTrack.bRequestId)
                    }
            }

            // ClickAction gets the same reason holder, so it sees the value set above.
            btnAuth.setOnClickListener(
                ClickAction(this@AuthStrategyViewHolder, data, reason, pageTabCode, this)
            )
        }
    }

    /**
     * op() is cast to Int and clamped to at least 0. If the step is at most 10 and the view
     * model's loading LiveData holds false, it posts true, adds one and passes the new step to q.
     * Example: op gives -2 and loading holds false, so step 0 becomes 1, q(1) runs and 1 is
     * returned; with loading null or true, 0 is returned.
     */
    fun applyTip(binding: LocalAiAuthBinding, op: SwitchedSupplier, q: MultiActionLambda, tip: Int): Int {
        var step = op() as Int
        if (step < 0) {
            step = 0
        }
        val loading = viewModel.loading
        if (step <= 10) {
            // A null LiveData value counts as loaded, so nothing is posted.
            val isLoaded = loading?.value ?: true
            if (loading != null && !isLoaded) {
                loading.postValue(true)
                step++
                q(step)
            }
        }
        // The content text is set whether or not the loading step ran.
        binding.tvContent.text = binding.root.resources.getString(tip)
        return step
    }
}
