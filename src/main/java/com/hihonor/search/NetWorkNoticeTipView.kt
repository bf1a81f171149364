/*
 * A hidden-by-default FrameLayout banner driven by the integer state property. Assigning state
 * notifies stateChangeListener only on a real change, picks that state's option from optionMap
 * before the shared stateInfos, and always posts a DispatchRunnable4 carrying the option onto the
 * UI thread. Taps reach clickListener with code 1 except in state 8.
 */
package com.hihonor.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.hihonor.search.utils.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.ClickListener
import unnamed.CounterHolder
import unnamed.NoticeInTopViewBinding
import unnamed.StateChangeListener
import unnamed.DispatchRunnable4
import java.util.HashMap

@NBSInstrumented
class NetWorkNoticeTipView constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnClickListener {
    /**
     * Per-instance overrides keyed by state; an entry here wins over stateInfos for the same key
     * on this view only.
     */
    val optionMap = HashMap<Int, CounterHolder>()
    lateinit var binding: NoticeInTopViewBinding
    var clickListener: ClickListener? = null
    var stateChangeListener: StateChangeListener? = null
    /**
     * Starts at 8 without running the setter, so no listener call or post happens at construction.
     */
    var state = 8
        set(value) {
            LogUtils.i("Notice View state with $value.")
            // Assigning the same value again skips the listener but still reaches the lookup and
            // post below.
            if (field != value) {
                field = value
                stateChangeListener?.onStateChange(this, value)
            }
            // Example: with optionMap empty, state = 3 takes stateInfos[3]; a key found in neither
            // map gives null, which is posted anyway.
            val option = optionMap[field] ?: stateInfos[field]
            post(DispatchRunnable4(6,this,option))
        }

    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (state != 8) {
            clickListener?.onClick(v, 1, state)
            LogUtils.i("Blank View on Click.")
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Both branches set the same icon, title color and arrow; only the settingText color differs.
     */
    fun setContentStyle(isNetworkTip: Boolean) {
        if(isNetworkTip){
            binding.tipIcon.setImageResource(R.drawable.ic_tips)
            binding.titleText.setTextColor(context.getColor(R.color.magic_text_primary_inverse))
            binding.settingText.setTextColor(context.getColor(R.color.magic_color_text_secondary_dark))
            binding.rightArrow.setImageResource(R.drawable.ic_right_grey)
        } else {
            binding.tipIcon.setImageResource(R.drawable.ic_tips)
            binding.titleText.setTextColor(context.getColor(R.color.magic_text_primary_inverse))
            binding.settingText.setTextColor(context.getColor(R.color.magic_text_primary_inverse))
            binding.rightArrow.setImageResource(R.drawable.ic_right_grey)
        }
        val configuration = resources.configuration
        val languageCode = (configuration?.locale?.language)
        // 藏语环境下调整标题的行距和上下内边距
        if (languageCode == "bo") {
            binding.titleText.setFallbackLineSpacing(false)
            binding.titleText.setPadding(
                binding.titleText.paddingLeft,
                resources.getDimensionPixelSize(R.dimen.ui_10_dip),
                binding.titleText.paddingRight,
                resources.getDimensionPixelSize(R.dimen.ui_10_dip)
            )
        }
    }

    companion object {
        /**
         * Shared by every instance; hitCount holds a string resource id, and errorCount is 1 for
         * keys 2 and 3 and 0 for 4 and 5.
         */
        val stateInfos = HashMap<Int, CounterHolder>().apply {
            this[2] = CounterHolder().apply {
                hitCount = R.string.notice_view_network_disconnected
                errorCount = 1
            }
            this[3] = CounterHolder().apply {
                hitCount = R.string.notice_view_network_connect_unstable
                errorCount = 1
            }
            this[4] = CounterHolder().apply {
                hitCount = R.string.notice_view_server_error_desc
                errorCount = 0
            }
            this[5] = CounterHolder().apply {
                hitCount = R.string.notice_view_empty_error_desc
                errorCount = 0
            }
        }
    }

    init {
        // binding is lateinit, so every method using it relies on this inflation during
        // construction.
        binding = NoticeInTopViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        setOnClickListener(this)
        visibility = GONE
    }
}
