/*
 * Hosts a screen where the user picks interest tags and saves them. initView builds the toolbar,
 * sets the save button's starting state, wires the button and tag listeners, then asks the view
 * model for data and hands the result to the tag view. On a save, every tag except the first goes
 * to the view model; its completion callback sets both dialog-manager flags and posts a success
 * toast. The layout, insets and exposure overrides adjust margins, padding and tracking fields,
 * and onDestroy releases the tag view.
 */
package com.hihonor.feed.ui.interest

import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.Toolbar
import androidx.activity.viewModels
import com.hihonor.feed.R
import com.hihonor.feed.databinding.ActivityUserInterestTagsBinding
import com.hihonor.feed.ui.base.BaseDataBindingActivity
import com.hihonor.feed.utils.MainThreadUtils
import com.hihonor.feed.utils.ToolBarUtils
import com.hihonor.feed.utils.isDarkMode
import com.hihonor.servicecore.utils.BarUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.DoubleClickUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ToastUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.hihonor.servicecore.utils.extension.screenDirection
import java.util.LinkedHashMap

class UserInterestTagsActivity : BaseDataBindingActivity<ActivityUserInterestTagsBinding>() {
    private var hnToolBar: Toolbar? = null
    private var hToolBar: Toolbar? = null
    private val viewModel: UserInterestTagsViewModel by viewModels()
    /**
     * Read once on first use; a missing extra becomes an empty string.
     */
    private val fromPage : String by lazy {
        intent.getStringExtra("from_page_id") ?: ""
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_user_interest_tags
    }

    override fun bindViewMode() {
        Logger.d(TAG, "bindViewMode")
        mBinding.viewModel = viewModel
    }

    override fun initView() {
        Logger.d(TAG, "initView")
        // Enabled only when fromPage equals "H70", so an absent extra leaves it false.
        setScreenChangeStatus(fromPage == "H70")
        this.refreshColumnForWidth(this.screenDirection(), mBinding.cltContent)
        initToolBar()
        mBinding.apply {
            // The button starts enabled only if the manager's isFirstSaveInterestTags returns
            // true; otherwise the tag check listener from initEvent enables it later.
            interestTagsButton.isEnabled = UserInterestTagsBottomDialogManager.instance.isFirstSaveInterestTags()
            interestTagsBlurPattern.isNeedAvoidHorizontal = false
            interestTagsBlurPattern.setShowStatusBarLandscape(true)
            interestTags.setLifecycleOwner(this@UserInterestTagsActivity)

            // Listeners are attached before loading starts.
            initEvent()
            viewModel?.loadData {
                mBinding?.interestTags?.setNewData(it) {}
            }
        }
    }

    private fun initEvent() {
        mBinding.interestTagsButton.setOnClickListener(::onInterestButtonClick)
        // Any check change enables the save button, with no check of how many tags are selected.
        mBinding.interestTags.setTagCheckChangeAction {
            mBinding.interestTagsButton?.isEnabled = true
        }
    }

    private fun onInterestButtonClick(view: View?) {
        Logger.d(TAG, "initView-> click button")
        // Taps that DoubleClickUtils treats as repeats return here, so no second save request is
        // sent.
        if (DoubleClickUtils.isDoubleClick()) return
        // The first tag is not saved
        val currList = mBinding.interestTags.currentList
        // The first tag is skipped. For example, a list of 4 sends items 1 to 3; a list of 0 or 1
        // sends an empty list, which still goes to the view model.
        val tagList = if (currList.size > 1) {
            currList.subList(1, currList.size)
        } else {
            emptyList()
        }
        // Both manager flags are set, and the toast is posted, only inside the completion
        // callback. Tracking below runs straight after the request without waiting for it.
        viewModel.updateInterestTagSelectedState(tagList) {
            UserInterestTagsBottomDialogManager.instance.setFirstShowDialog(true)
            UserInterestTagsBottomDialogManager.instance.setFirstSaveInterestTags(true)

            MainThreadUtils.launch {
                ToastUtils.showMessage(
                    this@UserInterestTagsActivity,
                    getString(R.string.feed_interest_preference_setting_success)
                )
            }
        }
        viewModel.preferenceBtnClickTrack()
    }

