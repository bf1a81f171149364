/*
 * Hosts the little-video list screen by reading category ids, versions, cpId and strategy fields
 * from the launch intent and passing them as arguments to a LittleVideoFragment attached under a
 * fixed tag. initView first runs initData, which on first load reads a serialized InfosJson list
 * from a memory file reached through a binder in the intent, maps it to InfoStream and seeds the
 * view model's videoList before the fragment transaction is committed. The rest sets up the
 * toolbar, orientation, cutout mode, blur and insets. The toolbar back control and system back
 * both end in finish().
 */
package com.hihonor.feed.ui.littlevideo.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import androidx.lifecycle.MutableLiveData
import com.hihonor.feed.R
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.databinding.ActivityLittleVideoListBinding
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.show
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.toDomainModel
import com.hihonor.feed.remoteservice.IFeedMemoryFileService
import com.hihonor.feed.ui.base.BaseDataBindingActivity
import com.hihonor.feed.ui.littlevideo.fragment.LittleVideoFragment
import com.hihonor.feed.ui.littlevideo.viewmodel.LittleVideoListViewModel
import com.hihonor.feed.utils.MemoryFileUtils
import com.hihonor.feed.utils.dip_12
import com.hihonor.feed.utils.safeSizePhone
import com.hihonor.feed.utils.isDarkMode
import com.hihonor.servicecore.utils.BarUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.FrameworkUtils
import com.hihonor.servicecore.utils.Logger
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.Serializable

/**
 * 列表页活动
 */
