/*
 * A search bar widget that inflates its own layout, binds to view models shared through its
 * hosting context, and forwards button presses to a SearchHost as integer action codes. LiveData
 * from those view models (search state, query, AI state, dark-word list) drives which buttons,
 * texts and borders are shown. Edits reported through the TextWatcher methods push the trimmed
 * query into SearchViewModel from a lifecycle coroutine. The edit text is handed in later through
 * setMEditText, so until then every edit-text operation is a no-op. Colors and backgrounds follow
 * the soft-input state passed to updateComponentsColor, and the "more" popup is built once on its
 * first click and then reused.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.gradient.GradientBorderRelativeLayout
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import kotlinx.coroutines.launch

import unnamed.ContextUtils
import unnamed.ActivityStack
import unnamed.BlurUtil2
import unnamed.ClickThrottle
import unnamed.DarkWordViewModel
import unnamed.DeviceHelperDelegate
import unnamed.DrawableUtils
import unnamed.FeatureSwitch
import unnamed.DeviceUtil2
import unnamed.SearchViewModel
import unnamed.PromptParams
import unnamed.ScanIconProvider
import unnamed.SearchHost
import unnamed.SearchViewFactory
import unnamed.ScreenUtils
import unnamed.PromptManager
import unnamed.AppContextHolder2
import unnamed.Tracking
import unnamed.getHintColor
import unnamed.getIconColor
import unnamed.getSearchTextColor
import unnamed.isDarkMode

/**
 * Class CustomSearchView for the search view
 */
