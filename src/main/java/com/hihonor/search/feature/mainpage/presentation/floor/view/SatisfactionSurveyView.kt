/*
 * Shows a satisfaction survey row with a title and like and dislike buttons whose icons switch
 * between a tinted static drawable and a Lottie animation. initData must run first: it picks text
 * from the survey config by tab type, gets or creates the tracking data and binds exposure
 * reporting. The click handlers read selection state from each animation view's tag, where 1 means
 * selected and 2 means reset. They call the two status setters to swap icons and set likeBtn's
 * enabled flag, and report clicks through trackData when it is set. Selecting dislike also opens a
 * SatisfactionSurveyDialog that gets the tab type, floor string and query as arguments.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.SatisfactionTrackData
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.presentation.dialog.SatisfactionSurveyDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout
import unnamed.AnalyticsHolder
import unnamed.DialogManager
import unnamed.ScreenUtils
import unnamed.AppConfig
import unnamed.AppSearchHelper
import unnamed.ExposureStatusHelper
import unnamed.SatisfactionSurveyHelper
import unnamed.SatisfactionTrackUtils
import unnamed.setAnimationColor
import unnamed.setIconTint

class SatisfactionSurveyView : ExposureLinearLayout {
    /**
     * Stays -1 until initData runs, and is passed on in the survey dialog's arguments.
     */
    var tabType = -1
    /**
     * Set by initData; while it is null, clicks still swap icons but report nothing, and the
     * dialog gets an empty floor string and a null query.
     */
    var trackData: SatisfactionTrackData? = null

    private val titleView: TextView?
    @JvmField val likeAnimView: LottieAnimationView?
    private val likeTextView: TextView?
    @JvmField val likeBtn: LinearLayout?
    @JvmField val dislikeAnimView: LottieAnimationView?
    private val dislikeTextView: TextView?
    private val dislikeBtn: LinearLayout?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Must stay above the init block, because Kotlin runs property initializers and init blocks in
     * source order and init applies this padding to both icons.
     */
    private val padding = ScreenUtils.dpToPx(context, 3f).toInt()

    init {
        LogUtils.i(TAG, "initView")
        // Passing this view as the parent attaches the layout to it and returns this view, so the
        // padding below applies to the survey view itself.
        val rootView = View.inflate(context, R.layout.item_satisfaction_survey, this)
        val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.ui_10_dip)
        rootView.setPadding(0, verticalPadding, 0, verticalPadding)
        titleView = rootView.findViewById(R.id.satisfaction_survey_title)
        likeAnimView = rootView.findViewById(R.id.btn_like_anim)
        likeAnimView?.setImageResource(R.drawable.ic_aiso_thumsup_bold)
        likeAnimView?.setIconTint(R.color.magic_primary_inverse)
        likeAnimView?.setPadding(padding, padding, padding, padding)
        likeTextView = rootView.findViewById(R.id.like_tv)
        likeBtn = rootView.findViewById(R.id.like_btn)
        dislikeAnimView = rootView.findViewById(R.id.btn_dislike_anim)
        dislikeAnimView?.setImageResource(R.drawable.ic_aiso_thumsdown_bold)
        dislikeAnimView?.setIconTint(R.color.magic_primary_inverse)
        dislikeAnimView?.setPadding(padding, padding, padding, padding)
        dislikeTextView = rootView.findViewById(R.id.dislike_tv)
        dislikeBtn = rootView.findViewById(R.id.dislike_btn)

        likeBtn?.setOnClickListener {
            LogUtils.i(TAG, "likeAnimView onClick")
            AppSearchHelper.closeKeyboard(context, "satisfaction view like btn click")
            // A selected dislike is cleared first, and resetting it also enables likeBtn again.
            if (dislikeAnimView?.tag == 1) {
                setDislikeBtnStatus(true)
            }
            // Tag 1 marks a selected like, so this branch deselects it; otherwise the like is
            // selected, which plays its animation and disables likeBtn.
            if (likeAnimView?.tag == 1) {
                setLikeBtnStatus(false)
                trackData?.let {
                    SatisfactionTrackUtils.trackSatisfactionClick(
                        it, "56"
                    )
                }
            } else {
                setLikeBtnStatus(true)
                trackData?.let {
                    SatisfactionTrackUtils.trackSatisfactionClick(
                        it, "55"
                    )
                }
            }
        }
        // When a like animation ends, every listener on that animator is removed, this one
        // included, so it runs at most once.
        likeAnimView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.removeAllListeners()
            }
        })

        dislikeBtn?.setOnClickListener {
            LogUtils.i(TAG, "dislikeAnimView onClick")
            AppSearchHelper.closeKeyboard(context, "satisfaction view dislike btn click")
            // A selected like is dropped before dislike is handled; setLikeBtnStatus(false) leaves
            // likeBtn's enabled flag unchanged.
            if (likeAnimView?.tag == 1) {
                setLikeBtnStatus(false)
                trackData?.let {
                    SatisfactionTrackUtils.trackSatisfactionClick(
                        it, "56"
                    )
                }
            }
            // Tapping a selected dislike resets it; otherwise dislike is selected and reported,
            // and the dialog is opened.
            if (dislikeAnimView?.tag == 1) {
                setDislikeBtnStatus(true)
            } else {
                setDislikeBtnStatus(false)
                trackData?.let {
                    SatisfactionTrackUtils.trackSatisfactionClick(
                        it, "57"
                    )
                }

                val activity = context
                // No second dialog is shown while one with this tag is showing, and the view's
                // context must be a FragmentActivity to reach a FragmentManager.
                if (DialogManager.isDialogShowing("SatisfactionSurveyDialog")) {
                    LogUtils.i(TAG, "isDialogShowing")
                } else if (activity is FragmentActivity) {
                    val dialog = SatisfactionSurveyDialog()
                    if (!dialog.isStateSaved) {
                        val bundle = Bundle()
                        bundle.putInt("tabType", tabType)
                        bundle.putString("floorStr", trackData?.floorStr ?: "")
                        bundle.putParcelable("Query", trackData?.query)
                        dialog.arguments = bundle
                        // Feedback info on trackData is reset before the dialog shows, and any
                        // exception from the reset or from show is logged instead of escaping the
                        // click handler.
                        kotlin.runCatching {
                            trackData?.resetFeedbackInfo()
                            dialog.show(
                                activity.supportFragmentManager, "SatisfactionSurveyDialog"
                            )
                        }.onFailure { throwable: Throwable ->
                            LogUtils.e(TAG, "SatisfactionSurveyDialog: err", throwable)
                        }
                    }
                } else {
                    LogUtils.i(TAG, "topActivity no FragmentActivity")
                }
            }

            // Added on every dislike tap, but each listener removes all listeners on the animator
            // when the animation ends.
            dislikeAnimView?.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeAllListeners()
                }
            })
        }

        // Set after inflation, so the inflated children are stacked vertically and centred.
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * Selecting sets tag 1, plays the like_light Lottie animation and disables likeBtn.
     * Deselecting sets tag 2, stops the animation and restores the tinted thumbs-up drawable and
     * its padding, but does not change likeBtn.
     */
    private fun setLikeBtnStatus(isSelect: Boolean) {
        LogUtils.i(TAG, "setLikeBtnStatus isSelect:$isSelect")
        if (isSelect) {
            likeAnimView?.tag = 1
            likeAnimView?.setAnimationColor(R.color.magic_primary_inverse)
            likeAnimView?.setAnimation(R.raw.like_light)
            likeAnimView?.playAnimation()
            likeBtn?.isEnabled = false
        } else {
            likeAnimView?.tag = 2
            likeAnimView?.cancelAnimation()
            likeAnimView?.clearAnimation()
            likeAnimView?.scaleX = 1f
            likeAnimView?.setPadding(padding, padding, padding, padding)
            likeAnimView?.setImageResource(R.drawable.ic_aiso_thumsup_bold)
            likeAnimView?.setIconTint(R.color.magic_primary_inverse)
        }
    }

    /**
     * Restores the unselected dislike icon when [isReset] is true, otherwise plays the dislike animation.
     */
    private fun setDislikeBtnStatus(isReset: Boolean) {
        if (isReset) {
            dislikeAnimView?.cancelAnimation()
            dislikeAnimView?.clearAnimation()
            dislikeAnimView?.scaleX = 1f
            dislikeAnimView?.setPadding(padding, padding, padding, padding)
            dislikeAnimView?.tag = 2
            // Resetting dislike is the only place in this class that enables likeBtn again.
            likeBtn?.isEnabled = true
            dislikeAnimView?.setImageResource(R.drawable.ic_aiso_thumsdown_bold)
            dislikeAnimView?.setIconTint(R.color.magic_primary_inverse)
        } else {
            // Selecting dislike disables likeBtn, so like taps are ignored until dislike is reset.
            likeBtn?.isEnabled = false
            dislikeAnimView?.tag = 1
            dislikeAnimView?.setAnimationColor(R.color.magic_primary_inverse)
            dislikeAnimView?.setAnimation(R.raw.dislike_light)
            dislikeAnimView?.playAnimation()
        }
    }

    /**
     * Binds the title and button text, the tracking data and exposure reporting for one result
     * floor; click reports and the dialog depend on what it sets.
     */
    fun initData(
        tabType: Int,
        hasSysResult: Boolean,
        query: Query,
        floorStr: String?
    ) {
        this.tabType = tabType
        LogUtils.i("SatisfactionSurveyHelper", "getSurveyModuleConfig, tabType: $tabType")
        // Only tab types 8 to 11 map to a config section. Any other value, or a null surveyConfig,
        // leaves config null and every text empty. For example, tabType 9 with hasSysResult false
        // shows combineTab.wordWithoutResult.
        val config = when (tabType) {
            8 -> SatisfactionSurveyHelper.surveyConfig?.localTab
            9 -> SatisfactionSurveyHelper.surveyConfig?.combineTab
            10 -> SatisfactionSurveyHelper.surveyConfig?.appTab
            11 -> SatisfactionSurveyHelper.surveyConfig?.gameTab
            else -> null
        }
        titleView?.text = if (hasSysResult) {
            config?.wordWithResult ?: ""
        } else {
            config?.wordWithoutResult ?: ""
        }
        likeTextView?.text = config?.likeWord ?: ""
        dislikeTextView?.text = config?.dislikeWord ?: ""
        // Replaces any earlier trackData, so click reports after this call use the data for the
        // new query.
        val data = SatisfactionTrackUtils.getOrCreateSatisfactionTrackData(tabType, query, floorStr)
        trackData = data
        LogUtils.i(TAG, "initData satisfactionTrackData:$data")
        // The extra fields are added only when an exposure view is found and bindExposureData
        // returns a non-null result; the fields are put into that result.
        findExposureView()
            ?.exposureData()
            ?.bindExposureData(
                "881301010078", data, ExposureStatusHelper,
                type = 2,
                effectiveType = 257,
                areaPercent = AppConfig.instance.swFloorExposurePixel
            )?.run {
                put("tp_id", "H02")
                put("sub_tp_id", data.subTpId)
                put("event_type", "1")
                // The web and backend request ids both come from the same bRequestId.
                put("web_req_id", data.query.bReqTrack.bRequestId)
                put("floor_str", data.floorStr)
                put("ai_switch", data.aiSwitch)
                put("b_request_id", data.query.bReqTrack.bRequestId)
                // Unlike the other fields, the round id comes from the global tracker at bind time
                // and not from data.
                put("b_round_id", AnalyticsHolder.tracker.roundId())
                put("b_query", data.query.bReqTrack.bQuery)
                put("b_query_type", data.query.bReqTrack.bQueryType)
            }
    }

    private companion object {
        const val TAG = "SatisfactionSurveyView"
    }
}