@NBSInstrumented
class LittleVideoListActivity : BaseDataBindingActivity<ActivityLittleVideoListBinding>(),
    View.OnClickListener {

    companion object {
        const val TAG = "LittleVideoListActivity"
    }

    /**
     * 视图模型
     */
    private val viewModel: LittleVideoListViewModel by viewModels()

    /**
     * 接收未绘制的视频类别标识
     */
    val categoryId: String by lazy {
        // If the "extra" bundle or the key is missing, orEmpty turns it into "", so the fragment
        // always gets a non-null string.
        intent.getBundleExtra("extra")
            ?.getString("category_id")
            .orEmpty()
    }

    /**
     * 接收绘制的视频类别标识
     */
    val categoryDrawId: String by lazy {
        intent.getBundleExtra("extra")
            ?.getString("category_draw_id")
            .orEmpty()
    }

    /**
     * 接收未绘制视频版本号
     */
    val categoryVersion: Long by lazy {
        // Bundle.getLong already returns 0 for a missing key, and the elvis covers a missing
        // "extra" bundle, so the result is 0 in both cases.
        intent.getBundleExtra("extra")
            ?.getLong("categoryVersion") ?: 0
    }

    /**
     * 接收绘制视频版本号
     */
    val categoryDrawVersion: Long by lazy {
        intent.getBundleExtra("extra")
            ?.getLong("categoryDrawVersion") ?: 0
    }

    /**
     * 接收cpId
     */
    private val extraCpId: String by lazy {
        intent.getBundleExtra("extra")
            ?.getString("extra_cpId")
            .orEmpty()
    }

    /**
     * 接收策略标识id
     */
    private val strategyId: String? by lazy {
        // Unlike the category fields, the strategy fields come from top-level intent extras. They
        // stay null when absent and are stored as null in the fragment arguments.
        intent.getStringExtra("strategyId")
    }

    /**
     * 接收策略标识value
     */
    private val strategyValue: String? by lazy {
        intent.getStringExtra("strategyValue")
    }

    /**
     * 接收策略标识expId
     */
    private val expId: String? by lazy {
        intent.getStringExtra("expId")
    }

    /**
     * 接收策略标识policyId
     */
    private val policyId: String? by lazy {
        intent.getStringExtra("policyId")
    }

    /**
     * 接收策略标识附加字段
     */
    private val extInfo: String? by lazy {
        intent.getStringExtra("expExtInfo")
    }

    /**
     * 接收策略标识sceneCode
     */
    private val sceneCode: String? by lazy {
        intent.getStringExtra("sceneCode")
    }

    /**
     * 新建未绘制标识的fragment用于展示列表
     */
    val fragment: LittleVideoFragment by lazy {
        // Built on first access, which happens in initView's transaction. That is when the lazy
        // intent fields above are resolved.
        val fragment = LittleVideoFragment()
        val args = Bundle()
        args.putString("category_id", categoryId)
        args.putString("extra_cpId", extraCpId)
        args.putString("category_draw_id", categoryDrawId)
        args.putLong("categoryVersion", categoryVersion)
        args.putLong("categoryDrawVersion", categoryDrawVersion)
        // call_position is a fixed value here, not one taken from the intent.
        args.putString("call_position", "2013")
        args.putString("strategyId", strategyId)
        args.putString("strategyValue", strategyValue)
        args.putString("expId", expId)
        args.putString("policyId", policyId)
        args.putString("expExtInfo", extInfo)
        args.putString("sceneCode", sceneCode)
        fragment.arguments = args
        fragment
    }

    override fun getLayoutId() = R.layout.activity_little_video_list

    override fun bindViewMode() {
        mBinding.viewModel = viewModel
    }

    override fun initView() {
        // Runs before the fragment is added, so videoList already holds the seeded list, or null,
        // when the fragment starts.
        initData()
        // Free rotation only when DeviceUtils.isOpenTahitiOrPad() is true, otherwise locked to
        // portrait.
        requestedOrientation =
            if (DeviceUtils.isOpenTahitiOrPad()) {
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        mBinding.customerToolBar.customActionBar.setBackgroundColor(
            resources.getColor(R.color.transparent)
        )
        mBinding.customerToolBar.customActionTitle.show()
        mBinding.customerToolBar.customActionTitle.text =
            resources.getString(R.string.little_video_title)
        mBinding.customerToolBar.customActionAbout.hide()
        mBinding.hnBlurPattern.setNeedAvoidHorizontal(false)
        mBinding.hnBlurPattern.setShowStatusBarLandscape(true)
        window.setBackgroundDrawable(null)
        BarUtils.updateStatusBar(this@LittleVideoListActivity, isDarkMode())
        val layoutParams = window.attributes
        // Any Throwable from either window call is only logged. Setup continues, and the
        // attributes are still written back below.
        try {
            layoutParams.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            FrameworkUtils.setDisplaySideMode(
                window.attributes,
                1
            )
        } catch (e: Throwable) {
            Logger.e(e.message)
        }
        // Assigning the attributes back makes the window apply the changed layout parameters.
        window.attributes = layoutParams
        setBlurIfNecessary(
            mBinding.toolBar,
            mBinding.fragmentContainer,
            mBinding.hnBlurPattern,
            mBinding.topContainer
        )
        // A fragment left under this tag, for example one restored by the FragmentManager after
        // recreation, is detached first so that only the new instance is shown.
        val ft = supportFragmentManager.beginTransaction()
        val currentFragment =
            supportFragmentManager.findFragmentByTag("little_video_fragment_tag")
        if (currentFragment != null) {
            ft.detach(currentFragment)
        }
        ft.add(R.id.fragment_container, fragment, "little_video_fragment_tag")
        // Sets both the menu visibility and the userVisibleHint flags, for fragment code that
        // checks either one.
        fragment.setMenuVisibility(true)
        fragment.userVisibleHint = true
        ft.commit()
        initEvent()
    }

    private fun initEvent() {
        mBinding.customerToolBar.rlCustomActionBack.setOnClickListener(this)
    }

    override fun setScreenWindowInsets(height: Int, insets: WindowInsets?) {
        super.setScreenWindowInsets(height, insets)
        // Insets can arrive before the binding exists. This guard skips the view updates in that
        // case, though super still runs.
        if (isDataBindingInitialised()) {
            insets?.let { mBinding.hnBlurPattern.computeAroundPadding(it) }
            // The bottom blur container takes the height passed in with the insets callback.
            mBinding.hnBlurBottomContainer.layoutParams =
                mBinding.hnBlurBottomContainer.layoutParams.apply { this.height = height }
        }
    }

    override fun refreshColumn(column: Int) {
        super.refreshColumn(column)
        // If column exceeds safeSizePhone by 8, each side gets dip_12 + 8. A smaller column gives
        // a negative difference, which shrinks the padding below dip_12.
        val viewLess = (column - safeSizePhone)
        mBinding.customerToolBar.customActionBar.updatePadding(
            left = dip_12 + viewLess,
            right = dip_12 + viewLess
        )
    }

    override fun finish() {
        super.finish()
    }

    /**
     * Only the toolbar back control has an effect. Clicks from any other view are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rl_custom_action_back -> {
                back()
            }

            else -> {
                // no ops
            }
        }
    }

    private fun back() {
        finish()
    }

    /**
     * Does not call super.onBackPressed, so system back always finishes the activity through
     * back().
     */
    override fun onBackPressed() {
        back()
    }

    private fun initData() {
        // Seeding happens only while viewModel.isFirstLoading is true. The flag is not changed in
        // this class.
        if (viewModel.isFirstLoading) {
            // The binder is wrapped as an IFeedMemoryFileService proxy, and its fileDescriptor is
            // read as a serialized memory file.
            val fds = intent.getBundleExtra("extra")?.getBinder("file_descriptor")
            val dataList = if (fds != null) {
                val memoryFileBinder: IFeedMemoryFileService =
                    IFeedMemoryFileService.Stub.asInterface(fds)
                try {
                    // The list cast is unchecked, so a wrong element type fails inside map. That
                    // failure, like a ClassCastException or a read error, falls into the catch
                    // below.
                    val dataJson =
                        MemoryFileUtils.getSerializableMemoryFile<Serializable>(memoryFileBinder.fileDescriptor) as List<InfosJson>?
                    dataJson?.map { it.toDomainModel() }
                } catch (e: Exception) {
                    // Any exception is logged at debug level and leaves dataList null.
                    Logger.d(TAG, "getSerializableMemoryFile error %s", e)
                    null
                }
            } else {
                // With no binder in the intent, dataList is null, and videoList is still set to
                // null below.
                null
            }
            (viewModel.videoList as MutableLiveData<List<InfoStream>?>).value = dataList
        }
    }
}
