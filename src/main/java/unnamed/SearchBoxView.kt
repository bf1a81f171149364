/*
 * A search bar view for the home activity: it inflates its input layout, places a gradient border
 * view behind it, and restyles itself from IME visibility, theme and search mode. Each text edit
 * launches a coroutine on the activity's lifecycle scope and cancels the previous one, while
 * afterTextChanged drops cached query state once the text differs. Hint words flow in through
 * setDarkWords, which prepares the switcher and starts or stops its rotation depending on whether
 * the query is empty and whether results are showing. updateColors rebuilds drawables and tints
 * and then calls updateSearchBox, which restyles the search button only when its state key
 * changes. Clicks are forwarded to the presenter and searchListener set by the host, and the
 * "more" button builds, positions and shows a popup while updating red-dot state in
 * CornerMarkState.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord
import com.hihonor.search.feature.mainpage.data.remote.model.isAiTab
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.view.AutoEditText
import com.hihonor.search.feature.mainpage.presentation.view.DarkWordViewSwitcher
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.gradient.GradientBorderRelativeLayout
import com.hihonor.search.widget.gradient.GradientButtonView
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view is its own click listener, text watcher and focus listener. The constructor needs a
 * HomeActivity, which serves as lifecycle owner for the observers in init and as the store for the
 * view models fetched below.
 */
