/*
 * Implements a browser-style address bar. An inflated layout holds a title text view for display
 * mode, an edit field for edit mode, and delete, scan, More and search buttons, all routed through
 * this view's onClick and TextWatcher callbacks. setUrl and setDefaultMode put the bar in display
 * mode. Tapping the title or delete switches to edit mode with the keyboard shown, and typing
 * decides which trailing buttons are visible. Results reach the host through two lambdas: an
 * integer action code, or the query text plus "0". The More popup is built once, then placed on
 * each show from measured sizes, layout direction, locale and a home view model's error inset,
 * gated by isPopupShowing and an IME-animation flag the host must keep current.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.gradient.GradientBorderRelativeLayout
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import unnamed.ActivityLauncher
import unnamed.ActivityStack
import unnamed.AppContextHolder2
import unnamed.BlurUtil2
import unnamed.DeviceHelperDelegate
import unnamed.DeviceUtil2
import unnamed.HomeViewModel2
import unnamed.HostHolder
import unnamed.MainPageConfigManager
import com.hihonor.servicecore.utils.DoubleClickUtils
import unnamed.ScanIconProvider
import unnamed.ScreenUtils
import unnamed.ActivityRouter
import unnamed.StringFormatter
import unnamed.ResourceUtils
import unnamed.Tracking
import unnamed.ViewUtils
import unnamed.DrawableUtils
import unnamed.SearchAiConfig
import unnamed.ThemeType
import unnamed.ViewFinder

/**
 * Acts as its own click listener and text watcher. Construction casts the context to
 * ViewModelStoreOwner (see mainViewModel), so this view must be created with an owner context such
 * as an activity, or the cast throws before any layout is inflated.
 */