    private fun initToolBar() {
        // Both branches add the toolbar to the container, give it the card background and blur and
        // make it the action bar. They differ only in whether ToolBarUtils supplies the toolbar or
        // a plain Toolbar is created.
        if (!DeviceUtils.isLowMagicVersion) {
            hnToolBar = ToolBarUtils?.getHwToolBar(this)
            mBinding?.interestBarContainLayout?.addView(hnToolBar)
            hnToolBar?.setBackgroundColor(this@UserInterestTagsActivity.getColor(com.hihonor.uikit.hwresources.R.color.magic_color_bg_cardview))
            hnToolBar?.let { toolBar ->
                setActionBar(toolBar)
                setBlurIfNecessary(toolBar, mBinding.interestTags, mBinding.interestTagsBlurPattern, mBinding.interestTagsTopPattern)
            }
        } else {
            hToolBar = Toolbar(this)
            mBinding?.interestBarContainLayout?.addView(hToolBar)
            hToolBar?.setBackgroundColor(this@UserInterestTagsActivity.getColor(com.hihonor.uikit.hwresources.R.color.magic_color_bg_cardview))
            hToolBar?.let { toolBar ->
                setActionBar(toolBar)
                setBlurIfNecessary(toolBar, mBinding.interestTags, mBinding.interestTagsBlurPattern, mBinding.interestTagsTopPattern)
            }
        }

        // These run after setActionBar; if no action bar was set, the safe calls skip them.
        actionBar?.setTitle(getString(R.string.feed_interest_reading_title))
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_f_custom_action_bar_back)
    }

    override fun initWindow() {
        super.initWindow()
        Logger.d(TAG, "initWindow")
        BarUtils.updateStatusBar(this, isDarkMode())
    }

    override fun getContentViewIds(): IntArray {
        return intArrayOf(R.id.cltContent)
    }

    override fun onDestroy() {
        // The tag view is released before the base class tears down.
        mBinding.interestTags.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun refreshColumn(column: Int) {
        super.refreshColumn(column)
        this.refreshColumnForWidth(this.screenDirection(), mBinding.cltContent)
        // When whatEquipment returns 17, the margins are 20 dip top and bottom; otherwise 24 top
        // and 48 bottom. The cast needs FrameLayout params, and any other type throws
        // ClassCastException.
        val isFoldScreen = DeviceUtils.whatEquipment(serviceCoreGlobalContext) == 17
        (mBinding.interestTagsButton.layoutParams as FrameLayout.LayoutParams).apply {
            if (isFoldScreen) {
                topMargin = dip20
                bottomMargin = dip20
            } else {
                topMargin = dip24
                bottomMargin = dip48
            }
        }.run(mBinding.interestTagsButton::setLayoutParams)
    }

    override fun refreshUI(column: Int) {
        super.refreshUI(column)
        setLayout(mBinding.cltContent)
        setAllRotation(column)
    }

    override fun setExposure(eventMap: LinkedHashMap<String, String>) {
        // Exposure events carry a fixed tp_id and the duration as a string.
        eventMap["tp_id"] = "S02"
        eventMap["exposure_duration"] = getExposureDuration().toString()
    }

    override fun setScreenWindowInsets(column: Int, insets : WindowInsets?) {
        super.setScreenWindowInsets(column, insets)
        if (insets != null) {
            // Blur padding is recomputed only when insets are present.
            mBinding?.interestTagsBlurPattern?.computeAroundPadding(insets)
        }
        val bottomPattern = mBinding.interestTagsBottomPattern
        // Bottom padding is 0 with gesture navigation; otherwise the column value is used as
        // pixels, so column 4 gives 4.
        bottomPattern.setPadding(
            bottomPattern.paddingLeft,
            bottomPattern.paddingTop,
            bottomPattern.paddingRight,
            if (ToolBarUtils.isGestureNavigation(bottomPattern.context)) 0 else column
        )
    }

    companion object {
        private const val TAG = "UserInterestTagsActivity"
        /**
         * Read from the global context once, when the companion object initializes; toInt
         * truncates, so 20.6 becomes 20.
         */
        private val dip20: Int = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_20_dip).toInt()
        private val dip24: Int = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_24_dip).toInt()
        private val dip48: Int = serviceCoreGlobalContext.resources.getDimension(R.dimen.ui_48_dip).toInt()
    }
}