class SearchBoxView(
    context: HomeActivity
) : FrameLayout(context, null), View.OnClickListener, TextWatcher, View.OnFocusChangeListener {
    /**
     * Fetched once from the activity and used only to reopen the soft keyboard after the delete
     * button clears the text.
     */
    private var inputMethodManager: InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    /**
     * cachedFlag and cachedQuery survive only while the edited text still equals cachedQuery;
     * afterTextChanged resets them to false and "" and clears currentDarkWord on the first
     * differing edit.
     */
    @JvmField
    var cachedFlag: Boolean? = false
    @JvmField
    var cachedQuery = ""

    // Width of two columns, used as the minimum width of the "more" popup
    private val columnWidth: Int =
        HwColumnSystem(AppContextHolder2.getAppContext(), "c4m24g24-c6m24g24-c8m24g24").run {
            getSuggestWidth()
            // getColumnWidth returns a float, which toInt truncates toward zero.
            getColumnWidth(2).toInt()
        }

    /**
     * Starts as the dark input color with a 22dip corner radius; updateColors replaces it, and
     * setInputBg reapplies it as the input background on every touch.
     */
    private var normalBackground: GradientDrawable = DrawableUtils.createDrawable(
        R.color.bg_search_input_dark,
        radii = floatArrayOf(context.getResources().getDimension(com.hihonor.feed.R.dimen.ui_22_dip))
    )
    /**
     * Used as the input layout's foreground only while a finger is down on the edit text.
     */
    private var pressedBackground: GradientDrawable = DrawableUtils.createDrawable(
        R.color.bg_search_input_press_dark,
        radii = floatArrayOf(context.getResources().getDimension(com.hihonor.feed.R.dimen.ui_22_dip))
    )
    /**
     * Icon tint last computed by updateColors; updateScanIcon reuses it so a scan icon reloaded
     * later keeps the current tint.
     */
    private var tintColor = ResourceUtils.getColor(R.color.magic_primary_dark, null)
    /**
     * Stays -1 until the host sets it; isAiSearchEnabled and updateSearchBox compare it with 1L
     * and test isAiTab on it.
     */
    var tabId: Long = -1L
    /**
     * Last state key built by updateSearchBox. A built key always contains five "|" separators, so
     * it can never match this initial value, and the first call always restyles.
     */
    private var boxStateKey = ""

    /**
     * Created on the first configuration change, which is the only place it is used.
     */
    private val columnSystem by lazy {
        HwColumnSystem(context)
    }

    /**
     * Public so the host can register it on darkWordState.darkWords; resetDarkWord detaches it
     * again.
     */
    @JvmField
    val darkWordObserver = SearchBoxObserver(context, this, 0)

    /**
     * Holds the darkWords LiveData whose current value is sent to reportExposure when the query is
     * empty.
     */
    private val darkWordState: DarkWordViewModel =
        StringFormatter.getViewModel(context, DarkWordViewModel::class.java)

    private val searchViewModel: HomeViewModel2 =
        StringFormatter.getViewModel(context, HomeViewModel2::class.java)

    /**
     * Added at child index 0 in init so it draws beneath the inflated layout; updateSearchButton
     * toggles its gradient border on every call.
     */
    private val searchBoxShader: GradientBorderView

    /**
     * These lateinit views are assigned in init only when inflation returns a view; touching any
     * of them before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var deleteView: HwImageView
    private lateinit var scanView: HwImageView
    internal lateinit var moreView: HwImageView
    internal lateinit var redDotView: HwImageView
    private lateinit var searchButton: GradientButtonView
    private lateinit var searchPauseView: HwImageView

    /**
     * May start null and is created and attached lazily by setDarkWords when the layout has no
     * switcher child.
     */
    @JvmField
    var darkWordSwitcher: DarkWordViewSwitcher? = null
    private var searchViewLayout: GradientBorderRelativeLayout? = null
    @JvmField
    var editText: AutoEditText? = null
    @JvmField
    var searchListener: SearchHost? = null
    @JvmField
    var presenter: SearchController? = null
    var extraText: String? = null
    @JvmField
    var currentDarkWord: SearchDarkWord? = null
    /**
     * Set from the text as it was before the edit, so it reports whether the box held text before
     * the current change, not after it.
     */
    var hasText = false
    /** The last text handed to the presenter (SearchTextChangedCoroutine). */
    var cachedText: String? = null
    @JvmField
    var inflatedView: View? = null
    /**
     * While true, a "more" click skips showing the popup; the host sets it through
     * setImeAnimRunning.
     */
    private var imeAnimRunning = false
    @JvmField
    var morePopup: PopupWindow? = null
    private var popupLayout: LinearLayout? = null
    /**
     * Measured once when the popup is built; popupWidth may grow afterwards when the spacer is
     * stretched.
     */
    internal var popupHeight = 0
    @JvmField
    internal var popupWidth = 0
    /**
     * Updated on edit-text ACTION_DOWN and after every click that onClick does not return from
     * early; a "more" click within 500 ms of it is ignored.
     */
    private var lastClickTime = 0L
    /**
     * Set only by updateColors. It drives the colors, the button style and part of the
     * updateSearchBox state key.
     */
    @JvmField var softInputShown = false
    private var darkStyle = false

    /**
     * Only the values 0, 1, 2 and 4 are tested in this class, in isAiSearchEnabled and
     * updateSearchBox.
     */
    var searchMode = 0
    var aiEngineEnabled = false
    private var textChangeJob: Job? = null

    /** The running text-change job (HomeActivity drops it when the page is destroyed). */
    var textCallback: Job?
        get() = textChangeJob
        set(value) {
            textChangeJob = value
        }
    /**
     * One-shot flag: onTextChanged consumes it by skipping exactly one change and clearing it.
     */
    private var skipNextTextChange = false

    /**
     * Order matters here: observers are registered first, then the layout is inflated, then the
     * border view is inserted behind it, and only then are the child views looked up.
     */
    init {
        val settingObserver = SearchBoxObserver(this, context)
        StringFormatter.getViewModel(context, SearchSettingsViewModel::class.java)
            .settingsChange.observe(context, settingObserver)
        // The cast makes the dispatcher usable as an Observer for the String-typed event stream.
        LiveEventBus.get("GuideConfigSettingChange", String::class.java)
            .observe(context, ObserverDispatcher(this, 21) as Observer<String>)
        val themeId = DeviceHelperDelegate.instance.getThemeStyleIdentifier(getContext(), null, null)
        // Inflated with the device theme identifier applied through a ContextThemeWrapper and
        // attached directly to this FrameLayout.
        inflatedView = SearchViewFactory(R.layout.search_view_accessory, 20)
            .inflate(ContextThemeWrapper(getContext(), themeId), this@SearchBoxView, true)
        // The border view is 56dip tall, inset 6dip at start and end, and centered vertically in
        // the frame.
        searchBoxShader = GradientBorderView(getContext()).apply {
            val horizontalMargins = getContext().resources.getDimensionPixelSize(R.dimen.ui_6_dip)
            layoutParams = LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                getContext().resources.getDimensionPixelSize(R.dimen.ui_56_dip)
            ).apply {
                marginStart = horizontalMargins
                marginEnd = horizontalMargins
                gravity = Gravity.CENTER_VERTICAL
            }
        }
        addView(searchBoxShader, 0)
        inflatedView?.let { searchBox ->
            darkWordSwitcher = searchBox.findViewById(R.id.vf_search_input_text)
            deleteView = searchBox.findViewById(R.id.sv_search_del)
            scanView = searchBox.findViewById(R.id.sv_search_scan)
            moreView = searchBox.findViewById(R.id.sv_search_more)
            redDotView = searchBox.findViewById(R.id.sv_red_dot)
            // Runs while the text is still empty, so "more" is offered and the delete button
            // hidden at start.
            setMoreView(VISIBLE)
            deleteView.visibility = GONE
            searchViewLayout = searchBox.findViewById(R.id.search_view_layout)
            searchButton = searchBox.findViewById(R.id.tv_search)
            searchPauseView = searchBox.findViewById(R.id.sv_ai_search_pause)
            searchPauseView.visibility = GONE
            // All five buttons share onClick, which tells them apart by view id.
            listOf(deleteView, moreView, scanView, searchButton, searchPauseView).forEach { it.setOnClickListener(this@SearchBoxView) }
            // The scan icon appears only when the text is empty and the provider returns a
            // resource.
            updateScanIcon()
        }
        // When the feature is enabled, the inner layout gets 12dip margins on all sides.
        // Reassigning layoutParams makes the change take effect, because setLayoutParams requests
        // a new layout.
        if (MainPageConfigManager.isFeatureEnabled()) {
            searchViewLayout?.let { box ->
                val layoutParams = box.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.setMargins(
                        resources.getDimensionPixelSize(R.dimen.ui_12_dip),
                        resources.getDimensionPixelSize(R.dimen.ui_12_dip),
                        resources.getDimensionPixelSize(R.dimen.ui_12_dip),
                        resources.getDimensionPixelSize(R.dimen.ui_12_dip)
                    )
                    box.layoutParams = layoutParams
                }
            }
        }
    }

    companion object {
        // Read (and discarded) by the file's lambda ViewFactory2 kind 13, as AiAgentSearchView's.
        const val DEFAULT_FLAG = 0

        /**
         * Static helper for the edit text's touch handling. Down fires the hook event, stamps
         * lastClickTime and shows the pressed overlay; up clears the overlay, dismisses the popup
         * and notifies the input monitor; cancel only clears the overlay. Example: a touch at
         * 10000 ms followed by a "more" click at 10300 ms gives a 300 ms gap, under 500, so the
         * click is dropped.
         */
        @JvmStatic
        fun onEditTextTouch(searchBox: SearchBoxView, event: MotionEvent) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    searchBox.presenter?.onHookEvent("touch edittext")
                    searchBox.lastClickTime = SystemClock.elapsedRealtime()
                    searchBox.setInputBg(true)
                }
                MotionEvent.ACTION_UP -> {
                    searchBox.setInputBg(false)
                    searchBox.presenter?.getInputMonitor()?.onTouchEnd()
                }
                MotionEvent.ACTION_CANCEL -> {
                    searchBox.setInputBg(false)
                }
            }
        }

        @JvmStatic
        fun showEditingState(searchBox: SearchBoxView) {
            searchBox.editText?.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
            searchBox.darkWordSwitcher?.visibility = View.GONE
            searchBox.closeDarkWordLoop("hide", false)
            searchBox.deleteView.visibility = View.VISIBLE
            searchBox.scanView.visibility = View.GONE
            searchBox.setMoreView(View.GONE)
        }
    }

    /**
     * getEditText and getMEditText return the same field, typed differently.
     */
    fun getEditText(): HwEditText? {
        return editText
    }

    fun getMEditText(): AutoEditText? = editText

    fun setMEditText(mEditText: AutoEditText?) {
        this.editText = mEditText
    }

    fun getInputView(): View? = searchViewLayout

    fun getSearchViewLayout(): GradientBorderRelativeLayout? = searchViewLayout

    fun getStateDarkWord(): DarkWordViewModel = darkWordState

    fun setImeAnimRunning(flag: Boolean) {
        imeAnimRunning = flag
        LogUtils.i("CustomSrhV", "setImeAnimRunning $flag focus ${hasFocus()}")
    }

    fun setBeginShowGuide(show: Boolean) {
    }

    /**
     * Every red dot in this view is gated by this flag from CornerMarkState.
     */
    fun getBeginShowGuide(): Boolean {
        return CornerMarkState.pendingCornerMark
    }

    fun setSearchPagePresenter(presenter: SearchController?) {
        this.presenter = presenter
    }

    fun setOnSearchListener(listener: SearchHost?) {
        this.searchListener = listener
    }

    /**
     * Pressing adds only a foreground overlay; releasing removes it and also dismisses the "more"
     * popup. The background is reset to normalBackground either way, replacing any background set
     * elsewhere. Errors are logged and swallowed.
     */
    private fun setInputBg(pressed: Boolean) {
        try {
            if (pressed) {
                getInputView()?.foreground = pressedBackground
            } else {
                getInputView()?.foreground = null
                hidePopup()
            }
            getInputView()?.setBackgroundDrawable(normalBackground)
        } catch (e: Throwable) {
            LogUtils.e("CustomSrhV", "throwable is ", e)
        }
    }

    /**
     * Gives the three icon buttons the same selector pair that updateSearchButton uses for the
     * search button.
     */
    private fun setViewBackGround(isDarkStyle: Boolean) {
        val newDrawableRes = if (isDarkStyle) {
            R.drawable.selector_search_del_press
        } else {
            R.drawable.selector_search_blur_press_bg
        }
        listOf(deleteView, scanView, moreView).forEach { it.setBackgroundResource(newDrawableRes) }
    }

    /**
     * On pad or fold devices both views are hidden whatever the argument. Otherwise the red dot
     * shows only when "more" is being made visible, the guide flag is set and any of the three dot
     * checks passes; showing it records state 1 for "cfgPoints". Example: passing GONE hides the
     * dot even when needShowRedDot is true.
     */
    fun setMoreView(visibility: Int) {
        if (DeviceUtil2.isPadOrFold()) {
            moreView.visibility = GONE
            redDotView.visibility = GONE
        } else {
            moreView.visibility = visibility
            var dotVisibility = GONE
            if (visibility == VISIBLE && getBeginShowGuide() && (
                    CornerMarkState.needShowRedDot("cfgPoints") || CornerMarkState.needShowRedDot("searchScope") ||
                        CornerMarkState.needShowSettingRedDot()
                    )
            ) {
                CornerMarkState.setRedDotState(1, "cfgPoints")
                dotVisibility = VISIBLE
            }
            redDotView.visibility = dotVisibility
        }
    }

    /**
     * Arms the one-shot skip in onTextChanged; resetDarkWord disarms it.
     */
    fun setNoSearchHiBoardDarkWord(set: Boolean) {
        this.skipNextTextChange = set
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        hasText = !s.isNullOrBlank()
    }

    /**
     * Replaces the text and moves the cursor to the end, so typing continues after the new query.
     */
    fun setQuery(query: CharSequence?) {
        editText?.setText(query)
        editText?.let { it.setSelection(it.length()) }
    }

    fun getQuery(): CharSequence? {
        return editText?.text
    }

    fun setText(text: String) {
        editText?.setText(text)
        editText?.let { it.setSelection(it.length()) }
    }

    fun setTextColor(colors: ColorStateList?) {
        editText?.setTextColor(colors)
    }

    fun getPopWindow(): PopupWindow? {
        return morePopup
    }

    fun getDarkWord(): SearchDarkWord? {
        return this.currentDarkWord
    }

    /**
     * Returns a new empty list when there is no switcher, so callers never receive null.
     */
    fun getDarkWordList(): List<SearchDarkWord> {
        return darkWordSwitcher?.darkWordList ?: mutableListOf()
    }

    fun getSwitcherIndex(): Int {
        return darkWordSwitcher?.index ?: 0
    }

    /**
     * The switcher is made to exist and be configured, any pending update task is cancelled, the
     * new list is merged by one of three paths, and visibility and looping then depend on the
     * query being empty and on no results showing.
     */
    fun setDarkWords(wordList: List<SearchDarkWord>, index: Int?) {
        val presenter = this.presenter
        LogUtils.i("CustomSrhV", "startLoop size: ${wordList.size}: ${presenter?.isResultShowing()}")
        LogUtils.i("CustomSrhV", "setDarkWordView isShowSoft:$softInputShown")
        // "!= true" also holds when searchViewLayout is null; in that case let does nothing and
        // the lookup below just rereads the field from inflatedView.
        if (searchViewLayout?.children?.any { it.id == R.id.vf_search_input_text } != true) {
            searchViewLayout?.let { box ->
                val switcher = DarkWordViewSwitcher(box.context, null)
                switcher.id = R.id.vf_search_input_text
                box.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                params.addRule(RelativeLayout.ALIGN_PARENT_START, -1)
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
                params.marginStart =
                    box.context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_14_dip)
                params.marginEnd =
                    box.context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip)
                params.addRule(RelativeLayout.START_OF, R.id.sv_search_right)
                box.addView(switcher, params)
            }
            // searchViewLayout lies inside inflatedView, so this id lookup finds the switcher just
            // added; it then gets the hint color for the current IME and theme state.
            darkWordSwitcher = inflatedView?.findViewById(R.id.vf_search_input_text)
            darkWordSwitcher?.updateTextColor(
                getHintColor(softInputShown, ThemeUtils.isDarkBackground(true))
            )
        }
        darkWordSwitcher?.apply {
            LogUtils.i("DarkWordViewSwitcher", "setViewAndData, darkWordSize : ${wordList.size} hasInitFactory : $hasInitFactory")
            // The factory is installed once per switcher; later calls only make the current child
            // visible again.
            if (hasInitFactory) {
                currentView?.visibility = View.VISIBLE
            } else {
                setFactory(DarkWordViewFactory(this))
                hasInitFactory = true
            }
            // Cancelling here means a DarkWordUpdateTask from an earlier call cannot apply an
            // older list after this one.
            skipLoop = false
            loopTask?.cancel()
            loopTask = null
            // When the current list is empty the incoming list is taken as is, empty or not. When
            // the incoming list is empty, the words are cleared if the device is pad or fold, the
            // preference is off or the feature switch is off; otherwise only the current word is
            // kept as a one-item list.
            when {
                this.darkWordList.isEmpty() -> {
                    setDarkWords(wordList, true, true)
                }
                wordList.isEmpty() -> {
                    if (DeviceUtil2.isPadOrFold() ||
                        !SharePrefUtil.getBooleanPref("dark_word_fun_switch", AreaControl.isDr1()) ||
                        !FeatureSwitch.isEnabled()
                    ) {
                        this.darkWordList.clear()
                        this.index = 0
                        darkWord = null
                        loopTask?.cancel()
                        loopTask = null
                    } else {
                        darkWord?.let {
                            setDarkWords(arrayListOf(it), true, true)
                        }
                    }
                }
                else -> {
                    // Sets of displayWord ignore order and duplicates. Example: old [A, B] and new
                    // [B, A, A] compare equal, so the list is replaced without stopping the loop.
                    val oldText = this.darkWordList.map { it.displayWord }.toSet()
                    val newText = wordList.map { it.displayWord }.toSet()
                    if (oldText != newText) {
                        stopLoop()
                        // The index is used only when 0 <= index < size. Example: size 3 with
                        // index 3 fails, so the fallback below runs.
                        if (index != null && wordList.size > index && index >= 0) {
                            this.index = index
                            setDarkWords(wordList, true, false)
                        } else {
                            // Fallback: show the current word alone, mark skipLoop, and let
                            // DarkWordUpdateTask apply the full list on the top HomeActivity's
                            // lifecycle scope. If the top activity is not a HomeActivity, nothing
                            // is launched and loopTask stays null.
                            darkWord?.let {
                                setDarkWords(arrayListOf(it), true, true)
                            }
                            skipLoop = true
                            val home = ActivityStack.getTopComponentActivity() as? HomeActivity
                            val switcher = this
                            loopTask = home?.lifecycleScope?.launch {
                                DarkWordUpdateTask(switcher, wordList).execute()
                            }
                        }
                    } else {
                        setDarkWords(wordList, true, false)
                    }
                }
            }
            setInAnimation(context, R.anim.anim_up_in)
            setOutAnimation(context, R.anim.anim_up_out)
        }
        // A null presenter makes "== false" fail, so the switcher is hidden and the loop closed
        // whenever no presenter is set.
        val queryEmpty = editText?.text.isNullOrEmpty()
        if (queryEmpty && presenter?.isResultShowing() == false) {
            darkWordSwitcher?.visibility = View.VISIBLE
            startDarkWordLoop("receive")
        } else {
            darkWordSwitcher?.visibility = View.GONE
            closeDarkWordLoop("receive", false)
        }
        // Exposure is reported whenever the text is empty, even if the switcher was just hidden
        // because results are showing.
        if (editText?.text.isNullOrEmpty()) {
            DarkWordViewModel.reportExposure(darkWordState.darkWords.value as? List<Any?>, darkWordSwitcher?.index)
        }
        darkWordSwitcher?.inAnimation?.setAnimationListener(SearchBoxAnimationListener(this, 1))
    }

    fun startDarkWordLoop(tag: String) {
        LogUtils.i("CustomSrhV", "openLoop! $tag")
        darkWordSwitcher?.reStartLoop()
    }

    /**
     * With needReset the list, index and word are cleared and the pending task cancelled, so the
     * next setDarkWords takes the "current list empty" path.
     */
    fun closeDarkWordLoop(tag: String, needReset: Boolean) {
        LogUtils.i("CustomSrhV", "closeLoop! $tag")
        darkWordSwitcher?.stopLoop()
        if (needReset) {
            darkWordSwitcher?.reset()
            darkWordSwitcher?.apply {
                darkWordList.clear()
                index = 0
                darkWord = null
                loopTask?.cancel()
                loopTask = null
            }
        }
    }

    fun hidePopup() {
        LogUtils.i("CustomSrhV", "hidePopup")
        val popup = morePopup
        if (popup != null && popup.isShowing) {
            popup.dismiss()
        }
    }

    /**
     * Detaches the observer, drops the words the presenter was holding, and disarms the one-shot
     * text-change skip.
     */
    fun resetDarkWord() {
        LogUtils.i("CustomSrhV", "resetDarkWord!")
        darkWordState.darkWords.removeObserver(darkWordObserver)
        presenter?.pendingDarkWords = null
        presenter?.pendingDarkWordIndex = null
        setNoSearchHiBoardDarkWord(false)
    }

    /**
     * Called just before the popup is shown. Showing the scope dot records state 1 for
     * "searchScope"; the setting dot records no state.
     */
    fun updateRedDotVisibility() {
        val scopeDotView = morePopup?.contentView?.findViewById<View>(R.id.sv_red_dot_scope)
        val settingDotView = morePopup?.contentView?.findViewById<View>(R.id.sv_red_dot_setting)
        if (scopeDotView != null) {
            scopeDotView.visibility =
                if (getBeginShowGuide() && CornerMarkState.needShowRedDot("searchScope")) {
                    CornerMarkState.setRedDotState(1, "searchScope")
                    VISIBLE
                } else {
                    GONE
                }
        }
        settingDotView?.visibility =
            if (getBeginShowGuide() && CornerMarkState.needShowSettingRedDot()) VISIBLE else GONE
    }

    /**
     * The input background has three cases: IME hidden uses the fold color whatever the theme, IME
     * shown on a light theme uses the light color, and anything else uses the dark color. Text,
     * cursor and pause colors take their dark variant when dark mode, a dark background, a hidden
     * IME or force-dark holds. Example: a light theme with the IME hidden gives the fold
     * background, dark-variant text and darkStyle true.
     */
    fun updateColors(fromTag: String, isShowSoft: Boolean) {
        this.softInputShown = isShowSoft
        LogUtils.i("CustomSrhV", "updateCompColor isShowSoft:$isShowSoft;fromTag:$fromTag")
        val isDark = ThemeUtils.isDarkBackground(true)
        normalBackground = if (!softInputShown) {
            DrawableUtils.createDrawable(
                R.color.bg_search_input_ime_fold,
                radii = floatArrayOf(getContext().getResources().getDimension(com.hihonor.feed.R.dimen.ui_22_dip))
            )
        } else if (!isDark && !isDarkMode() && !DeviceUtil2.isForceDark()) {
            DrawableUtils.createDrawable(
                R.color.bg_search_input,
                radii = floatArrayOf(getContext().getResources().getDimension(com.hihonor.feed.R.dimen.ui_22_dip))
            )
        } else {
            DrawableUtils.createDrawable(
                R.color.bg_search_input_dark,
                radii = floatArrayOf(getContext().getResources().getDimension(com.hihonor.feed.R.dimen.ui_22_dip))
            )
        }
        if (!isDark && !isDarkMode() && !DeviceUtil2.isForceDark()) {
            pressedBackground = DrawableUtils.createDrawable(
                R.color.bg_search_input_press,
                radii = floatArrayOf(getContext().getResources().getDimension(com.hihonor.feed.R.dimen.ui_22_dip))
            )
        } else {
            pressedBackground = DrawableUtils.createDrawable(
                R.color.bg_search_input_press_dark,
                radii = floatArrayOf(getContext().getResources().getDimension(com.hihonor.feed.R.dimen.ui_22_dip))
            )
        }
        searchViewLayout?.setBackgroundDrawable(normalBackground)
        editText?.apply {
            setTextColor(
                if (isDarkMode() || isDark || !isShowSoft || DeviceUtil2.isForceDark()) {
                    ResourceUtils.getColor(R.color.magic_text_primary_dark, null)
                } else {
                    ResourceUtils.getColor(R.color.magic_text_primary, null)
                }
            )
            setHintTextColor(getHintColor(isShowSoft, isDark))
            // Also stored in the custom hint field, and postInvalidate redraws the hint with it.
            uCustomHintTextColor = getHintColor(isShowSoft, isDark)
            postInvalidate()
            setTextCursorColor(
                if (isDarkMode() || isDark || !isShowSoft || DeviceUtil2.isForceDark()) {
                    ResourceUtils.getColor(R.color.magic_primary_inverse, null)
                } else {
                    ResourceUtils.getColor(R.color.search_view_cursor, null)
                }
            )
        }
        darkWordSwitcher?.updateTextColor(getHintColor(isShowSoft, isDark))
        // Kept so updateScanIcon can tint a scan icon it loads later.
        tintColor = getIconColor(isShowSoft, isDark)
        scanView.drawable.setTint(tintColor)
        searchPauseView.drawable.setTint(
            if (isDarkMode() || isDark || !isShowSoft || DeviceUtil2.isForceDark()) {
                ResourceUtils.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse, null)
            } else {
                ResourceUtils.getColor(R.color.magic_functional_blue, null)
            }
        )
        moreView.drawable?.setTint(getIconColor(isShowSoft, isDark))
        deleteView.drawable?.setTint(
            getIconColor(isShowSoft, isDark)
        )
        // Uses the same four-way test as the text color, and feeds both the button backgrounds and
        // the state key.
        darkStyle = isDark || !isShowSoft || isDarkMode() || DeviceUtil2.isForceDark()
        setViewBackGround(darkStyle)
        // The tag is prefixed with "ime_"; the call does nothing if the state key has not changed.
        updateSearchBox("ime_$fromTag")
    }

    /**
     * Three checks, tried in order. An AI tab under mode 2 or 4 always qualifies. Mode 0, or mode
     * 4 with tab 1, qualifies when the engine is enabled, supported and switched on. Otherwise
     * those modes or mode 1 qualify through the other support check and preference. Example: mode
     * 4, tab 1, not an AI tab, engine off: the first two fail and the third decides.
     */
    fun isAiSearchEnabled(): Boolean {
        val isAiTab = (searchMode == 2 || searchMode == 4) && tabId.isAiTab
        if (isAiTab) {
            return true
        }
        val isAiMode = searchMode == 0 || (searchMode == 4 && tabId == 1L)

        if (aiEngineEnabled && isAiMode && Constant.isAiEngineSupported() &&
            AppConfig.instance.get(false, "key_web_ai_engine_switch")
        ) {
            return true
        }
        return (isAiMode || searchMode == 1) && Constant.isAisoSupported() &&
            SharePrefUtil.getBooleanPref("default_jump_aiso_switch", false)
    }

    /**
     * Compares the full new text with cachedQuery, so the cached state survives only edits that
     * leave the text equal to it.
     */
    override fun afterTextChanged(s: Editable?) {
        val currentQuery = s.toString()
        if (cachedQuery != currentQuery) {
            cachedFlag = false
            cachedQuery = ""
            currentDarkWord = null
        }
    }

    /**
     * The key joins the six inputs that decide the button look, so repeated calls with the same
     * state return early. Example key: "true|true|0|-1|true|false".
     */
    fun updateSearchBox(type: String) {
        val isAiSearch = aiEngineEnabled && Constant.isAiEngineSupported()
        val switchOn: Boolean = AppConfig.instance.get(false, "key_web_ai_engine_switch")
        val currentText = "$isAiSearch|$switchOn|$searchMode|$tabId|$softInputShown|$darkStyle"
        if (boxStateKey == currentText) {
            return
        }
        LogUtils.i("CustomSrhV", "updateSearchBox from:$type, $currentText")
        boxStateKey = currentText
        if (isAiSearch) {
            if (switchOn && searchMode == 0) {
                if (softInputShown) {
                    updateSearchButton(true, true, softInputShown, darkStyle, true)
                } else {
                    updateSearchButton(false, true, softInputShown, darkStyle, true)
                }
            } else if ((searchMode == 2 || searchMode == 4) && (switchOn && tabId == 1L || tabId.isAiTab)) {
                if (softInputShown) {
                    updateSearchButton(true, true, softInputShown, darkStyle, true)
                } else {
                    updateSearchButton(false, true, softInputShown, darkStyle, true)
                }
            } else {
                updateSearchButton(false, false, softInputShown, darkStyle, true)
            }
        } else {
            if ((searchMode == 2 || searchMode == 4) && tabId.isAiTab) {
                // The AI look without color falls into updateSearchButton's plain branch, which
                // shows the AI label on a plain button.
                updateSearchButton(false, true, softInputShown, darkStyle, false)
            } else {
                updateSearchButton(false, false, softInputShown, darkStyle, false)
            }
        }
    }

    /**
     * The border view always follows borderShader. The plain branch runs unless both needColor and
     * isAiSearch are true; otherwise the gradient branch picks its pressed mode, style and text
     * color from isShowSoft.
     */
    fun updateSearchButton(borderShader: Boolean, isAiSearch: Boolean, isShowSoft: Boolean, isDarkModel: Boolean, needColor: Boolean) {
        searchBoxShader.setShowGradientBorder(borderShader)

        if (!needColor || !isAiSearch) {
            searchButton.setBtnStyle(0)
            val backgroundResId = if (isDarkModel) {
                R.drawable.selector_search_del_press
            } else {
                R.drawable.selector_search_blur_press_bg
            }
            searchButton.setBackgroundResource(backgroundResId)
            searchButton.setTextColor(
                if (isDarkModel) {
                    ResourceUtils.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse, null)
                } else {
                    ResourceUtils.getColor(R.color.magic_functional_blue, null)
                }
            )
            searchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchButton.resources.getDimension(R.dimen.magic_text_size_button2))
            val layoutParams = searchButton.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMarginEnd(searchButton.resources.getDimensionPixelSize(R.dimen.magic_horizontal_bolded_divider_height))
            searchButton.setLayoutParams(layoutParams)
            if (isAiSearch) {
                searchButton.setText(context.resources.getString(R.string.aiso_result_page_tag))
                // In the plain branch the layout's own gradient border is shown only for the AI
                // label with the IME up.
                searchViewLayout?.showGradientBorder = isShowSoft
            } else {
                searchButton.setText(context.resources.getString(R.string.feature_search_text))
                searchViewLayout?.showGradientBorder = false
            }
        } else {
            searchButton.setBackgroundDrawable(searchButton.gradientDrawable)
            searchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchButton.resources.getDimension(R.dimen.magic_text_size_body3))

            val layoutParams = searchButton.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMarginEnd(searchButton.resources.getDimensionPixelSize(R.dimen.margin_m))
            searchButton.setLayoutParams(layoutParams)
            // With the IME shown the button uses style 2 with black text; otherwise style 1 with
            // the themed color.
            if (isShowSoft) {
                searchButton.setPressedColorMode(1)
                searchButton.setBtnStyle(2)
                searchButton.setText(context.resources.getString(R.string.aiso_result_page_tag))
                searchButton.setTextColor(Color.BLACK)
            } else {
                searchButton.setPressedColorMode(0)
                searchButton.setBtnStyle(1)
                searchButton.setText(context.resources.getString(R.string.aiso_result_page_tag))
                searchButton.setTextColor(
                    if (isDarkModel) {
                        ResourceUtils.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse, null)
                    } else {
                        ResourceUtils.getColor(R.color.magic_functional_blue, null)
                    }
                )
            }
        }
    }

    /**
     * Redirects to the inner layout, so this frame's own background stays untouched.
     */
    override fun setBackgroundResource(resid: Int) {
        searchViewLayout?.setBackgroundResource(resid)
    }

    fun setAISearchStatus(status: Boolean) {
        LogUtils.i("CustomSrhV", "setAISearchStatus $status")
        // The delete button is shown only when there is text.
        deleteView.visibility = if (editText?.text.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Clears the switcher's animation and any children still running removal transitions when the
     * view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.i("CustomSrhV", "onDetached")
        darkWordSwitcher?.clearAnimation()
        clearDisappearingChildren()
    }

    /**
     * Column type 0 on phones and 3 on pad or fold. A showing popup is dismissed because its
     * position is computed only when it is shown.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        columnSystem.apply {
            setColumnType(
                if (!DeviceUtil2.isPad() && !DeviceUtil2.isFold()) {
                    0
                } else {
                    3
                }
            )
            updateConfigation(context)
        }
        morePopup?.takeIf { it.isShowing }?.let {
            LogUtils.i("CustomSrhV", "reload popup")
            it.dismiss()
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val listener = searchListener
        if (listener != null) {
            LogUtils.i("HomeAct", "onEditFocusChg $hasFocus")
        }
    }

    /**
     * Only the latest edit is processed: a still-active job is cancelled before a new one starts.
     * Example: typing "a" then "b" quickly cancels the "a" job if it is still running. If no
     * lifecycle owner is found from the context, textChangeJob becomes null and nothing runs.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (skipNextTextChange) {
            skipNextTextChange = false
            return
        }
        val activeJob = textChangeJob
        if (activeJob != null && activeJob.isActive) {
            LogUtils.i("CustomSrhV", "cancel textChange job")
            textChangeJob?.cancel(null)
        }
        val lifecycleScope = findLifecycleOwner(context)?.lifecycleScope
        val job = lifecycleScope?.launch {
            SearchTextChangedCoroutine(s, this@SearchBoxView, start, before, count).execute()
        }
        textChangeJob = job
    }

    override fun onClick(view: View) {
        // All clicks on the delete, more, scan, search and pause views pass through the 800 ms
        // click throttle first; a click it rejects returns before lastClickTime is updated.
        if (ClickThrottle.allowClick(view, false)) {
            LogUtils.i("CustomSrhV", "isFastClick")
            return
        }
        // Every branch that does not return early falls through to the lastClickTime update at the
        // end.
        when (view.getId()) {
            R.id.sv_search_del -> {
                presenter?.onHookEvent("click search del")
                presenter?.onPageEvent(-1L, "onClickDelete")
                // After clearing, focus returns to the edit text with the keyboard open, and
                // "more" and scan come back as on an empty box.
                editText?.setText("")
                deleteView.visibility = GONE
                editText?.apply {
                    requestFocus()
                    inputMethodManager?.showSoftInput(this, 0)
                }
                setMoreView(VISIBLE)
                updateScanIcon()
                searchListener?.onSearchAction(0)

                if (editText?.text.isNullOrEmpty()) {
                    DarkWordViewModel.reportExposure(darkWordState.darkWords.value as? List<Any?>, darkWordSwitcher?.index)
                }
            }
            R.id.sv_search_more -> {
                // The 500 ms window counts from the last handled click or edit-text touch, so a
                // tap on the text field just before "more" swallows the click.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    LogUtils.e("CustomSrhV", "more click fast")
                    return
                }
                if (morePopup == null) {
                    val popupView = LayoutInflater.from(context).inflate(R.layout.setting_popwindow,
                            null as ViewGroup?, false
                    )
                    // measure(0, 0) passes UNSPECIFIED specs, so the popup reports its natural
                    // size.
                    popupView.measure(0, 0)
                    popupLayout = popupView.findViewById(R.id.pop_linearlayout)
                    popupWidth = popupView.measuredWidth
                    popupHeight = popupView.measuredHeight
                    val scopeDotView = popupView.findViewById<HwImageView>(R.id.sv_red_dot_scope)
                    val settingDotView = popupView.findViewById<HwImageView>(R.id.sv_red_dot_setting)
                    val vSpace = popupView.findViewById<View>(R.id.v_space)
                    // Stretch the spacer so the popup is at least as wide as the column width
                    if (popupWidth < columnWidth - context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip)) {
                        val layoutParams = vSpace.layoutParams
                        layoutParams.width = columnWidth - context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip) - popupWidth
                        vSpace.layoutParams = layoutParams
                        popupView.measure(0, 0)
                        popupWidth = popupView.measuredWidth
                    }
                    val deviceLang = context.getResources().configuration?.locale?.language
                    // Only for German, PopupLayoutListener is attached to the popup's view tree
                    // along with both dot views and the spacer.
                    if (deviceLang == "de") {
                        popupView.viewTreeObserver.addOnGlobalLayoutListener(
                            PopupLayoutListener(popupView, scopeDotView, settingDotView, this, vSpace, 0)
                        )
                    }
                    morePopup = DeviceHelperDelegate.instance.newPopupWindow(
                            popupView, popupLayout,
                            true, BlurUtil2.isViewBlurSupported(), isDarkMode(), -2, -2
                    )
                    // Touches outside dismiss it, and INPUT_METHOD_NOT_NEEDED keeps it from
                    // interacting with the soft keyboard.
                    morePopup?.isOutsideTouchable = true
                    morePopup?.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                    // Both menu rows share one listener class, which gets that row's red-dot view
                    // and index 0 for scope or 1 for setting.
                    popupView.findViewById<LinearLayout>(R.id.text_search_scope).setOnClickListener(
                        RedDotClickListener(this, scopeDotView, 0)
                    )
                    popupView.findViewById<LinearLayout>(R.id.text_setting).setOnClickListener(
                        RedDotClickListener(this, settingDotView, 1)
                    )
                    morePopup?.setOnDismissListener { onPopupDismiss() }
                }
                // The tracking event at the end of this block fires even when a running IME
                // animation keeps the popup from showing.
                if (morePopup?.isShowing == false) {
                    if (imeAnimRunning) {
                        LogUtils.e("CustomSrhV", "showPopup ime running")
                    } else {
                        getLocationInWindow(IntArray(2))
                        val contentViewTopPadding = morePopup?.contentView?.paddingTop ?: 0
                        val contentViewLeftPadding = morePopup?.contentView?.paddingLeft ?: 0
                        // The offset is the box height plus the popup height, minus the content
                        // top padding, plus 8dip. It is passed negated to showAsDropDown, which
                        // moves the popup up from the anchor's bottom edge. For "bo" the height
                        // comes from a fresh layout measured at up to screen width; otherwise the
                        // cached popupHeight is used.
                        val yPos: Int = if (context.getResources().configuration?.locale?.language == "bo") {
                            val searchEditHeight = getHeight()
                            val popupView = LayoutInflater.from(context).inflate(R.layout.setting_popwindow,
                                null as ViewGroup?, false
                            )
                            popupView.measure(
                                View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(context), View.MeasureSpec.AT_MOST),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            )
                            val measuredHeight: Int = popupView.getMeasuredHeight()
                            measuredHeight + searchEditHeight - contentViewTopPadding + resources.getDimensionPixelSize(R.dimen.ui_8_dip)
                        } else {
                            height + popupHeight - contentViewTopPadding + resources.getDimensionPixelSize(R.dimen.ui_8_dip)
                        }

                        val sideMargin = (context as? HomeActivity)?.homeActivityViewModel?.paddingInfo?.value?.padding ?: 0
                        val edgeMargin = resources.getDimensionPixelSize(R.dimen.ui_24_dip)
                        val splitInfo = (ActivityStack.getTopComponentActivity() as? HomeActivity)?.lastSplitInfo
                        var xPos: Int
                        // The popup is placed against the right edge. With split padding it uses
                        // the measured box width and a font-scale correction; otherwise it uses
                        // the screen width. Example correction: leftPadding 45 and fontScale 1.2
                        // give 45 - 0.2 * (45 / 0.45) = 45 - 20 = 25.
                        if (sideMargin > edgeMargin) {
                            xPos = if (splitInfo != null && splitInfo.hasPadding()) {
                                val leftPadding = contentViewLeftPadding.toFloat()
                                (inflatedView?.getMeasuredWidth() ?: 0) - edgeMargin - popupWidth +
                                    (leftPadding - (context.getResources().getConfiguration().fontScale - 1) * (leftPadding / 0.45f)).toInt() -
                                    ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 2)
                            } else {
                                ScreenUtils.getScreenWidth(context) - edgeMargin - popupWidth + contentViewLeftPadding
                            }
                            // In RTL the x offset is replaced by the content padding here, or by 0
                            // in the narrow-margin branch below.
                            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                                xPos = contentViewLeftPadding
                            }
                        } else {
                            xPos = if (splitInfo != null && splitInfo.hasPadding()) {
                                val leftPadding = contentViewLeftPadding.toFloat()
                                (inflatedView?.getMeasuredWidth() ?: 0) - edgeMargin - popupWidth +
                                    (leftPadding - (context.getResources().getConfiguration().fontScale - 1) * (leftPadding / 0.45f)).toInt() -
                                    ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 6)
                            } else {
                                ScreenUtils.getScreenWidth(context) - popupWidth + contentViewLeftPadding
                            }
                            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                                xPos = 0
                            }
                        }
                        // With display safe insets the popup moves a further 8dip toward the
                        // start.
                        if (ActivityLauncher.hasDisplaySafeInsets()) {
                            xPos -= resources.getDimensionPixelSize(R.dimen.ui_8_dip)
                        }
                        ScreenUtils.getScreenHeight()
                        height
                        ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 1)
                        val activity = ActivityStack.getTopActivity()
                        // The popup is shown only while a top activity exists and is not
                        // finishing; failures during display are logged.
                        if (activity != null && !activity.isFinishing()) {
                            try {
                                updateRedDotVisibility()
                                if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                                    morePopup?.showAsDropDown(this, -contentViewLeftPadding, -yPos)
                                } else {
                                    morePopup?.showAsDropDown(this, xPos, -yPos)
                                }
                            } catch (e: Throwable) {
                                LogUtils.e("CustomSrhV", "showPopup err", e)
                            }
                        }
                    }
                    val tracking = Tracking.tracker
                    tracking.onEvent("881301113", linkedMapOf<String, String>().apply { put("tp_id", "H00") })
                }
                // These steps run on every "more" click that passed both throttles, whether or not
                // the popup was shown.
                val item = GuideConfigStore.INSTANCE.getConfigItem("cfgPoints")
                if (item != null) {
                    AnalyticsHolder.reportGuide("H00", item.styleCode ?: "", "cfgPoints", "0")
                }
                searchListener?.onSearchAction(1)
                // Marking "cfgPoints" as state 2 leaves the main dot to depend only on the scope
                // and setting checks.
                CornerMarkState.setRedDotState(2, "cfgPoints")
                redDotView.setVisibility(
                    if (CornerMarkState.needShowRedDot("searchScope") || CornerMarkState.needShowSettingRedDot()) {
                        VISIBLE
                    } else {
                        GONE
                    }
                )
            }
            R.id.tv_search -> {
                searchListener?.let {
                    // The current text is sent with action 3, or "" when there is no edit text.
                    it.onSearchAction(3, editText?.text?.toString() ?: "")
                }
            }
            R.id.sv_ai_search_pause -> {
                searchListener?.onSearchAction(8)
            }
            R.id.sv_search_scan -> {
                searchListener?.onSearchAction(2)
            }
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }

    private fun onPopupDismiss() {
        LogUtils.e("CustomSrhV", "setPopup:dismiss")
    }

    /**
     * The scan icon shows only when the text is empty and the provider returns a resource. If
     * loading the image fails, the error is logged and the view is still shown and tinted.
     */
    fun updateScanIcon() {
        val res = ScanIconProvider.scanIconResId()
        var scanVisibility = GONE
        if (editText?.text.isNullOrEmpty() && res != null) {
            kotlin.runCatching { scanView.setImageResource(res) }.onFailure { LogUtils.e("CustomSrhV", "setImageRes err") }
            scanVisibility = VISIBLE
            scanView.drawable.setTint(tintColor)
        }
        scanView.visibility = scanVisibility
    }
}