@SuppressLint("ClickableViewAccessibility", "SetTextI18n")
@Suppress("TooManyFunctions", "LongParameterList")
class WebSearchView(
    context: Context,
    attr: AttributeSet?,
) : FrameLayout(context, attr),
    View.OnClickListener,
    TextWatcher {
    /**
     * Looked up once at construction; used only to raise the soft keyboard after the view switches
     * into edit mode.
     */
    private val inputMethodManager: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * 是否显示渐变描边的标志
     */
    private val gradientBorderFlag by lazy {
        // The new style's gradient border goes with AI search (CustomSearchView shows its border
        // only while AI search is enabled).
        SearchAiConfig.aiSearchEnabled
    }

    /**
     * Stays null until the first More click builds it; later clicks reuse the same instance, so
     * popWindow returns null before that first click.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Null until the popup is built, so the corner-radius step on each More click does nothing
     * before then.
     */
    private var popLinearLayout: LinearLayout? = null

    /**
     * Starts as the popup content's measured height; the German layout listener overwrites it
     * after layout. It feeds the vertical show offset for every locale except "bo".
     */
    private var popHeight = 0

    /**
     * Natural measured width of the popup content, remeasured after the spacer is widened; in
     * left-to-right layouts the horizontal offset subtracts it so the popup ends near the window's
     * right edge.
     */
    @JvmField
    var popWidth = 0
    /**
     * Gate for showing the popup. It is set true right after a show attempt (even if the top
     * activity check skipped the show) and reset 100 ms after dismissal; while true, a More click
     * neither shows nor tracks but still reports code 1.
     */
    private var isPopupShowing = false

    /**
     * Updated at the end of each handled click and on ACTION_DOWN in the edit field. A More click
     * within 500 ms of it returns early, e.g. touch down at 10,000 ms and More at 10,300 ms gives
     * 300 < 500, so nothing happens.
     */
    private var lastClickTime = 0L

    // 双列模式时，确定列宽
    private val columnWidth = HwColumnSystem(AppContextHolder2.getAppContext(), "c4m24g24-c6m24g24-c8m24g24").run {
        suggestWidth
        // Width of two columns under the given column spec, truncated to Int; it is computed once
        // at construction, so reconfiguring columnSys later does not change it.
        getColumnWidth(2).toInt()
    }

    // 弹窗关闭后重置显示状态的延迟时间
    private val delayMills = 100L

    // 输入法动画进行中的标志
    private var isImeStartHiddenML = false

    /**
     * Invoked with the edit field's text (empty if none) and "0", from both the search button and
     * the keyboard's search action.
     */
    private var onSearchListener: ((String, String) -> Unit)? = null
    /**
     * Receives action codes: 0 for delete, 1 for every More click that passes the fast-click
     * checks, 2 for scan, 4 for the settings item and 5 for the search-scope item.
     */
    private var onClickListener: ((Int) -> Unit)? = null
    /**
     * Last URL given to setUrl; the title tap copies it back into the edit field and
     * setDefaultMode redisplays it.
     */
    private var currentUrl: String? = null
    /**
     * Normal and pressed backgrounds applied by setInputBg on touch; updateComponentsColor
     * replaces both with the current theme's pair.
     */
    private var bgResId = R.drawable.bg_search
    private var bgPressResId = R.drawable.bg_search_press
    /**
     * Tint for the scan icon; updateScanView reuses it, so updateComponentsColor must set it
     * before the scan icon is refreshed for the new theme.
     */
    private var iconColor = ResourceUtils.getColor(R.color.magic_primary, null)

    // 列模式管理类配置对象
    private val columnSys by lazy {
        // Created on first use, which happens only in onColConfigation during a configuration
        // change.
        HwColumnSystem(AppContextHolder2.getAppContext(), "c4m24g24-c6m24g24-c8m24g24").apply {
            suggestWidth
        }
    }

    /**
     * ViewModelProvider returns the same instance for the same owner and class, so this shares
     * state with other views of that owner; only its errorState is read here, for the popup
     * offset.
     */
    private val mainViewModel =
        ViewModelProvider(context as ViewModelStoreOwner)[HomeViewModel2::class.java]

    var editText: HwEditText? = null
        private set
    var tvSearchText: HwTextView? = null
    private lateinit var mDeleteView: HwImageView
    private lateinit var mScanView: HwImageView
    private lateinit var mMoreView: HwImageView
    var searchViewLayout: GradientBorderRelativeLayout? = null
        private set
    private lateinit var mSearch: AppCompatButton

    private var urlTitle: String? = null

    /**
     * Returns the edit field's live Editable rather than a copy, or null if the field was not
     * found.
     */
    val query: CharSequence?
        get() = editText?.text

    /**
     * The inner bordered layout, which is what receives the touch-press backgrounds.
     */
    val inputView: View?
        get() = searchViewLayout

    val popWindow: PopupWindow?
        get() = popupWindow

    /**
     * 搜索框背景色-click-深浅色模式
     */
    private val searchBgPressRes: Int
        get() =
            if (ViewUtils.isDarkMode() || DeviceUtil2.isMultiSplit() || DeviceUtil2.splitScreenEnabled) {
                R.drawable.bg_search_press_dark
            } else {
                R.drawable.bg_search_press
            }

    /**
     * 搜索框背景色-深浅色模式
     */
    private val searchBgRes: Int
        get() =
            if (ViewUtils.isDarkMode() || DeviceUtil2.isMultiSplit() || DeviceUtil2.splitScreenEnabled) {
                R.drawable.bg_search_dark
            } else {
                R.drawable.bg_search
            }

    /**
     * 搜索按钮字体色-深浅色模式
     */
    private val searchButtonTextColorPrimary: Int
        get() =
            if (ViewUtils.isDarkMode() || DeviceUtil2.isMultiSplit()) {
                ResourceUtils.getColor(R.color.magic_text_primary_inverse, null)
            } else {
                ResourceUtils.getColor(R.color.magic_functional_blue, null)
            }

    /**
     * 搜索输入框游标色-深浅色模式
     */
    private val searchCursorColor: Int
        get() =
            if (ViewUtils.isDarkMode() || DeviceUtil2.isMultiSplit()) {
                ResourceUtils.getColor(R.color.magic_primary_inverse, null)
            } else {
                ResourceUtils.getColor(R.color.search_view_cursor, null)
            }

    /**
     * 搜索输入框主要icon-深浅色模式
     */
    private val searchIconColorPrimary: Int
        get() =
            if (ViewUtils.isDarkMode() || DeviceUtil2.isMultiSplit()) {
                ResourceUtils.getColor(R.color.magic_primary_dark, null)
            } else {
                ResourceUtils.getColor(R.color.magic_color_secondary, null)
            }

    /**
     * 搜索输入框字体-深浅色模式
     */
    private val searchTextColorPrimary: Int
        get() =
            if (ViewUtils.isDarkMode() || DeviceUtil2.isMultiSplit()) {
                ResourceUtils.getColor(R.color.magic_text_primary_dark, null)
            } else {
                ResourceUtils.getColor(R.color.magic_text_primary, null)
            }

    /**
     * 搜索输入框提示字体-深浅色模式
     */
    private val searchTextColorSecondary: Int
        get() =
            if (ViewUtils.isDarkMode() || DeviceUtil2.isMultiSplit()) {
                ResourceUtils.getColor(R.color.magic_color_text_secondary_dark, null)
            } else {
                ResourceUtils.getColor(R.color.magic_color_text_secondary, null)
            }

    /**
     * 设置输入框背景
     * @param isClick
     */
    private fun setInputBg(isClick: Boolean) {
        // A touch down applies the pressed background; up or cancel restores the normal one and
        // closes the More popup if open, so touching the edit field always dismisses it. Failures
        // are logged, not rethrown.
        runCatching {
            if (isClick) {
                inputView?.setBackgroundResource(bgPressResId)
            } else {
                inputView?.setBackgroundResource(bgResId)
                LogUtils.i(TAG, "hidePopupWindow")
                popupWindow?.run {
                    if (this.isShowing) {
                        this.dismiss()
                    }
                }
            }
        }.onFailure {
            LogUtils.e(TAG, "throwable is ", it)
        }
    }

    /**
     * 匹配列模式相关配置
     */
    private fun onColConfigation() {
        // Full-screen foldables and tablets use column type 3, all other devices 0; the column
        // system is then refreshed with the current context.
        val columnType =
            if (DeviceUtil2.isFoldingScreenFull() ||
                DeviceUtil2.isPadOrTablet()
            ) {
                3
            } else {
                0
            }
        columnSys.setColumnType(columnType)
        columnSys.updateConfigation(context)
    }

    /**
     * 是否显示渐变描边
     */
    fun isGradientBorderEnabled(): Boolean {
        // The lazy value is read once, during init, so the style chosen at construction holds for
        // this view's lifetime even if the AI search setting later changes.
        return gradientBorderFlag
    }

    /**
     * 设置输入框背景
     */
    fun setInputViewBackground(resId: Int) {
        searchViewLayout?.setBackgroundResource(resId)
    }

    /**
     * 更新【扫码】按钮
     */
    fun updateScanView() {
        // Scan is shown only when the gradient style is off, the field is empty and the provider
        // returns an icon. If setting the image fails, the existing drawable is still tinted and
        // shown.
        val scanIconRes = ScanIconProvider.scanIconResId()
        // 输入文字时，隐藏扫码
        if (!isGradientBorderEnabled() && editText?.text.isNullOrEmpty() && scanIconRes != null) {
            runCatching {
                mScanView.setImageResource(scanIconRes)
            }.onFailure {
                LogUtils.e(TAG, "setImageRes err")
            }
            mScanView.drawable.setTint(iconColor)
            mScanView.visibility = View.VISIBLE
        } else {
            mScanView.visibility = View.GONE
        }
    }

    /**
     * 设置默认样式
     */
    fun setDefaultMode() {
        // Shows the remembered URL or title in display mode with delete visible and scan and More
        // hidden; the edit field's text is left as it was.
        LogUtils.i(TAG, "setDefaultMode")
        tvSearchText?.let { setUrlText(it, currentUrl, urlTitle) }
        tvSearchText?.visibility = View.VISIBLE
        editText?.visibility = View.GONE
        mDeleteView.visibility = View.VISIBLE
        mScanView.visibility = View.GONE
        mMoreView.visibility = View.GONE
    }

    /**
     * 更新【更多】按钮
     */
    fun updateMoreView() {
        // More is hidden in child user mode or in the gradient-border style, and shown otherwise.
        val hideMore = HostHolder.instance.isChildUserMode() || isGradientBorderEnabled()
        // 当前位于host首页 或者 开启渐变描边新样式, 隐藏更多按钮

        mMoreView.visibility = if (hideMore) GONE else VISIBLE
    }

    /**
     * 设置网页地址
     * @param url
     */
    fun setUrl(
        url: String?,
        title: String?,
    ): CharSequence {
        // Stores the URL and title, then loads the URL into the hidden edit field. The resulting
        // text change shows delete and hides scan and More, matching the explicit visibility
        // lines. Returns the text now shown in the title view, or empty if that view is missing.
        LogUtils.i(TAG, "setUrl:$url")
        currentUrl = url
        urlTitle = title
        tvSearchText?.let { setUrlText(it, url, title) }
        setText(url ?: "")
        editText?.visibility = View.GONE
        tvSearchText?.visibility = View.VISIBLE
        mDeleteView.visibility = View.VISIBLE
        mScanView.visibility = View.GONE
        mMoreView.visibility = View.GONE
        return tvSearchText?.text ?: ""
    }

    /**
     * 设置标题
     * @param view
     * @param url
     */
    @SuppressLint("SetTextI18n")
    fun setUrlText(
        view: HwTextView,
        url: String?,
        title: String?,
    ) {
        // Precedence: gradient style shows the raw URL; a mind-map URL shows a fixed string; any
        // non-null title, even empty, is shown as given; otherwise the parsed host is shown. A
        // blank URL, a URL with no host, or a parse exception all give empty text.
        view.text =
            if (isGradientBorderEnabled()) {
                url
            } else if (ActivityRouter.isMindMapUrl(url)) {
                view.context.resources.getString(R.string.aiso_brain_map)
            } else if (title != null) {
                title
            } else {
                try {
                    val uri = if (!url.isNullOrBlank()) Uri.parse(url) else null
                    uri?.host ?: ""
                } catch (e: Exception) {
                    LogUtils.i(TAG, "parse url error")
                    ""
                }
            }
    }

    // 网页更新后组件颜色变化处理
    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateComponentsColor(
        from: String,
        isShowSoft: Boolean = false,
    ) {
        // The from and isShowSoft arguments are only logged. The background is applied directly,
        // and the resource pair is stored so later touches keep the same theme.
        LogUtils.i(TAG, "updateComponentsColor,isShowSoft:$isShowSoft;fromTag:$from")
        // 处理输入框背景色
        if (ViewUtils.isDarkMode() || DeviceUtil2.isMultiSplit() || DeviceUtil2.splitScreenEnabled) {
            searchViewLayout?.setBackgroundResource(R.drawable.bg_search_dark)
        } else {
            searchViewLayout?.setBackgroundResource(R.drawable.bg_search)
        }

        editText?.run {
            setTextColor(searchTextColorPrimary)
            setHintTextColor(searchTextColorSecondary)
            setTextCursorColor(searchCursorColor)
        }

        // iconColor is stored before tinting, so a later updateScanView call keeps the new color.
        iconColor = searchIconColorPrimary
        mScanView.drawable.setTint(iconColor)
        mMoreView.drawable?.setTint(searchIconColorPrimary)
        mDeleteView.drawable?.setTint(searchIconColorPrimary)
        mSearch.setTextColor(searchButtonTextColorPrimary)

        bgResId = searchBgRes
        bgPressResId = searchBgPressRes
    }

    @SuppressLint("InflateParams")
    override fun onClick(v: View) {
        // Clicks within 800 ms of a previous one, as judged by the utility, return here before
        // lastClickTime is touched.
        if (DoubleClickUtils.isDoubleClick(v, intervalTime = 800)) {
            LogUtils.i(TAG, "isFastClick")
            return
        }

        when (v.id) {
            // Switches to edit mode. A mind-map URL starts the field empty; any other URL is
            // loaded and fully selected, so the first keystroke replaces it. Focus and the
            // keyboard are then requested.
            R.id.tv_search_text -> {
                // 点击网址框
                LogUtils.i(TAG, "setInputMode")
                editText?.run {
                    if (ActivityRouter.isMindMapUrl(currentUrl)) {
                        setText("")
                    } else {
                        setText(currentUrl ?: "")
                        selectAll() // 选中编辑框里的所有的文字
                    }
                    visibility = View.VISIBLE
                    // 默认输入法弹出
                    this.requestFocus()
                    inputMethodManager.showSoftInput(this, 0)
                }
                tvSearchText?.visibility = View.GONE
            }
            // Setting empty text fires onTextChanged first, which already hides delete and
            // refreshes scan and More in the default style; the explicit calls repeat this so the
            // gradient style ends up the same. Code 0 is reported last.
            R.id.sv_search_del -> {
                editText?.setText("")
                editText?.visibility = View.VISIBLE
                tvSearchText?.visibility = View.GONE
                mDeleteView.visibility = View.GONE
                editText?.run {
                    // 默认输入法弹出
                    this.requestFocus()
                    inputMethodManager.showSoftInput(this, 0)
                }
                updateMoreView()
                updateScanView()
                onClickListener?.invoke(0)
            }
            R.id.sv_search_more -> {
                // 处理外层弹出全局popupWindow
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    LogUtils.e(TAG, "more click fast")
                    return
                }
                // 初始化popupWindow
                if (popupWindow == null) {
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.setting_popwindow,
                        null,
                        false,
                    )
                    // Unspecified specs give the content's natural size before any window exists.
                    view.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED,
                    )
                    // Looked up on the inflated popup view; used by the corner step and the
                    // German listener.
                    popLinearLayout = view.findViewById(R.id.pop_linearlayout)
                    popWidth = view.measuredWidth
                    popHeight = view.measuredHeight

                    val redDotScope = view.findViewById<HwImageView>(R.id.sv_red_dot_scope)
                    val redDotSetting = view.findViewById<HwImageView>(R.id.sv_red_dot_setting)
                    val vSpace = view.findViewById<View>(R.id.v_space)
                    // 双列时，需要修正弹窗
                    val margin = context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
                    // In wide column layouts, the spacer is widened so the popup spans two columns
                    // minus a 12dp margin. With columnWidth 600, margin 36 and popWidth 400, the
                    // spacer gets 164 and popWidth is remeasured to about 564.
                    if (popWidth < columnWidth - margin) {
                        val vSpaceLayoutParams = vSpace.layoutParams
                        vSpaceLayoutParams.width =
                            columnWidth - context.resources.getDimensionPixelSize(R.dimen.ui_12_dip) -
                            popWidth
                        vSpace.layoutParams = vSpaceLayoutParams
                        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                        popWidth = view.measuredWidth
                    }

                    // 获取设备的语言环境
                    val locale = context.resources.configuration?.locale
                    val language = locale?.language
                    // For German, after the first layout pass the popup is resized to the laid-out
                    // view. Each red dot is then pinned to the end of its own row, the spacer is
                    // placed after the settings row, and popHeight is recomputed. The listener
                    // removes itself, but only when popLinearLayout was found.
                    if (language == "de") {
                        view.viewTreeObserver.addOnGlobalLayoutListener(
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    popLinearLayout?.let {
                                        val width = view.width
                                        val height = view.height
                                        // 设置 PopupWindow 的位置和大小
                                        popupWindow?.apply {
                                            // Origin 0,0 here is the update call's position
                                            // argument; width and height come from the laid-out
                                            // content view.
                                            update(0, 0, width, height)
                                        }
                                        // 重置红点和间隔的约束状态
                                        val downLayoutParams: ConstraintLayout.LayoutParams =
                                            redDotScope.layoutParams as ConstraintLayout.LayoutParams
                                        downLayoutParams.topToTop = R.id.text_search_scope
                                        downLayoutParams.rightToRight = R.id.pop_linearlayout
                                        downLayoutParams.endToEnd = R.id.pop_linearlayout
                                        downLayoutParams.bottomToBottom = R.id.text_search_scope
                                        downLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET

                                        downLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                                        downLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                                        redDotScope.layoutParams = downLayoutParams

                                        val upLayoutParams: ConstraintLayout.LayoutParams =
                                            redDotSetting.layoutParams as ConstraintLayout.LayoutParams
                                        upLayoutParams.topToTop = R.id.text_setting
                                        upLayoutParams.rightToRight = R.id.pop_linearlayout
                                        upLayoutParams.endToEnd = R.id.pop_linearlayout
                                        upLayoutParams.bottomToBottom = R.id.text_setting
                                        upLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET

                                        upLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                                        upLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                                        redDotSetting.layoutParams = upLayoutParams

                                        val pLayoutParams: ConstraintLayout.LayoutParams =
                                            vSpace.layoutParams as ConstraintLayout.LayoutParams
                                        pLayoutParams.topToTop = R.id.text_setting
                                        // 全部设置为 UNSET，再根据需要设置的项进行设置
                                        pLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                                        pLayoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET
                                        pLayoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
                                        pLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                                        pLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                                        pLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                                        pLayoutParams.startToEnd = R.id.text_setting
                                        vSpace.layoutParams = pLayoutParams
                                        // With a spacer height of 20 and a content height of 200,
                                        // this gives 20 + 300 = 320.
                                        popHeight = (vSpace.height + 1.5f * height.toFloat()).toInt()
                                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    }
                                }
                            },
                        )
                    }

                    // The blur and dark-mode flags are read at build time and are not refreshed on
                    // later shows.
                    popupWindow =
                        DeviceHelperDelegate.INSTANCE.newPopupWindow(
                            view,
                            view.findViewById<View>(R.id.pop_linearlayout),
                            true,
                            BlurUtil2.viewBlurEnabled,
                            ViewUtils.isDarkMode(),
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    // Outside taps dismiss the popup. INPUT_METHOD_NOT_NEEDED lets it show without
                    // interacting with a visible keyboard.
                    popupWindow?.isOutsideTouchable = true
                    popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                    // Each menu item reports its code, closes the popup and then sends a tracking
                    // event.
                    view.findViewById<LinearLayout>(R.id.text_search_scope).setOnClickListener {
                        onClickListener?.invoke(5)
                        popupWindow?.dismiss()
                        Tracking.instance.track(
                            "881301110",
                            mutableMapOf<String, String>().apply {
                                put("tp_id", "H31")
                            },
                        )
                    }
                    view.findViewById<LinearLayout>(R.id.text_setting).setOnClickListener {
                        onClickListener?.invoke(4)
                        popupWindow?.dismiss()
                        Tracking.instance.track(
                            "881301111",
                            mutableMapOf<String, String>().apply {
                                put("tp_id", "H32")
                            },
                        )
                    }
                    // 弹窗关闭后延迟重置显示状态
                    popupWindow?.setOnDismissListener {
                        postDelayed({
                            isPopupShowing = false
                            LogUtils.e(TAG, "setPopup:onPopupDismiss")
                        }, delayMills)
                    }
                }
                // 设置背景
                popLinearLayout?.run {
                    DrawableUtils.applyCornerRadius(
                        this,
                        resources.getDimension(R.dimen.magic_corner_radius_popwindow),
                        cornerType = 11,
                    )
                }
                // 弹窗
                if (!isPopupShowing) {
                    // When blocked by the IME animation, isPopupShowing stays false, yet the
                    // tracking event below is still sent.
                    if (isImeStartHiddenML) {
                        LogUtils.e(TAG, "showPopup ime anim is running")
                    } else {
                        val containerPos = IntArray(2)
                        getLocationInWindow(containerPos)
                        // Despite their names, popupWidth holds the content's top padding and is
                        // used for the vertical offset, while popupHeight holds its left padding
                        // and is used for the horizontal offset.
                        val popupWidth = popupWindow?.contentView?.paddingTop ?: 0
                        val popupHeight = popupWindow?.contentView?.paddingLeft ?: 0
                        // 获取设备的语言环境
                        val locale = context.resources.configuration?.locale
                        val language = locale?.language
                        val popupAdjustY: Int
                        // For "bo", a fresh copy of the layout is measured against the window
                        // width instead of using the stored popHeight. The negative y-offset then
                        // lifts the popup above the bar: bar height 150, content 400, padding 20
                        // and 8dp = 24 give 554.
                        if (language == "bo") {
                            // 藏语
                            val y1BaseLine = getHeight()
                            // 获取布局的宽度和高度
                            val view =
                                LayoutInflater.from(context).inflate(R.layout.setting_popwindow, null, false)
                            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                                ScreenUtils.getWindowWidth(context),
                                View.MeasureSpec.AT_MOST,
                            )
                            val heightSpec = View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED,
                            )
                            view.measure(widthSpec, heightSpec)
                            popupAdjustY = view.measuredHeight + y1BaseLine -
                                popupWidth + resources.getDimensionPixelSize(
                                R.dimen.ui_8_dip,
                            )
                        } else {
                            // 非藏语
                            popupAdjustY = getHeight() + this.popHeight -
                                popupWidth + resources.getDimensionPixelSize(R.dimen.ui_8_dip)
                        }

                        // When the error state's left inset exceeds 24dp, the left-to-right offset
                        // moves the popup 24dp further from the right edge. Example: window 1080,
                        // popWidth 500, left padding 16 and no inset give 596.
                        val errorPadding = mainViewModel.errorState.value?.left ?: 0
                        val padding24dp = resources.getDimensionPixelSize(R.dimen.ui_24_dip)
                        val windowWidth = if (errorPadding > padding24dp) {
                            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                popupHeight
                            } else {
                                ScreenUtils.getWindowWidth(context) - padding24dp - this.popWidth + popupHeight
                            }
                        } else {
                            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                0
                            } else {
                                ScreenUtils.getWindowWidth(context) - this.popWidth + popupHeight
                            }
                        }

                        // 需要偏移时调整弹窗位置
                        val isOffsetNeeded = ActivityLauncher.hasDisplaySafeInsets()
                        // Displays with safe insets move the left-to-right position a further 8dp
                        // inward.
                        val adjustedWindowWidth = if (isOffsetNeeded) {
                            windowWidth -
                                resources.getDimensionPixelSize(R.dimen.ui_8_dip) // 调整偏移量
                        } else {
                            windowWidth
                        }

                        ScreenUtils.getScreenHeight()

                        // 获取最顶层
                        val activity = ActivityStack.getTopComponentActivity()
                        // The popup is shown only while a top activity exists and is not
                        // finishing; any exception from showing is logged. In both cases the flag
                        // below is still set.
                        if (activity != null && !activity.isFinishing) {
                            try {
                                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                    // In right-to-left layouts, only the left padding sets the
                                    // horizontal offset; the computed window offset is not used.
                                    popupWindow?.showAsDropDown(this, -popupHeight, -popupAdjustY)
                                } else {
                                    popupWindow?.showAsDropDown(this, adjustedWindowWidth, -popupAdjustY)
                                }
                            } catch (e: Throwable) {
                                LogUtils.e(TAG, "showPopup err", e)
                            }
                        }
                        isPopupShowing = true
                    }
                    // TA上报
                    Tracking.instance.track(
                        "881301113",
                        mutableMapOf<String, String>().apply {
                            put("tp_id", "H30")
                        },
                    )
                }
                // Reported for every More click that passes both fast-click checks, whether or not
                // the popup was shown.
                onClickListener?.invoke(1)
            }
            R.id.tv_search -> {
                // 蓝色搜索按钮
                onSearchListener?.invoke(editText?.text?.toString() ?: "", "0")
            }
            R.id.sv_search_scan -> {
                // 扫码组件
                onClickListener?.invoke(2)
            }
        }
        // Reached only when no branch returned early, so the 500 ms More check measures from the
        // last completed click.
        lastClickTime = SystemClock.elapsedRealtime()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Refreshes only columnSys; columnWidth keeps its construction-time value.
        onColConfigation()
        // 配置变化后关闭正在显示的弹窗
        if (popupWindow?.isShowing == true) {
            LogUtils.i(TAG, "reload popup")
            popupWindow?.dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.i(TAG, "onDetachedFromWindow")
        this.clearDisappearingChildren()
    }

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        val isNotBlank = !s.isNullOrEmpty() && !s.isBlank()
        s?.toString()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Runs for programmatic setText calls too, such as in setUrl and delete. Any text shows
        // delete and hides scan and More. Empty text hides delete, and in the default style scan
        // and More are restored by their own rules; the gradient style leaves both as they were.
        if (s.isNotEmpty()) {
            mDeleteView.visibility = View.VISIBLE
            mScanView.visibility = View.GONE
            mMoreView.visibility = View.GONE
        } else {
            mDeleteView.visibility = View.GONE
            if (!isGradientBorderEnabled()) {
                updateScanView()
                updateMoreView()
            }
        }
    }

    /**
     * Redirects every background request to the inner layout, so this FrameLayout's own background
     * is never set through this method.
     */
    override fun setBackgroundResource(resid: Int) {
        searchViewLayout?.setBackgroundResource(resid)
    }

    /**
     * 更新输入法动画标志
     * @param running true:动画进行中 false:结束
     */
    fun setImeAnimRunning(running: Boolean) {
        // The host must set this true while the keyboard animation runs and false after, or More
        // clicks stay blocked.
        isImeStartHiddenML = running
        LogUtils.i(
            TAG,
            "setImeAnimRunning $running focus ${this@WebSearchView.hasFocus()}",
        )
    }

    fun setOnClick(listener: ((Int) -> Unit)?) {
        onClickListener = listener
    }

    fun setOnSearch(listener: ((String, String) -> Unit)?) {
        onSearchListener = listener
    }

    /** Closes the More popup; the IME animator calls it when the keyboard goes while the bar is still lifted. */
    fun hideKeyboardOrPopup() {
        // Only the popup is closed here; the keyboard is not touched.
        popupWindow?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Lets the host override the gate, for example clearing it immediately instead of waiting for
     * the delayed reset.
     */
    fun setPopupWindowShowing(showing: Boolean) {
        isPopupShowing = showing
    }

    /**
     * 设置输入框显示文字
     */
    fun setText(text: String) {
        // 特殊Url处理
        if (ActivityRouter.isMindMapUrl(text)) {
            editText?.setText("")
            return
        }
        editText?.setText(text)
        editText?.setSelection(editText?.length() ?: 0)
    }

    fun setQuery(s: CharSequence?) {
        // Unlike setText, no mind-map filtering is applied; a null value leaves the field empty.
        editText?.setText(s)
        editText?.run {
            setSelection(length())
        }
    }

    companion object {
        private const val TAG = "WebSearchView"
        // Read (and discarded) by the file's lambdas (ViewFactory2 kinds 16-17, ViewClickListener).
        const val INITIAL_INDEX = 0
    }

    /**
     * This block runs after all property initializers above, so the view model cast and the IME
     * service lookup have already happened. Assignment order matters: every view is found before
     * updateMoreView, and the edit listeners are attached before the final updateScanView.
     */
    init {
        LayoutInflater.from(ContextThemeWrapper(context, ViewFinder.getThemeResId(ThemeType.DEFAULT, context)))
            .inflate(R.layout.layout_web_search_input, this, true)
            .run {
                editText = findViewById(R.id.et_search_input)
                tvSearchText = findViewById(R.id.tv_search_text)
                mDeleteView = findViewById(R.id.sv_search_del)
                mScanView = findViewById(R.id.sv_search_scan)
                mMoreView = findViewById(R.id.sv_search_more)
                searchViewLayout = findViewById(R.id.search_view_layout)
                // 搜索框使用不同的渐变描边背景
                searchViewLayout?.showGradientBorder = isGradientBorderEnabled()
                mSearch = findViewById(R.id.tv_search)
                mDeleteView.visibility = View.GONE

                // 调整输入框上下间距
                if (MainPageConfigManager.isFeatureEnabled()) {
                    val layoutParams = searchViewLayout?.layoutParams as? ViewGroup.MarginLayoutParams
                    if (layoutParams != null) {
                        layoutParams.setMargins(
                            0,
                            context.resources.getDimensionPixelSize(R.dimen.ui_12_dip),
                            0,
                            context.resources.getDimensionPixelSize(R.dimen.ui_12_dip),
                        )
                        searchViewLayout?.layoutParams = layoutParams
                    }
                }
                updateMoreView()
                // Every button shares one press selector, chosen by whether view blur is enabled.
                val bgResId = if (BlurUtil2.viewBlurEnabled) {
                    R.drawable.selector_search_blur_press_bg
                } else {
                    R.drawable.selector_search_del_press
                }
                mDeleteView.setBackgroundResource(bgResId)
                mScanView.setBackgroundResource(bgResId)
                mMoreView.setBackgroundResource(bgResId)
                mSearch.setBackgroundResource(bgResId)
                tvSearchText?.setOnClickListener(this@WebSearchView)
                mDeleteView.setOnClickListener(this@WebSearchView)
                mMoreView.setOnClickListener(this@WebSearchView)
                mScanView.setOnClickListener(this@WebSearchView)
                mSearch.setOnClickListener(this@WebSearchView)
                editText?.apply {
                    setPrivateImeOptions("blurEffect_v2=false;colorMode=system")
                    inputType = InputType.TYPE_CLASS_TEXT
                    addTextChangedListener(this@WebSearchView)
                    // Only IME_ACTION_SEARCH triggers a search, but returning true consumes every
                    // editor action.
                    setOnEditorActionListener { _, actionId, _ ->
                        LogUtils.i(TAG, "search actionId is:$actionId")
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            onSearchListener?.invoke(editText?.text?.toString() ?: "", "0")
                        }
                        true
                    }
                    // Returning false leaves normal EditText touch handling intact; the listener
                    // only swaps backgrounds and stamps lastClickTime.
                    setOnTouchListener { _, event ->
                        LogUtils.i(TAG, "onTouch")
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                lastClickTime = SystemClock.elapsedRealtime()
                                setInputBg(true)
                            }
                            MotionEvent.ACTION_UP -> {
                                setInputBg(false)
                            }

                            MotionEvent.ACTION_CANCEL -> {
                                setInputBg(false)
                            }
                        }
                        false
                    }
                }
                updateScanView()
            }
    }
}