@NBSInstrumented
class CustomSearchView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null), View.OnClickListener, TextWatcher,
    View.OnFocusChangeListener {
    /**
     * Set only through setImeAnimRunning; while true, the more-button click refuses to show the
     * popup.
     */
    private var isImeAnimRunning = false
    /**
     * Last flag passed to updateComponentsColor. It is false during init, so the first background
     * is the non-blur selector, and aiStatusObserver reuses it to decide the gradient border.
     */
    private var isShowSoftInput = false

    /**
     * Created on first use by getColumnSys, which only onConfigurationChanged calls.
     */
    private val columnSysLazy: Lazy<HwColumnSystem> = lazy { HwColumnSystem(context) }
    /**
     * Gate for darkWordObserver: while false, that observer ignores every delivered list.
     */
    private var flagD: Boolean = false

    // 热词搜索
    private val darkWordObserver: Observer<List<SearchDarkWord>?> = Observer {
        // After the gate passes, the first list is applied to the edit text and the observer
        // detaches itself, so later list updates cannot overwrite the text. resetShowDarkWord
        // detaches it as well.
        if (!flagD) return@Observer
        setSearchDarkEdittext(it)
        stateDarkWord.darkWords.removeObserver(darkWordObserver as Observer<Any?>)
    }
    private val searchStateObserver = Observer<Int?> {
        onSearchStateChanged(it)
    }
    /**
     * isBlank already covers the empty case. A blank query restores the idle layout (carousel
     * shown, more button subject to setMoreView's device rule, delete hidden); any other query
     * switches to input mode.
     */
    private val searchQueryObserver = Observer<String> {
        LogUtils.i("CustomSearchView", "searchQueryChanged; query = $it")
        if (it.isEmpty() || it.isBlank()) {
            darkWordSwitcher?.visibility = VISIBLE
            setMoreView(VISIBLE)
            mDeleteView.visibility = GONE
        } else {
            showInputMode()
        }
    }
    /**
     * Any AI state change re-evaluates the border using the stored soft-input flag, not a fresh
     * one.
     */
    private val aiStatusObserver = Observer<Any?> {
        updateGradientBorder(isShowSoftInput, "aiStatusChanged")
    }
    /**
     * A new dark-word list only refreshes the accessibility description here; the edit text itself
     * is not touched.
     */
    private val darkWordListObserver = Observer<List<SearchDarkWord>?> {
        LogUtils.i("CustomSearchView", "darkWordListChanged; darkWordList = $it")
        updateContentDescription()
    }
    /**
     * searchStateViewModel is the same instance as searchViewModel, so this and
     * searchStateObserver both fire for each search-state change. The repeat is harmless because
     * setAISearchStatus returns early when the value is unchanged.
     */
    private val aiSearchObserver = Observer<Int?> {
        onSearchStateChanged(searchViewModel.searchStateLive.value)
    }

    /**
     * AI mode needs AI enabled and a state of 1, 2 or 3, e.g. state 2 gives true and state 4 gives
     * false. Unlike onSearchStateChanged, this path does not check the search state, so whichever
     * observer runs last sets the result.
     */
    private val aiStateObserver = Observer<Int> { state ->
        setAISearchStatus(aiSearchViewModel.aiSearchEnable && state in 1..3)
    }

    /**
     * Whether the AI search status is shown
     *
     */
    internal var isAiSearch = false
    companion object {
        /**
         * Equal to View.VISIBLE (0), so setMoreView(DEFAULT_FLAG) shows the more button unless the
         * device rule hides it.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * All three SearchViewModel fields below are assigned the same instance in init; the separate
     * names only group the observers.
     */
    private val stateDarkWord: DarkWordViewModel
    private val searchViewModel: SearchViewModel
    private val searchStateViewModel: SearchViewModel
    private val aiSearchViewModel: SearchViewModel

    private var inputMethodManager: InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    /**
     * Null until setMEditText is called; every use goes through ?. and does nothing before then.
     */
    private var mEditText: AutoEditText? = null

    /**
     * DarkWordViewSwitcher
     */
    var darkWordSwitcher: DarkWordViewSwitcher? = null

    private lateinit var mDeleteView: HwImageView

    /**
     * ScanView
     *
     */
    lateinit var mScanView: HwImageView

    private lateinit var mMoreView: HwImageView

    /**
     * Receives action codes 0, 1, 2, 3, 4, 5 and 8 from the click handlers; null means clicks
     * still update local UI but notify nobody.
     */
    private var onSearchListener: SearchHost? = null

    /**
     * GradientBorderRelativeLayout
     *
     */
    internal var searchViewLayout: GradientBorderRelativeLayout? = null
    private lateinit var mSearch: AppCompatButton
    private lateinit var mSearchPauseBtn: HwImageView

    private var searchKeyword: String? = null
    /**
     * True after setSearchDarkEdittext puts a dark word into the edit text; afterTextChanged
     * clears it once the text differs from that word.
     */
    private var isInput = false
    /**
     * The exact text that setSearchDarkEdittext wrote; afterTextChanged compares against it to
     * tell dark-word text from user input.
     */
    private var mDarkWordText: String = ""
    private var mDarkWord: SearchDarkWord? = null
    /**
     * Reflects the text as it was before the latest edit, because it is written in
     * beforeTextChanged.
     */
    private var hasNonBlankText: Boolean = false

    /**
     * PopupWindow
     *
     */
    private var popWindow: PopupWindow? = null

    /**
     * Find 'pop_linearlayout' which is the ID of PopLinearLayout
     *
     */
    private var popLinearLayout: LinearLayout? = null
    /**
     * Measured once, when the popup is first inflated, and reused for every later placement.
     */
    private var popupHeight = 0
    private var popupWidth = 0

    /**
     * inflate 'R.layout.search_view_accessory'
     *
     */
    private var rootView: View? = null
    /**
     * Set once the popup is shown and cleared 100 ms after dismissal by the dismiss listener. A
     * tap on the more button that dismisses the popup (outside touch) therefore does not reopen it
     * straight away.
     */
    private var isPopupShowing = false
    private val popupDelayMillis = 100L
    /**
     * Recomputed by updateComponentsColor; setInputBg applies it as the layout background.
     */
    private var inputBgRes = R.drawable.bg_search_dark
    private var inputBgPressRes = R.drawable.bg_search_press_dark
    private var iconTintColor =
        AppContextHolder2.get().resources.getColor(R.color.magic_primary_dark, null)
    /**
     * Written by each dispatched click branch; the more button ignores a press that comes within
     * 500 ms of this time.
     */
    private var lastClickTime: Long = 0

    /**
     * The context must implement both ViewModelStoreOwner and LifecycleOwner; otherwise these
     * casts throw ClassCastException during construction.
     */
    init {
        val storeOwner = context as ViewModelStoreOwner
        stateDarkWord =
            ViewModelProvider(storeOwner)[DarkWordViewModel::class.java]
        searchViewModel = ViewModelProvider(storeOwner)[SearchViewModel::class.java]
        searchStateViewModel = searchViewModel
        aiSearchViewModel = searchViewModel
        val lifecycleOwner = context as LifecycleOwner
        // Observers bound to the lifecycle owner are removed automatically when it is destroyed,
        // so the view never unregisters these itself.
        stateDarkWord.darkWords.observe(lifecycleOwner, darkWordListObserver as Observer<Any?>)
        aiSearchViewModel.aiStateLive.observe(lifecycleOwner, aiStatusObserver)

        // observer
        searchViewModel.searchStateLive.observe(lifecycleOwner, searchStateObserver)
        searchViewModel.searchQueryLive.observe(lifecycleOwner, searchQueryObserver)
        searchStateViewModel.searchStateLive.observe(lifecycleOwner, aiSearchObserver)
        aiSearchViewModel.aiStateLive.observe(lifecycleOwner, aiStateObserver)

        // The layout is inflated under a themed context wrapper and attached directly to this
        // FrameLayout.
        rootView = SearchViewFactory(R.layout.search_view_accessory, 20).inflate(
            ContextThemeWrapper(
                context,
                DeviceHelperDelegate.instance.getThemeStyleIdentifier(
                    context,
                    null,
                    null
                )
            ),
            this,
            true
        )
        // The lateinit views must be resolved before setMoreView and setViewBackGround run, since
        // both touch them.
        rootView?.run {
            darkWordSwitcher = findViewById(R.id.vf_search_input_text)
            mDeleteView = findViewById(R.id.sv_search_del)
            mScanView = findViewById(R.id.sv_search_scan)
            mMoreView = findViewById(R.id.sv_search_more)
            setMoreView(DEFAULT_FLAG)
            // 关闭显示清空按钮
            mDeleteView.visibility = GONE
            searchViewLayout = findViewById(R.id.search_view_layout)
            mSearch = findViewById(R.id.tv_search)
            mSearchPauseBtn = findViewById(R.id.sv_ai_search_pause)
            mSearchPauseBtn.visibility = GONE
            // isShowSoftInput is still false here, so the buttons get the plain press selector.
            setViewBackGround(isShowSoftInput)
            mDeleteView.setOnClickListener(this@CustomSearchView)
            mMoreView.setOnClickListener(this@CustomSearchView)
            mScanView.setOnClickListener(this@CustomSearchView)
            mSearch.setOnClickListener(this@CustomSearchView)
            mSearchPauseBtn.setOnClickListener(this@CustomSearchView)
            // mEditText is still null at this point, which counts as empty text, so the scan icon
            // shows whenever ScanIconProvider supplies one.
            updateScanIcon()
        }
    }

    /**
     * 搜索状态变化时更新AI状态和搜索按钮文字
     *
     * @param state 搜索状态
     */
    private fun onSearchStateChanged(state: Int?) {
        // State 2 is the result page. AI mode additionally needs aiState in 1..3 (1 until 4), e.g.
        // state 2 with aiState 3 gives true, while state 1 gives false whatever the AI state.
        setAISearchStatus(state == 2 && aiSearchViewModel.aiStateLive.value in 1 until 4)
        val isResultPage = state == 2
        if (isResultPage) {
            mSearch.text = context.resources.getString(R.string.aiso_result_page_tag)
        } else {
            // Leaving the result page switches the gradient border off directly, without checking
            // whether AI is enabled.
            searchViewLayout?.showGradientBorder = false
            mSearch.text = context.resources.getString(R.string.feature_search_text)
        }
        if (state == 1) {
            // The text is rewritten only when it differs, because setText resets the cursor and
            // re-fires text-change callbacks even for identical text.
            if (searchViewModel.getCurrentQuery() != getQuery()?.toString()) {
                mEditText?.setText(searchViewModel.getCurrentQuery())
            }
        }
    }

    /**
     * 切换到输入状态：隐藏轮播词、扫描和更多按钮，显示删除按钮
     */
    private fun showInputMode() {
        // A polite live region lets accessibility services announce edit-text changes without
        // interrupting.
        mEditText?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        darkWordSwitcher?.visibility = GONE
        // The default false argument only stops the carousel; its word list is kept for when the
        // query is cleared.
        closeDarkWordLoop()
        mDeleteView.visibility = VISIBLE
        mScanView.visibility = GONE
        setMoreView(GONE)
    }

    private fun setViewBackGround(isImeShow: Boolean) {
        // The blur press selector is used only in light mode with the keyboard expanded and no
        // forced dark theme; every other combination gets the plain press selector. The same
        // drawable goes to all four buttons.
        val bgRes = when {
            !isDarkMode() && isImeShow && !DeviceUtil2.isForceDark() -> {
                R.drawable.selector_search_blur_press_bg
            }

            else -> {
                R.drawable.selector_search_del_press
            }
        }

        mDeleteView.setBackgroundResource(bgRes)
        mScanView.setBackgroundResource(bgRes)
        mMoreView.setBackgroundResource(bgRes)
        mSearch.setBackgroundResource(bgRes)
    }

    override fun onClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view)
        // When ClickThrottle.allowClick returns true, the click is only logged and nothing is
        // dispatched; the instrumentation exit call below still runs on both paths.
        if (ClickThrottle.allowClick(view, false)) {
            LogUtils.i("CustomSearchView", "isFastClick")
        } else {
            when (view.id) {
                R.id.sv_search_del -> {
                    // Clearing the query also resets the AI state to 0, but only when AI search is
                    // enabled.
                    if (aiSearchViewModel.aiSearchEnable) {
                        aiSearchViewModel.aiState = 0
                    }

                    // After clearing, focus returns to the edit text and the keyboard is requested
                    // so the user can type again at once.
                    mEditText?.setText("")
                    mDeleteView.visibility = GONE
                    mEditText?.let {
                        it.requestFocus()
                        inputMethodManager?.showSoftInput(it, 0)
                    }
                    setMoreView(VISIBLE)
                    updateScanIcon()
                    onSearchListener?.let {
                        it.onSearchAction(0)
                    }
                    // This is normally true right after the clear, so the current dark word from
                    // the view model is written back into the edit text.
                    if (mEditText?.text.isNullOrEmpty()) {
                        val darkWords = stateDarkWord.currentDarkWordList() as List<SearchDarkWord>?
                        setSearchDarkEdittext(darkWords)
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }

                R.id.sv_search_more -> {
                    // Example: a delete tap at 1000 ms followed by a more tap at 1300 ms gives 300
                    // < 500, so the more tap is dropped. Any branch that set lastClickTime counts.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                        LogUtils.e("CustomSearchView", "more click fast")
                    } else {
                        // If newPopupWindow returns null, popWindow stays null and the next click
                        // tries to build it again.
                        if (popWindow == null) {
                            val popupView =
                                LayoutInflater.from(context)
                                    .inflate(R.layout.setting_popwindow, null, false)
                            // Both measure specs are 0 (UNSPECIFIED), so the view reports its
                            // natural wrap-content size, which is used for the offsets below.
                            popupView.measure(0, 0)
                            popLinearLayout = popupView.findViewById(R.id.pop_linearlayout)
                            popupWidth = popupView.measuredWidth
                            popupHeight = popupView.measuredHeight
                            popWindow =
                                DeviceHelperDelegate.instance.newPopupWindow(
                                    popupView,
                                    popupView.findViewById(R.id.pop_linearlayout),
                                    true,
                                    BlurUtil2.isViewBlurSupported(),
                                    isDarkMode(),
                                    -2,
                                    -2
                                )?.apply {
                                    isOutsideTouchable = true
                                    // INPUT_METHOD_NOT_NEEDED keeps the popup from interacting
                                    // with the soft keyboard.
                                    inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                                }

                            // tvSearchScope
                            popupView.findViewById<LinearLayout>(R.id.text_search_scope)
                                .setOnClickListener {
                                    // Each menu entry dismisses the popup before notifying the
                                    // host, so the host can open another screen without the popup
                                    // on top.
                                    popWindow?.dismiss()
                                    onSearchListener?.onSearchAction(5)
                                }
                            // ivSearchSettings
                            popupView.findViewById<LinearLayout>(R.id.text_setting)
                                .setOnClickListener {
                                    popWindow?.dismiss()
                                    onSearchListener?.onSearchAction(4)
                                }

                            // 关闭Popup时回调
                            popWindow?.setOnDismissListener {
                                postDelayed({
                                    isPopupShowing = false
                                    LogUtils.e("CustomSearchView", "setPopup:onPopupDismiss")
                                }, popupDelayMillis)
                            }
                        }
                        // The corner radius is re-read from resources on every open, not only when
                        // the popup is created.
                        popLinearLayout?.apply {
                            DrawableUtils.setCornerRadius(
                                this,
                                resources.getDimension(R.dimen.magic_corner_radius_popwindow)
                            )
                        }
                        // The tracking event below is sent whenever the popup was not marked
                        // showing, even when the IME check then blocks the popup.
                        if (!isPopupShowing) {
                            // 输入法打开动画未完成时不允许拉起更多界面
                            if (isImeAnimRunning) {
                                LogUtils.e("CustomSearchView", "showPopup ime anim is running")
                            } else {
                                val locations = IntArray(2)
                                this.getLocationInWindow(locations)

                                val paddingTop = popWindow?.contentView?.paddingTop ?: 0
                                val paddingLeft = popWindow?.contentView?.paddingLeft ?: 0

                                // The negative offset lifts the popup from below the anchor to
                                // above it. Example: height 48, popupHeight 200, paddingTop 12 and
                                // an 8 dp gap of 8 px gives dy = -(48 + 200 - 12 + 8) = -244.
                                val dy = -(
                                    this.height + popupHeight - paddingTop + resources.getDimensionPixelSize(
                                        R.dimen.ui_8_dip
                                    )
                                    )

                                val searchWidth = ScreenUtils.getScreenWidth(context)

                                val sidePadding =
                                    resources.getDimensionPixelSize(R.dimen.ui_24_dip)
                                // popup到左边需要距离两边24DP
                                var dx = if (searchWidth > sidePadding) {
                                    ScreenUtils.getScreenWidth(context) - sidePadding * 2 -
                                        popupWidth + paddingLeft
                                } else {
                                    ScreenUtils.getScreenWidth(context) - searchWidth * 2 -
                                        popupWidth + paddingLeft
                                }

                                // 大屏再减一个右边距
                                if (DeviceUtil2.isLargeScreen()) {
                                    dx -= resources.getDimensionPixelSize(R.dimen.ui_8_dip)
                                }
                                val screenHeight = ScreenUtils.getScreenHeight()
                                val windowHeight = this.height
                                val currentActivity = ActivityStack.getTopActivity()
                                // The popup is shown only while the top activity is alive; the try
                                // block logs any exception thrown by showAsDropDown instead of
                                // letting the click crash.
                                if (currentActivity != null && !currentActivity.isFinishing) {
                                    try {
                                        // In RTL the popup is not shifted by dx; it is offset only
                                        // by -paddingLeft.
                                        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                            popWindow?.showAsDropDown(this, -paddingLeft, dy)
                                        } else {
                                            popWindow?.showAsDropDown(this, dx, dy)
                                        }
                                    } catch (e: Throwable) {
                                        LogUtils.e("CustomSearchView", "showPopup err", e)
                                    }
                                }
                                // From here only the delayed dismiss listener or
                                // setPopupWindowShowing clears the flag.
                                isPopupShowing = true
                            }
                            Tracking.tracker.onEvent(
                                "881301113",
                                linkedMapOf("tp_id" to "H00", "tp_name" to "main_page")
                            )
                        }
                        // Action 1 is sent on every accepted more click, including when the popup
                        // was already showing or the IME blocked it.
                        onSearchListener?.let {
                            it.onSearchAction(1)
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                    }
                }

                R.id.tv_search -> {
                    onSearchListener?.let {
                        // Sends the current text with action 3, or an empty string when no edit
                        // text has been set.
                        it.onSearchAction(
                            3,
                            mEditText?.text?.toString() ?: ""
                        )
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }

                R.id.sv_ai_search_pause -> {
                    onSearchListener?.let {
                        it.onSearchAction(8)
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }

                R.id.sv_search_scan -> {
                    onSearchListener?.let {
                        it.onSearchAction(2)
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                }

                else -> {
                    lastClickTime = SystemClock.elapsedRealtime()
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Only logs, and only once a listener is attached; focus changes have no other effect.
        if (onSearchListener != null) {
            LogUtils.i(
                "HomeActivity",
                "onEditFocusChanged====$hasFocus"
            )
        }
    }

    /**
     * Send search event
     *
     * @param searchWord search word
     * @param searchUrl search url
     */
    fun sendSearchEvent(searchWord: String, searchUrl: String) {
        // The check is case-sensitive (ignoreCase false): the word counts as reportable only when
        // it does not contain "user=0".
        val isNeuronApp = !searchWord.contains("user=0", false)
        // When the user type is "0", the prompt carries the word, URL and report flag; otherwise
        // it is shown with an empty word, no search status and reporting off.
        if (DeviceUtil2.getUserType(searchWord) == "0") {
            PromptManager.getInstance().show(
                PromptParams(
                    hint = mEditText?.hintText.toString(),
                    searchWord = searchWord,
                    searchStatus = true,
                    searchUrl = searchUrl,
                    isHot = true,
                    reportAllow = isNeuronApp,
                    false,
                    1
                )
            )
        } else {
            PromptManager.getInstance().show(
                PromptParams(
                    hint = mEditText?.hintText.toString(),
                    searchWord = "",
                    searchStatus = false,
                    searchUrl = "",
                    isHot = false,
                    reportAllow = false,
                    false,
                    0
                )
            )
        }
    }

    /**
     * 根据是否展开来更新搜索框和内部组件颜色
     *
     * @param isShowSoft true表示展开，false表示非展开
     * @param fromTag 标记用于调用当前的来源
     */
    fun updateComponentsColor(isShowSoft: Boolean, fromTag: String) {
        // 记录是否展开
        isShowSoftInput = isShowSoft
        LogUtils.i("CustomSearchView", "updateComponentsColor isShowSoft:$isShowSoft;fromTag:$fromTag")
        // 折叠状态背景
        inputBgRes = if (isShowSoft) {
            if (isDarkMode() || DeviceUtil2.isForceDark()) {
                R.drawable.bg_search_dark
            } else {
                R.drawable.bg_search
            }
        } else {
            R.drawable.bg_search_ime_fold
        }

        // 按下背景
        inputBgPressRes = getSearchBgPressRes()

        // 搜索框背景
        searchViewLayout?.setBackgroundResource(inputBgRes)

        // The text and cursor take their dark variants when the theme is dark, the bar is
        // collapsed, or dark is forced. Example: light mode and expanded gives magic_text_primary;
        // light mode and collapsed gives magic_text_primary_dark.
        mEditText?.let {
            // 文字颜色
            it.setTextColor(
                AppContextHolder2.get().resources.getColor(
                    if (isDarkMode() || !isShowSoft || DeviceUtil2.isForceDark()) {
                        R.color.magic_text_primary_dark
                    } else {
                        R.color.magic_text_primary
                    },
                    null
                )
            )

            // 提示文字颜色
            it.setHintTextColor(getHintColor(isShowSoft, false))

            // 实现获焦时不隐藏提示文字
            it.uCustomHintTextColor = getHintColor(isShowSoft, false)
            // Schedules a redraw so the custom hint color takes effect even though no text
            // changed.
            it.postInvalidate()
            // 光标颜色
            it.setTextCursorColor(
                AppContextHolder2.get().resources.getColor(
                    if (isDarkMode() || !isShowSoft || DeviceUtil2.isForceDark()) {
                        R.color.magic_primary_inverse
                    } else {
                        R.color.search_view_cursor
                    },
                    null
                )
            )
        }
        // 轮播文字
        darkWordSwitcher?.updateTextColor(getHintColor(isShowSoft, false))

        // 扫描图标颜色
        iconTintColor = getIconColor(isShowSoft, false)
        mScanView.drawable.setTint(iconTintColor)

        // 暂停按钮图标颜色
        mSearchPauseBtn.drawable.setTint(getSearchTextColor(isShowSoft, false))

        mMoreView.drawable?.setTint(getIconColor(isShowSoft, false))
        mDeleteView.drawable?.setTint(getIconColor(isShowSoft, false))

        // 搜索按钮颜色
        mSearch.setTextColor(getSearchTextColor(isShowSoft, false))
        // Also refreshes the button press selectors for the new expanded state; the gradient
        // border is left to updateGradientBorder.
        setViewBackGround(isShowSoft)
    }

    /**
     * 更新搜索框渐变边框
     *
     * @param newValue true表示展开，false表示非展开
     * @param fromTag 标记用于调用当前的来源
     */
    fun updateGradientBorder(newValue: Boolean, fromTag: String) {
        // AI可用时才显示渐变边框
        val isAi = aiSearchViewModel.aiSearchEnable
        // Example: keyboard shown but AI disabled gives false, so the border appears only when
        // both hold.
        val isShow = newValue && isAi
        LogUtils.i(
            "CustomSearchView",
            "showGradient ov:${searchViewLayout?.showGradientBorder};" +
                "nv:$isShow;showSoft:$newValue;ai:$isAi;fromTag:$fromTag"
        )
        searchViewLayout?.showGradientBorder = isShow
    }

    /**
     * ime动画回调
     *
     * @param isRunning true表示运行动画，false表示结束动画
     */
    fun setImeAnimRunning(isRunning: Boolean) {
        isImeAnimRunning = isRunning
        LogUtils.i("CustomSearchView", "setImeAnimRunning $isRunning focus ${hasFocus()}")
    }

    /**
     * Set search dark edit text
     *
     * @param defaultWordList
     */
    fun setSearchDarkEdittext(defaultWordList: List<SearchDarkWord>?) {
        // With the feature switch off, the dark word is never written and the carousel keeps
        // running.
        if (FeatureSwitch.isEnabled().not()) {
            return
        }
        LogUtils.i("CustomSearchView", "setSearchDarkEdittext defaultWordList: ${defaultWordList?.size}")
        // The carousel is stopped, but its list is kept, so the word at the current index stays
        // fixed.
        closeDarkWordLoop(false)
        val currentIndex = darkWordSwitcher?.index ?: 0
        defaultWordList?.apply {
            // The list must cover the switcher's current index, e.g. index 3 with a list of size 3
            // does nothing.
            if (this.isNotEmpty() && this.size > currentIndex) {
                var realWord: String = darkWordSwitcher?.getCurrentText().toString()
                val darkWordObjNew = this.getOrNull(currentIndex)
                // The list entry replaces the displayed text only when its displayWord matches
                // what the switcher shows and its realWord is non-empty; otherwise the displayed
                // text is used as is.
                if (darkWordObjNew?.displayWord.equals(realWord, false) &&
                    !darkWordObjNew?.realWord.isNullOrEmpty()
                ) {
                    realWord = darkWordObjNew?.realWord.toString()
                }
                // These are set before setText so that afterTextChanged, comparing against
                // mDarkWordText, keeps isInput and mDarkWord instead of clearing them.
                mDarkWordText = realWord
                mDarkWord = darkWordObjNew
                isInput = true

                // Existing text is never overwritten. The pending word is recorded with queryFrom
                // 2, and the cursor is moved to the end.
                if (mEditText?.text.isNullOrEmpty()) {
                    searchViewModel.pendingWord = SearchWordData(
                        searchText = realWord,
                        queryFrom = 2
                    )
                    mEditText?.setText(realWord)
                    mEditText?.let {
                        it.setSelection(it.length())
                    }
                }
            }
        }
    }

    private fun getSearchBgPressRes(): Int {
        return if (!isDarkMode() && !DeviceUtil2.isForceDark()) {
            R.drawable.bg_search_press
        } else {
            R.drawable.bg_search_press_dark
        }
    }

    /**
     * Set AI search status
     *
     * @param isAiSearch
     */
    private fun setAISearchStatus(isAiSearch: Boolean) {
        // Duplicate calls return early, so the visibility changes and the log run only on real
        // transitions.
        if (isAiSearch == this.isAiSearch) {
            return
        }
        this.isAiSearch = isAiSearch
        LogUtils.i("CustomSearchView", "setAISearchStatus $isAiSearch")
        mSearch.visibility = if (isAiSearch) GONE else VISIBLE
        // The delete button shows only outside AI mode and with non-empty text; the search and
        // pause buttons swap places.
        mDeleteView.visibility = if (isAiSearch || mEditText?.text.isNullOrEmpty()) GONE else VISIBLE
        mSearchPauseBtn.visibility = if (isAiSearch) VISIBLE else GONE
        // The re-layout of the pause button is posted, so it runs after the current visibility
        // changes.
        post {
            (mSearchPauseBtn as HwImageView).requestLayout()
        }
    }

    private fun setInputBg(isPress: Boolean) {
        // Pressing overlays the pressed drawable as a foreground; releasing removes it and
        // dismisses the popup. Either way the background is reset to inputBgRes, and any failure
        // is logged instead of thrown.
        try {
            val inputView = getInputView()
            if (isPress) {
                inputView?.foreground = resources.getDrawable(inputBgPressRes, null)
            } else {
                inputView?.foreground = null
                hidePopupWindow()
            }
            inputView?.setBackgroundResource(inputBgRes)
        } catch (throwable: Throwable) {
            LogUtils.e("CustomSearchView", "throwable is ", throwable)
        }
    }

    /**
     * Get isInput
     *
     * @return
     */
    fun getIsInput(): Boolean? {
        LogUtils.i("CustomSearchView", "isInput = $isInput")
        // The declared type is nullable, but the value returned is always the non-null isInput
        // flag.
        return isInput
    }

    /**
     * Open play loop
     *
     */
    fun openLoop() {
        LogUtils.i("CustomSearchView", "openLoop!")
        darkWordSwitcher?.reStartLoop()
    }

    fun resetShowDarkWord() {
        LogUtils.i("CustomSearchView", "resetShowDarkWord!")
        // Removing an observer that is not registered is a no-op for LiveData, so this can be
        // called repeatedly.
        stateDarkWord.darkWords.removeObserver(darkWordObserver as Observer<Any?>)
    }

    /**
     * Hide popup window
     *
     */
    fun hidePopupWindow() {
        LogUtils.i("CustomSearchView", "hidePopupWindow")
        popWindow?.apply {
            // Checking isShowing avoids firing the dismiss listener, and its delayed flag reset,
            // when the popup is already closed.
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Get darkWord
     *
     */
    fun getDarkWord(): SearchDarkWord? {
        return mDarkWord
    }

    /**
     * Get edittext
     *
     */
    fun getEditText(): HwEditText? {
        // getMEditText returns the same object, typed as AutoEditText instead of HwEditText.
        return mEditText
    }

    /**
     * Get input view
     *
     */
    fun getInputView(): View? {
        // Returns the same object as getSearchViewLayout, typed as a plain View.
        return searchViewLayout
    }

    fun getMEditText(): AutoEditText? {
        return mEditText
    }

    /**
     * Get popup window
     *
     */
    fun getPopWindow(): PopupWindow? {
        return popWindow
    }

    /**
     * Get query
     *
     */
    fun getQuery(): CharSequence? {
        return mEditText?.text
    }

    /**
     * Get search view layout
     *
     */
    fun getSearchViewLayout(): GradientBorderRelativeLayout? {
        return searchViewLayout
    }

    /**
     * Get state dark word SearchDarkWordViewModel
     *
     */
    fun getStateDarkWord(): DarkWordViewModel {
        return stateDarkWord
    }

    /**
     * Get switcher index
     *
     */
    fun getSwitcherIndex(): Int {
        // Returns 0 when there is no switcher, the same value as its first word.
        return darkWordSwitcher?.index ?: 0
    }

    /**
     * Close dark word loop
     *
     * @param state 是否同时重置并清空轮播词
     */
    fun closeDarkWordLoop(state: Boolean = false) {
        LogUtils.i("CustomSearchView", "closeLoop!")
        darkWordSwitcher?.stopLoop()
        // With true, the switcher is also reset and its own word list emptied; the view model's
        // list is untouched.
        if (state) {
            darkWordSwitcher?.reset()
            darkWordSwitcher?.darkWordList?.clear()
        }
    }

    /**
     * Update content description
     *
     */
    fun updateContentDescription() {
        val editable: Editable? = mEditText?.text
        // With text present the description is left alone; it only names the carousel word while
        // the field is empty.
        if (editable != null && editable.isNotEmpty()) {
            return
        }
        val darkWords: List<SearchDarkWord>? = stateDarkWord.currentDarkWordList() as List<SearchDarkWord>?

        val darkWordIndex: Int? = darkWordSwitcher?.index

        // Example: index 2 with a list of size 2 fails the bounds check and clears the description
        // to an empty string.
        if (darkWords != null && darkWordIndex != null &&
            darkWords.size > darkWordIndex
        ) {
            val darkWord: SearchDarkWord? = darkWords.getOrNull(darkWordIndex)
            mEditText?.contentDescription = darkWord?.displayWord
        } else {
            mEditText?.contentDescription = ""
        }
    }

    /**
     * Update scan icon
     *
     */
    fun updateScanIcon() {
        mScanView.visibility = if (mEditText?.text.isNullOrEmpty()) {
            if (false) {
                val scanImageViewMenuResult = runCatching {
                    mScanView.setImageResource(R.drawable.icsvg_public_toolbar_scan)
                }
                if (scanImageViewMenuResult.exceptionOrNull() != null) {
                    LogUtils.e("CustomSearchView", "setImageResource err")
                }
                mScanView.drawable.setTint(iconTintColor)
                VISIBLE
            } else if ((ScanIconProvider.scanIconResId() != null)) {
                val scanImageViewMenuResult = runCatching {
                    mScanView.setImageResource(R.drawable.ic_honorlens_scan)
                }
                if (scanImageViewMenuResult.exceptionOrNull() != null) {
                    LogUtils.e("CustomSearchView", "setImageResource err")
                }
                mScanView.drawable.setTint(iconTintColor)
                VISIBLE
            } else {
                GONE
            }
        } else {
            GONE
        }
    }

    /**
     * On configuration changed
     *
     * @param newConfig Configuration
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        getColumnSys().apply {
            // Phones and pads get column type 3 and all other devices 0, then the column system
            // reloads from the current context.
            val columnType = if (DeviceUtil2.isPhone || DeviceUtil2.isPad()) {
                3
            } else {
                0
            }
            this.setColumnType(columnType)
            updateConfigation(this@CustomSearchView.context)
        }

        // An open popup is dismissed because its offsets were computed for the old screen size; it
        // is not reopened automatically.
        popWindow?.let {
            if (it.isShowing) {
                LogUtils.i("CustomSearchView", "reload popup")
                it.dismiss()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.i("CustomSearchView", "onDetachedFromWindow")
        // Stops pending carousel and child-removal animations so they do not keep running after
        // the view leaves the window.
        darkWordSwitcher?.clearAnimation()
        clearDisappearingChildren()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Nothing happens when no lifecycle owner can be found from the context. Otherwise each
        // change launches its own coroutine, and debouncing is left to the view model.
        ContextUtils.findLifecycleOwner(context)?.run {
            lifecycleScope.launch {
                // Empty text clears the UI query and marks the no-input state. Whitespace-only
                // text, e.g. "  ", trims to empty and returns without touching either, so the
                // previous query remains. "ab " sends "ab" and triggers autocomplete.
                if (s.isEmpty()) {
                    searchViewModel.updateSearchUiStateText("")
                    searchViewModel.setNoneInputStateForTips(true)
                } else {
                    val query = s.trim().toString()
                    if (query.isEmpty() || query.isBlank()) {
                        return@launch
                    }
                    searchViewModel.updateSearchUiStateText(query)
                    searchViewModel.setNoneInputStateForTips(false)
                    searchViewModel.autoCompleteWithDebounce()
                }
            }
        }
    }

    /**
     * Backgrounds set through this override go to the inner layout; this FrameLayout's own
     * background is never changed by it.
     */
    override fun setBackgroundResource(resId: Int) {
        searchViewLayout?.setBackgroundResource(resId)
    }

    /**
     * Set m edit text
     *
     * @param mEditText mEditText
     */
    fun setMEditText(mEditText: AutoEditText?) {
        // Until this is called, text, hint, cursor and content-description updates all do nothing.
        this.mEditText = mEditText
    }

    /**
     * 设置更多按钮可见性
     *
     * @param visibility visibility
     */
    fun setMoreView(visibility: Int) {
        // Pads and foldables always hide the more button, whatever visibility is requested.
        if (DeviceUtil2.isPadOrFold()) {
            mMoreView.visibility = GONE
        } else {
            mMoreView.visibility = visibility
        }
    }

    /**
     * Set on search listener
     *
     * @param onSearchListener onSearchListener
     */
    fun setOnSearchListener(onSearchListener: SearchHost?) {
        this.onSearchListener = onSearchListener
    }

    /**
     * Set popup window showing
     *
     * @param showing showing
     */
    fun setPopupWindowShowing(showing: Boolean) {
        // Lets the host clear or set the showing flag, which otherwise only the click and dismiss
        // paths change.
        isPopupShowing = showing
    }

    /**
     * Set query
     *
     * @param query query
     */
    fun setQuery(query: CharSequence?) {
        // The cursor is moved to the end so typing continues after the set query.
        mEditText?.setText(query)
        mEditText?.let {
            it.setSelection(it.length())
        }
    }

    /**
     * Set text
     *
     * @param text text
     */
    fun setText(text: String) {
        mEditText?.setText(text)
        mEditText?.apply {
            if (mEditText != null) {
                this.setSelection(this.length())
            }
        }
    }

    /**
     * Set text color
     *
     * @param colors colors
     */
    fun setTextColor(colors: ColorStateList?) {
        mEditText?.let {
            it.setTextColor(colors)
        }
    }

    /**
     * After text changed
     *
     * @param editable editable
     */
    override fun afterTextChanged(editable: Editable?) {
        // Any text differing from the inserted dark word drops the association. Example: inserting
        // "weather" and then typing "s" gives "weathers", so isInput becomes false and mDarkWord
        // null.
        if (mDarkWordText != "$editable") {
            isInput = false
            mDarkWordText = ""
            mDarkWord = null
        }
    }

    /**
     * Before text changed
     *
     * @param s s
     * @param start start
     * @param count count
     * @param after after
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Null, empty and whitespace-only text all give false.
        hasNonBlankText = !(s.isNullOrEmpty()) && !s.isBlank()
    }

    private fun getColumnSys(): HwColumnSystem {
        // The first call constructs the column system with the view's context; later calls reuse
        // it.
        return columnSysLazy.value
    }
}
