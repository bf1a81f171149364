/*
 * A FrameLayout status panel that shows text, an image, an action button and a progress bar
 * according to the integer state. Every assignment to state notifies stateChangeListener, even for
 * an unchanged value, then resolves an option from optionMap or the shared stateInfos. If no
 * option is found the panel is hidden; otherwise bindInfo fills the children and the panel becomes
 * visible. Taps on the panel or its button go to clickListener with a code telling them apart, and
 * the remaining methods restyle colors, margins and constraints.
 */
package com.hihonor.search

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.ClickListener
import unnamed.CounterHolder
import unnamed.NoticeViewBinding
import unnamed.StateChangeListener
import unnamed.setIconTint
import androidx.constraintlayout.widget.ConstraintSet
import java.util.HashMap

@NBSInstrumented
class NoticeView
constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {
    // Checked before stateInfos, so an entry here replaces the shared option for that state on
    // this view only.
    var optionMap: MutableMap<Int, CounterHolder> = HashMap()
    lateinit var binding: NoticeViewBinding
    var clickListener: ClickListener? = null
    var stateChangeListener: StateChangeListener? = null
    // Starts at 0, which has no stateInfos entry; the setter does not run for the initializer, so
    // init hides the view itself.
    var state = 0
        set(value) {
            LogUtils.i("Notice View state with $value.")
            field = value
            stateChangeListener?.onStateChange(this, value)
            val option = optionMap[field] ?: stateInfos[field]
            // Example: state = 7 with an empty optionMap finds nothing in either map and hides the
            // panel without touching its children.
            if (option == null) {
                visibility = GONE
                return
            } else {
                // field is already updated here, so the progress bar check in bindInfo sees the
                // new state.
                bindInfo(option)
                visibility = VISIBLE
            }
        }

    fun applyConstraints() {
        LogUtils.i("Notice View style with default style.")
        // 将文本区域容器恢复为可见状态
        binding.errorLayout.visibility = View.VISIBLE

        val constraints = ConstraintSet()
        // clone copies the current constraints of rootView's children, so applyTo only changes the
        // tipView bottom link and its bias.
        constraints.clone(binding.rootView)

        // 重新连接约束：将文字区域底部与错误布局顶部相连接
        constraints.connect(
            binding.tipView.id,
            ConstraintSet.BOTTOM,
            binding.errorLayout.id,
            ConstraintSet.TOP
        )

        // 设置垂直偏移值为居顶对齐状态
        constraints.getConstraint(binding.tipView.id).layout.verticalBias = 0f

        constraints.applyTo(binding.rootView)
    }

    fun bindInfo(option: CounterHolder) {
        // hitCount is read as a string resource id; zero or a negative value hides the text.
        if (option.hitCount > 0) {
            binding.textView.setText(resources.getText(option.hitCount))
            binding.textView.visibility = View.VISIBLE
        } else {
            binding.textView.visibility = View.GONE
        }
        // A null or transparent initialValue keeps whatever text color was set before, such as by
        // applyDefaultStyle or tintImage.
        if (option.initialValue != null && option.initialValue != Color.TRANSPARENT) {
            binding.textView.setTextColor(option.initialValue!!)
        }
        // Only the first privateMap slot is read. A null or 0 entry hides the button.
        val buttonText = option.privateMap[0]
        if (buttonText != null && buttonText != 0) {
            binding.errorButton.setText(resources.getText(buttonText))
            binding.errorButton.visibility = View.VISIBLE
        } else {
            binding.errorButton.visibility = View.GONE
        }
        // missCount is read as a drawable resource id; zero or a negative value hides the image.
        if (option.missCount > 0) {
            binding.imageView.setImageResource(option.missCount)
            binding.imageView.visibility = View.VISIBLE
        } else {
            binding.imageView.visibility = View.GONE
        }
        // Example: state 1 resolves to the loading entry and shows the progress bar beside the
        // loading text; every other state hides it.
        binding.progressBar.visibility =
            if (state == 1) View.VISIBLE else View.GONE
    }

    /** Shows the current state again: tells the listener and binds its option (or hides the view). */
    fun refreshState() {
        state = state
    }

    fun setBlankClickable(clickable: Boolean) {
        if (clickable) {
            setOnClickListener(this)
        } else {
            setOnClickListener(null)
            // setOnClickListener marks the view clickable even when passed null, so clickable is
            // cleared afterwards for taps to stop here.
            isClickable = false
        }
    }

    fun applyDefaultStyle() {
        // 清除根布局的背景
        binding.rootView.background = null

        binding.imageView.setIconTint(R.color.magic_color_quaternary)

        binding.textView.setTextColor(resources.getColor(R.color.magic_color_quaternary))

        binding.errorButton.setTextColor(resources.getColor(R.color.magic_text_primary))
        binding.errorButton.background = ContextCompat.getDrawable(context, R.drawable.ai_set_network_btn_selector)

        // Changes the existing params in place: the bottom margin becomes the large vertical
        // dimension and the other sides become zero.
        val buttonLayoutParams = binding.errorLayout.layoutParams as MarginLayoutParams
        buttonLayoutParams.setMargins(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_large_2)
        )
    }

    fun tintImage() {
        // Leaves the image untouched when it has no drawable.
        binding.imageView.drawable?.setTint(resources.getColor(R.color.magic_color_quaternary))
        binding.textView.setTextColor(resources.getColor(R.color.magic_color_text_secondary))

    }

    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        // States 8 and 1 ignore taps; the button reports 0 and the panel body reports -1, both
        // with the current state.
        if (state != 8 && state != 1) {
            if (v == binding.errorButton) {
                clickListener?.onClick(v, 0, state)
            } else {
                clickListener?.onClick(v, -1, state)
            }
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    companion object {
        val stateInfos = HashMap<Int, CounterHolder>().apply {
            this[2] = CounterHolder().apply {
                hitCount = R.string.notice_view_network_disconnected
                missCount = R.drawable.ic_wlan
                privateMap[0] = R.string.common_set_network
            }
            this[3] = CounterHolder().apply {
                hitCount = R.string.notice_view_network_disconnected
                missCount = R.drawable.ic_wlan
                privateMap[0] = R.string.common_set_network
            }
            this[4] = CounterHolder().apply {
                hitCount = R.string.notice_view_server_error_desc
                missCount = R.drawable.ic_wlan
            }
            this[5] = CounterHolder().apply {
                hitCount = R.string.notice_view_empty_error_desc
                missCount = R.drawable.ic_wlan
            }
            this[1] = CounterHolder().apply {
                hitCount = R.string.notice_view_loading
            }
            this[6] = CounterHolder().apply {
                hitCount = R.string.common_page_not_found_screen
                missCount = R.drawable.ic_wlan
            }
        }
    }

    init {
        LogUtils.i("Notice View init.")
        binding = NoticeViewBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        val configuration = resources.configuration
        val languageCode = (configuration?.locale?.language)
        // 藏语环境下按钮高度自适应
        if (languageCode == "bo") {
            val layoutParams = binding.errorButton.layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                binding.errorButton.layoutParams = layoutParams
            }
        }
        // The button gets its own listener so that onClick can tell its taps from taps on the
        // panel body.
        binding.errorButton.setOnClickListener(this)
        setOnClickListener(this)
        visibility = GONE
        // Clears the children with an empty CounterHolder before any state is assigned; the
        // progress bar hides because state is still 0.
        bindInfo(CounterHolder())
    }
}
