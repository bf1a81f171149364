/*
 * Shows and hides a tip, an image with optional text, over a result page's list, inflating it from
 * the resultView_stub ViewStub on first use. onViewCreated must run first to find the stub and
 * clear state left by any earlier view. showTipView then inflates, pads and binds the tip, hides
 * the list from accessibility, and attaches a ViewLayoutAdjuster as a global layout listener;
 * hideTipView and onDestroy undo this. It also exposes the page's list to subclasses and helpers
 * through overridable getters.
 */
package com.hihonor.search.feature.mainpage.presentation.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper
import com.hihonor.search.utils.LogUtils
import unnamed.ViewLayoutAdjuster

/**
 * 结果提示的fragmet
 */
abstract class ResultTipBaseFragment @JvmOverloads constructor(@LayoutRes contentLayoutId: Int? = null) :
    HomeFragmentAnimWrapper(contentLayoutId = contentLayoutId) {
    /**
     * Found again in each onViewCreated; a ViewStub inflates only once, so after that resultView
     * is used.
     */
    private var resultViewStub: ViewStub? = null
    private var resultView: View? = null

    //结果view的布局监听
    private var layoutListener: ViewLayoutAdjuster? = null

    //水平内边距
    var horizontalPadding = 0

    /** The tip view once it is inflated (null before); the result page pads it with the header's horizontal padding. */
    val tipContainer: View?
        get() = resultView

    /** The page's list (the one BaseFragment found in its view); ILifecyclePage pages hand it to LifecycleDispatcher. */
    open fun getRecyclerView(): RecyclerView? = recyclerView

    /** The list a page clears and detaches; a page with its own binding overrides it. */
    open fun findRecyclerView(): RecyclerView? = recyclerView

    /** The list whose items the page's exposure helper watches. */
    open fun findExposureRecyclerView(): RecyclerView? = findRecyclerView()

    /** Resets the list's own scroll bookkeeping; a page with a nested list overrides it. */
    open fun resetScrollState() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resultViewStub = view.findViewById(R.id.resultView_stub)
        // A new view means any earlier tip belongs to the old hierarchy, so its listener is
        // removed and the state cleared; the next showTipView inflates from the new stub.
        resultView?.getViewTreeObserver()?.removeOnGlobalLayoutListener(layoutListener)
        resultView = null
        layoutListener = null
    }

    /**
     * 绑定提示的控件ui内容；如果提示文字为空，则隐藏文字控件
     *
     * @param resId       提示的图片
     * @param stringResId 提示的文字
     */
    fun bindTipContent(@DrawableRes resId: Int, @StringRes stringResId: Int?) {
        // Has no visible effect before the tip is inflated, since both lookups then return null.
        val imageView: ImageView? = resultView?.findViewById<ImageView>(R.id.imageView)
        val textView: TextView? = resultView?.findViewById<TextView>(R.id.textView)
        imageView?.setBackgroundResource(resId)
        val msgTxt = stringResId?.let { getString(it) }
        //msgTxt为空的时候，textView不显示
        if (!TextUtils.isEmpty(msgTxt)) {
            textView?.text = if (TextUtils.isEmpty(msgTxt)) "" else msgTxt
            textView?.visibility = View.VISIBLE
        } else {
            textView?.visibility = View.GONE
        }
    }

    /**
     * 显示提示的view
     *
     * @param resId       提示的图片
     * @param stringResId 提示的文字
     */
    fun showTipView(@DrawableRes resId: Int, @StringRes stringResId: Int?) {
        LogUtils.i(
            "ResultTipBaseFragment",
            "show tip view : " + recyclerView?.importantForAccessibility
        )
        // The list stays out of accessibility while the tip is up; hideTipView restores it.
        recyclerView?.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Without a stub, as before onViewCreated or with a layout lacking it, nothing is inflated
        // and the rest of the method does nothing.
        if (resultView == null) {
            if (resultViewStub != null) {
                LogUtils.i(
                    "ResultTipBaseFragment",
                    "result tip view inflate"
                )

                val inflate = resultViewStub?.inflate()
                // Padding is applied only at inflation, so changing horizontalPadding later leaves
                // an inflated tip as it is.
                inflate?.setPadding(
                    horizontalPadding,
                    inflate.paddingTop,
                    horizontalPadding,
                    inflate.paddingBottom
                )
                resultView = inflate
                bindTipContent(resId, stringResId)
            }
        } else {
            bindTipContent(resId, stringResId)
            LogUtils.i(
                "ResultTipBaseFragment",
                "result tip view has inflate"
            )
        }
        // A tip already on screen gets the new content but no new listener.
        if (resultView?.isShown == true) {
            LogUtils.i(
                "ResultTipBaseFragment",
                "resultView isShown visibility:" + resultView?.visibility
            )
            return
        }
        // The tip is set INVISIBLE, so it is laid out but not drawn, before the listener is added.
        resultView?.let { tipView ->
            tipView.visibility = View.INVISIBLE
            // One adjuster is reused; removing it first keeps it registered only once.
            if (layoutListener == null) {
                layoutListener = ViewLayoutAdjuster(tipView, getView())
            } else {
                tipView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener)
            }
            tipView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * 隐藏提示的view
     */
    fun hideTipView() {
        recyclerView?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // The view is only hidden, not removed; a later showTipView reuses it.
        resultView?.visibility = View.GONE
        if (layoutListener != null) {
            LogUtils.i(
                "ResultTipBaseFragment",
                "hide tip view, removeOnGlobalLayoutListener"
            )

            // The listener is dropped only while the tip exists; with resultView null it stays
            // set.
            resultView?.let {
                it.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener)
                layoutListener = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (layoutListener != null) {
            LogUtils.i(
                "ResultTipBaseFragment",
                "onDestroy, removeOnGlobalLayoutListener"
            )

            resultView?.let {
                it.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener)
                layoutListener = null
            }
        }
    }

    companion object {
        /**
         * 显示无结果的提示文字与图片
         */
        @JvmStatic
        fun showNoResultTip(fragment: ResultTipBaseFragment) {
            // Uses the shared no-result image and empty-data text.
            fragment.showTipView(
                R.drawable.ic_search_no_result, R.string.common_empty_data_error_text
            )
        }
    }
}
