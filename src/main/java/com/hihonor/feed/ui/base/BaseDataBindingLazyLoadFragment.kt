/*
 * Builds a fragment whose data-binding layout is created lazily. onCreateView returns an empty
 * FrameLayout and starts an asynchronous inflate. Only when judgeLazyInit sees the fragment
 * visible and not yet loaded is the binding created, bound to its view model and added to that
 * frame. The binding outlives onDestroyView, so a recreated view reuses the same frame, while
 * isLoaded is reset so lazyLoad runs again. Column padding is computed on first binding and on
 * configuration changes and passed to refreshColumn.
 */
package com.hihonor.feed.ui.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.hihonor.feed.utils.getColumnPadding
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ResourceUtils
import com.hihonor.servicecore.utils.extension.logicScreenWidth
import com.hihonor.uikit.hwresources.R
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
abstract class BaseDataBindingLazyLoadFragment<B : ViewDataBinding> : BaseUIFragment() {

    abstract val layoutId: Int

    lateinit var mBinding: B

    /**
     * True once initDataBindingParam has assigned mBinding; checked before every access here,
     * since reading the lateinit field earlier throws.
     */
    val isDataBindingInitialised get() = ::mBinding.isInitialized

    private var mContainer: ViewGroup? = null

    private var mInflater: LayoutInflater? = null

    private var rootView: FrameLayout? = null

    var contentView: View? = null

    var onLoadStart: ((Int) -> Unit)? = null

    /**
     * 数据绑定并做下一步操作
     */
    abstract fun lazyLoad(isFirstLoad: Boolean)

    abstract fun bindViewMode()

    override fun judgeLazyInit(isVisible: Boolean) {
        // 布局没inflate并且需要加载，先inflate布局
        if (isVisible && !isLoaded) {
            // 更新生命周期
            if (isLifecycleOwnerInitialized()) {
                mCorrectedLifecycleOwner.updateHostLifecycleOwner(viewLifecycleOwner)
            }

            Logger.d("lazyLoad ${this::class.java.simpleName}----${firstLoad}")
            // 初始化控件
            initDataBindingParam()
            // 현재 Fragment가 부모 노드가 있는 경우, 이 부모 노드의 blurview를 현재 Fragment에 전달
            if (mParentBasePattern != null) {
                setMenuVisibility(mParentBasePattern!!)
            }
            // 懒加载开始
            lazyLoad(firstLoad)
            // Set after lazyLoad so later visibility changes do nothing until onDestroyView clears
            // it.
            isLoaded = true
        }
    }

    /**
     * 根据设备类型和屏幕方向计算列间距
     */
    private fun initColumn(configuration: Configuration? = null) {
        // Tablet width and orientation are used only when a configuration is passed, as from
        // onConfigurationChanged; the call from initDataBindingParam always takes the default
        // padding.
        var columnPadding = if (DeviceUtils.isTablet() && configuration != null) {
            Logger.i(
                "initColumn --${context?.logicScreenWidth()} ---orientation--${configuration.orientation}"
            )
            getColumnPadding(context?.logicScreenWidth() ?: 0, configuration.orientation)
        } else {
            getColumnPadding()
        }
        // Before the binding exists the computed value is discarded; initDataBindingParam calls
        // this again once mBinding is set.
        if (isDataBindingInitialised) {
            // 若已经创建成功则直接更新
            refreshColumn(columnPadding)
        }
    }

    open fun refreshColumn(columnPadding: Int) {
        // 子类进行UI动态更新
    }

    private fun initDataBindView() {
        Logger.i("dataBindView")
        if (layoutId > 0) {
            context?.let {
                // 异步inflate完成后保存视图，供初始化DataBinding时使用
                AsyncLayoutInflater(it).inflate(layoutId, mContainer) { view, _, _ ->
                    contentView = view
                }
            }
        }
    }

    /**
     * 初始化DataBinding参数
     */
    private fun initDataBindingParam() {
        if (isDataBindingInitialised) {
            return
        }
        val view = contentView
        // Reuses a binding already attached to the asynchronously inflated view; if none is
        // attached or the inflate has not finished, the layout is inflated synchronously.
        val boundBinding: ViewDataBinding? = if (view != null) DataBindingUtil.getBinding(view) else null
        val binding: ViewDataBinding = boundBinding
            ?: DataBindingUtil.inflate(mInflater!!, layoutId, mContainer, false)
        mBinding = binding as B
        mBinding.lifecycleOwner = this
        // 初始化BasePattern效果
        checkParentBasePattern(mContainer)
        initColumn()
        // 绑定ViewModel
        bindViewMode()
        // The binding root goes into the frame returned by onCreateView, so the content appears
        // only now.
        rootView?.addView(mBinding.root)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        Logger.d("onCreateView base")
        isViewCreate = true
        // After the view is destroyed and recreated the binding survives, so the existing frame
        // with its bound content is returned and no new inflate starts.
        if (isDataBindingInitialised) {
            val root = rootView
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return root
        }
        mInflater = inflater
        mContainer = container

        if (rootView == null) {
            rootView = context?.let { FrameLayout(it) }
            rootView?.apply {
                background = ResourceUtils.getDrawableSafely(
                    requireActivity(), R.color.magic_color_bg
                )
            }
        }

        if (userVisibleHint && isVisibleHint) {
            userVisibleHint = true
        }
        initDataBindView()
        checkParentBasePattern(container)
        val root = rootView
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 配置变化（如旋转设备）时重新计算列间距
        initColumn(newConfig)
    }

    override fun onDestroyView() {
        // 在Activity或者Fragment的onDestroyView销毁时，将DataBinding的生命周期置为空
        if (isDataBindingInitialised) {
            // Clearing the owner stops the binding observing data for a view that is gone.
            mBinding.lifecycleOwner = null
        }
        // Reset so the next visible call to judgeLazyInit runs lazyLoad again, while the retained
        // binding is not rebuilt.
        isLoaded = false
        super.onDestroyView()
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)

    }
}
