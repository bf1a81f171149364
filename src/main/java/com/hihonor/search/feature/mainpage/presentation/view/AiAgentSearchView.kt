/*
 * A search bar for the AI agent page. It inflates a themed layout and forwards queries to a
 * caller-supplied callback from two places: the keyboard's Done action and the search button. The
 * delete icon clears the text, refocuses the field, reopens the soft keyboard and fires the click
 * callback with 0. Its visibility follows whether the text is empty. Touching the edit text swaps
 * searchViewLayout between the pressed and normal drawables held in searchBgRes and
 * searchBgPressRes, which updateComponentsColor recomputes for dark or light mode. Background
 * setters on this view are redirected to that inner layout.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton

import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.gradient.GradientBorderRelativeLayout
import com.hihonor.uikit.hwcolumnsystem.widget.HwColumnSystem
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

import unnamed.AppContextHolder2
import unnamed.BlurUtil2
import unnamed.ClickThrottle
import unnamed.DeviceHelperDelegate
import unnamed.DeviceUtil2
import unnamed.StringFormatter
import unnamed.ResourceUtils
import unnamed.ViewUtils

class AiAgentSearchView(context: Context, attributeSet: AttributeSet) : FrameLayout(
    context,
    attributeSet
), View.OnClickListener, TextWatcher {

    /**
     * The JvmName keeps the generated getter off the JVM name getEditText, which would clash with
     * the explicit getEditText() declared below.
     */
    @get:JvmName("editTextValue")
    var editText: HwEditText? = null
    private lateinit var mDeleteView: HwImageView
    private lateinit var mSearch: AppCompatButton
    /**
     * Renamed for the same reason: the default getter would collide with the explicit
     * getSearchViewLayout().
     */
    @get:JvmName("searchViewLayoutValue")
    var searchViewLayout: GradientBorderRelativeLayout? = null
    /**
     * Fetched once at construction; it is used only to reopen the keyboard after the delete icon
     * is tapped.
     */
    private val inputMethodManager: InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    /**
     * Receives the query text and a flag string; both call sites in this class pass DEFAULT_FLAG
     * as "0".
     */
    private var onSearchCallback: ((String, String) -> Unit)? = null
    private var onClickCallback: ((Int) -> Unit)? = null
    /**
     * Lazy, so the column system is built only on the first configuration change.
     */
    private val columnSys: HwColumnSystem by lazy { HwColumnSystem(context) }
    /**
     * Light-mode defaults until updateComponentsColor runs; setInputBg reads these two fields on
     * every touch.
     */
    private var searchBgRes = R.drawable.bg_search
    private var searchBgPressRes = R.drawable.bg_search_press

    companion object {
        const val DEFAULT_FLAG = 0
    }

    init {
        AppContextHolder2.getApplication().resources.getColor(R.color.magic_primary, null)
        val themeId = DeviceHelperDelegate.instance.getThemeStyleIdentifier(context, null, null)
        // The context wrapper applies the device theme id so the layout's attributes resolve
        // against it, and attaching to this makes the inflated views children of the frame.
        val root = LayoutInflater.from(ContextThemeWrapper(context, themeId)).inflate(R.layout.layout_ai_agent_search_input, this, true)
        root?.let {
        editText = it.findViewById(R.id.et_search_input)
        mDeleteView = it.findViewById(R.id.sv_search_del)
        searchViewLayout = it.findViewById(R.id.search_view_layout)
            mSearch = it.findViewById(R.id.tv_search)

        // The delete icon and the search button share one press selector, using the blur variant
        // when blur is available.
        val searchDelBg =
            if (BlurUtil2.isBlurAvailable()) {
                R.drawable.selector_search_blur_press_bg
            } else {
                R.drawable.selector_search_del_press
            }
        mDeleteView.setBackgroundResource(searchDelBg)
        mSearch.setBackgroundResource(searchDelBg)
        mDeleteView.setOnClickListener(this)
            mSearch.setOnClickListener(this)
        editText?.run {
            privateImeOptions = "blurEffect_v2=false;colorMode=system"
            inputType = InputType.TYPE_CLASS_TEXT
            addTextChangedListener(this@AiAgentSearchView)
            // Returning true consumes only IME_ACTION_DONE; any other editor action falls through
            // to the default handling.
            setOnEditorActionListener { _, actionId, _ ->
                var flag = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onSearchCallback?.invoke(text?.toString() ?: "", DEFAULT_FLAG.toString())
                    flag = true
                }
                flag
            }
            // Returns false so the edit text still gets the touch for focus and cursor placement.
            // DOWN shows the pressed background, and UP or CANCEL restores the normal one.
            setOnTouchListener { view, event ->
                LogUtils.i("AiAgentSearchView", "onTouch")
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        SystemClock.elapsedRealtime()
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
        }}
    }

    /**
     * Like the text, icon and cursor color helpers below, this picks its value from
     * ViewUtils.isDarkMode alone.
     */
    private fun getSearchButtonTextColorPrimary(): Int {
        return if (ViewUtils.isDarkMode) {
            ResourceUtils.getColor(R.color.magic_text_primary_inverse, null)
        } else {
            ResourceUtils.getColor(R.color.magic_functional_blue, null)
        }
    }

    private fun getSearchIconColorPrimary(): Int {
        return if (ViewUtils.isDarkMode) {
            ResourceUtils.getColor(R.color.magic_primary_dark, null)
        } else {
            ResourceUtils.getColor(R.color.magic_color_secondary, null)
        }
    }

    /**
     * Unlike the color helpers, the background helpers also check the context's dark mode, so
     * either signal selects the dark drawable.
     */
    private fun getSearchBgRes(): Int {
        return if (ViewUtils.isDarkMode || DeviceUtil2.isDarkMode(context)) {
            R.drawable.bg_search_dark
        } else {
            R.drawable.bg_search
        }
    }

    private fun getSearchBgPressRes(): Int {
        return if (ViewUtils.isDarkMode || DeviceUtil2.isDarkMode(context)) {
            R.drawable.bg_search_press_dark
        } else {
            R.drawable.bg_search_press
        }
    }

    private fun getSearchTextColorPrimary(): Int {
        return if (ViewUtils.isDarkMode) {
            ResourceUtils.getColor(
                R.color.magic_text_primary_dark, null
            )
        } else {
            ResourceUtils.getColor(
                R.color.magic_text_primary, null
            )
        }
    }

    private fun getSearchTextColorSecondary(): Int {
        return if (ViewUtils.isDarkMode) {
            ResourceUtils.getColor(
                R.color.magic_color_text_secondary_dark, null
            )
        } else {
            ResourceUtils.getColor(
                R.color.magic_color_text_secondary, null
            )
        }
    }

    private fun getSearchCursorColor(): Int {
        return if (ViewUtils.isDarkMode) {
            ResourceUtils.getColor(
                R.color.magic_primary_inverse, null
            )
        } else {
            ResourceUtils.getColor(
                R.color.search_view_cursor, null
            )
        }
    }

    /**
     * Acts on getInputView(), which is searchViewLayout, so a null layout makes this a no-op.
     * Failures while loading the resource are logged rather than rethrown, so a touch cannot crash
     * the view.
     */
    private fun setInputBg(isPressed: Boolean) {
        try {
            if (isPressed) {
                getInputView()?.setBackgroundResource(searchBgPressRes)
            } else {
                getInputView()?.setBackgroundResource(searchBgRes)
            }
        } catch (throwable: Throwable) {
            LogUtils.e("AiAgentSearchView", "throwable is ", throwable)
        }
    }

    /**
     * Redirected so backgrounds set through this method land on the inner layout; the frame's own
     * background is left unchanged.
     */
    override fun setBackgroundResource(resid: Int) {
        searchViewLayout?.setBackgroundResource(resid)
    }

    fun setInputViewBackground(@DrawableRes resid: Int) {
        searchViewLayout?.setBackgroundResource(resid)
    }

    /**
     * When ClickThrottle.isFastClick(800, v) reports a fast click, the tap is logged and dropped
     * before either button is handled.
     */
    override fun onClick(v: View) {
        if (ClickThrottle.isFastClick(800, v)) {
            LogUtils.i("AiAgentSearchView", "isFastClick")
            return
        }
        val btnId = v.id
        if (btnId == R.id.sv_search_del) {
            // Clearing the text also makes onTextChanged hide the delete icon; the explicit GONE
            // below repeats that.
            editText?.setText("")
            editText?.visibility = View.VISIBLE
            mDeleteView.visibility = View.GONE
            editText?.run {
                requestFocus()
                inputMethodManager?.showSoftInput(this, 0)
            }
            onClickCallback?.invoke(0)
        } else if (btnId == R.id.tv_search) {
            onSearchCallback?.invoke(editText?.text?.toString() ?: "", DEFAULT_FLAG.toString())

        }
        SystemClock.elapsedRealtime()
    }

    fun setOnSearch(f: ((String, String) -> Unit)?) {
        onSearchCallback = f
    }

    fun setOnClick(f: ((Int) -> Unit)?) {
        onClickCallback = f
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Wide screens and tablets use column type 3, everything else 0; updateConfigation then
        // recomputes the column system for the current context.
        val columnType = if (DeviceUtil2.isWideScreen() || DeviceUtil2.isPadOrTablet()) {
            3
        } else {
            0
        }
        columnSys.columnType = columnType
        columnSys.updateConfigation(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.i("AiAgentSearchView", "onDetachedFromWindow")
        // Releases children still held for removal animations so they do not outlive the detach.
        clearDisappearingChildren()
    }

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        val flag = !s.isNullOrEmpty() && s.isNotBlank()
        val string = s?.toString()
    }

    /**
     * Uses isNotEmpty rather than isNotBlank, so "  " still shows the delete icon; clearing to ""
     * hides it.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()) {
            mDeleteView.visibility = View.VISIBLE
        } else {
            mDeleteView.visibility = View.GONE
        }
    }

    fun getQuery(): CharSequence? {
        return editText?.text
    }

    fun getInputView(): View? {
        return searchViewLayout
    }

    fun getSearchViewLayout(): GradientBorderRelativeLayout? {
        return searchViewLayout
    }

    fun setImeAnimRunning(isRunning: Boolean) {
        LogUtils.i(
            "AiAgentSearchView", "setImeAnimRunning " + isRunning + " focus " + hasFocus()
        )
    }

    fun setHint(text: CharSequence) {
        editText?.visibility = View.VISIBLE
        editText?.hint = text
    }

    fun getEditText():HwEditText?{
        return editText
    }

    /**
     * The cursor moves to the end of the new text, so "abc" leaves the selection at 3. setText
     * also triggers onTextChanged, which updates the delete icon.
     */
    fun setText(text: String) {
        editText?.setText(text)
        editText?.let {
            it.setSelection(it.length())
        }

    }

    /**
     * Recolors the text, hint, cursor, delete icon tint and search button text. The pressed and
     * normal background pair is recomputed last, so setInputBg uses the matching dark or light
     * pair from the next touch on.
     */
    fun updateComponentsColor(fromTag: String?, isShowSoft: Boolean) {
        LogUtils.i(
            "AiAgentSearchView", "updateComponentsColor,isShowSoft:$isShowSoft" + ";fromTag:" + fromTag
        )
        // The inner layout is set to the light drawable here whatever the mode; the mode-aware
        // pair only takes effect through setInputBg.
        searchViewLayout?.setBackgroundResource(R.drawable.bg_search)
        editText?.run {
            setTextColor(getSearchTextColorPrimary())
            setTextCursorColor(getSearchCursorColor())
            setHintTextColor(AppContextHolder2.getApplication().resources.getColor(R.color.magic_text_hint, null))
        }
        val iconColor = getSearchIconColorPrimary()
        mDeleteView.run {
            drawable?.let {
                it.setTint(getSearchIconColorPrimary())
            }
        }
        mSearch.run {
            setTextColor(getSearchButtonTextColorPrimary())
        }
        searchBgRes = getSearchBgRes()
        searchBgPressRes = getSearchBgPressRes()
    }
}
