/*
 * Shows a full-screen mixed-video list whose work is done by a lazily built
 * MixVideoListViewManager. initView binds the manager to the list view with the launching intent.
 * Lifecycle callbacks, activity results and back presses are then forwarded to it. The toolbar
 * sits below the status bar, and each column or window-inset change hands the manager a new top
 * offset. Both back paths go through back(), whose flag onDestroy passes on.
 */
package com.hihonor.feed.ui.mixvideo.activity

import android.content.Intent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.hihonor.feed.R
import com.hihonor.feed.databinding.ActivityMixVideoDetailBinding
import com.hihonor.feed.extension.getStatusBarHeight
import com.hihonor.feed.extension.hide
import com.hihonor.feed.net.model.InfoIdAdapter
import com.hihonor.feed.ui.base.BaseDataBindingActivity
import com.hihonor.feed.ui.littlevideo.listener.ScreenBrightnessConfigListener
import com.hihonor.feed.ui.mixvideo.manager.MixVideoListViewManager
import com.hihonor.feed.ui.mixvideo.viewmodel.MixVideoDetailViewModel
import com.hihonor.feed.utils.safeSizePhone
import com.hihonor.servicecore.utils.BarUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import org.json.JSONObject
import java.util.LinkedHashMap

@NBSInstrumented
class MixVideoDetailActivity : BaseDataBindingActivity<ActivityMixVideoDetailBinding>() {

    /**
     * Built and initialised with this activity on first access, which at the latest is the
     * listener setup in initView.
     */
    private val viewManager by lazy {
        MixVideoListViewManager().also {
            it.init(this)
        }
    }
    /**
     * Set only by back(); tells the manager in onDestroy whether the screen closed through back()
     * or was destroyed some other way.
     */
    private var iconBackPressed = false
    private val viewModel: MixVideoDetailViewModel by viewModels()
    private val onClickListener = View.OnClickListener {
        val viewId = it?.id
        when {
            viewId == R.id.back_btn -> back()
        }
    }
    override fun getLayoutId() = R.layout.activity_mix_video_detail

    override fun bindViewMode() {
        mBinding.viewModel = viewModel
    }

    override fun initView() {
        BarUtils.setStatusBarToDarkMode(this)
        val getHeight = getStatusBarHeight()
        // The cast requires the toolbar root to sit in a RelativeLayout; the top margin keeps the
        // toolbar clear of the status bar.
        val layoutRectParams = mBinding.toolBar.root.layoutParams as RelativeLayout.LayoutParams
        layoutRectParams.topMargin = getHeight
        mBinding.toolBar.moreBtn.hide(false)
        mBinding.toolBar.backBtn.setOnClickListener(onClickListener)
        // If the list binding is null the manager is never bound, though the brightness listener
        // below is still set.
        mBinding.mixVideoList.viewBinding?.let {
            viewManager.bindView(this, it, intent)
        }
        viewManager.setScreenBrightnessConfigListener(object : ScreenBrightnessConfigListener {
            override fun onScreenAddFlags() {
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            override fun onScreenClearFlags() {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        })
    }

    /**
     * Adds fields only when the manager has data; otherwise the map is left as is. If building the
     * JSON throws, the failure is logged and "extra" is left out while the three other keys stay.
     */
    override fun setExposure(eventMap: LinkedHashMap<String, String>) {
        val data = viewManager.viewModelData()
        data?.let {
            eventMap["exposure_duration"] = getExposureDuration().toString()
            eventMap["sp_id"] = getSpId()
            eventMap["tp_id"] = "S06"
            try {
                val jsonObj = JSONObject()
                jsonObj.put("cp_id", it.getFromCpId() ?: "")
                jsonObj.put("from_resource_id", InfoIdAdapter.getInfoIdJson(it.getFromResourceId()))
                jsonObj.put("from_resource_title", it.getFromResourceTitle() ?: "")
                val extra = jsonObj.toString()
                eventMap["extra"] = extra
            } catch (e: Exception) {
                Logger.d("BaseUIActivity", "setExposure extra create fail")
            }
        }
    }

    /**
     * The manager's resume and pause are tied to onStart and onStop rather than onResume and
     * onPause, so they follow visibility rather than focus.
     */
    override fun onStart() {
        super.onStart()
        viewManager.onResume()
    }

    override fun onStop() {
        super.onStop()
        viewManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewManager.onDestroy(iconBackPressed)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        back()
    }

    override fun finish() {
        super.finish()
    }

    /**
     * The flag is set before finish so that onDestroy passes true, and the manager's back callback
     * runs before the activity finishes.
     */
    private fun back() {
        iconBackPressed = true
        viewManager.backCallback()
        finish()
    }

    override fun refreshColumn(column: Int) {
        super.refreshColumn(column)
        // Horizontal padding is the column value minus safeSizePhone on each side, e.g. column 40
        // and safeSizePhone 16 give 24 left and right; vertical padding is kept.
        mBinding.toolBar.root.setPadding(column - safeSizePhone, mBinding.toolBar.root.paddingTop,
                column - safeSizePhone, mBinding.toolBar.root.paddingBottom)
        val layoutRectParams = mBinding.toolBar.root.layoutParams as RelativeLayout.LayoutParams
        val topHeight = layoutRectParams.height
        // The manager gets the navigation bar height and the space above the list, which is
        // toolbar height plus status bar height, e.g. 48 + 24 = 72.
        viewManager.refreshColumn(BarUtils.getNavigationBarHeight(serviceCoreGlobalContext), topHeight + getStatusBarHeight())
    }

    override fun onResume() {
        super.onResume()
        viewManager.handleDismissNegativeFeedback()
    }


    override fun setScreenWindowInsets(left: Int, windowInsets: WindowInsets?) {
        super.setScreenWindowInsets(left, windowInsets)
        val layoutRectParams = mBinding.toolBar.root.layoutParams as RelativeLayout.LayoutParams
        val topHeight = layoutRectParams.height
        // Same top offset as in refreshColumn, but the first argument is the inset's left value
        // instead of the navigation bar height.
        viewManager.refreshColumn(left, topHeight + getStatusBarHeight())
    }
}
