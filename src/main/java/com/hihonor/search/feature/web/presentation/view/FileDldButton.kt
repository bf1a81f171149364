/*
 * Progress button that mirrors one download's state: assigning dldState updates its progress and
 * text and reveals it once the state is not None. hidden forces it invisible, and clearing hidden
 * shows it again only when a non-None state is set. The button is its own coroutine scope on the
 * main dispatcher and cancels that scope when detached from the window. Clicks go to a
 * ClickHandler9 created in init.
 */
package com.hihonor.search.feature.web.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import com.hihonor.search.R
import com.hihonor.search.filedld.entity.DldState
import com.hihonor.search.filedld.entity.Fail
import com.hihonor.search.filedld.entity.None
import com.hihonor.search.filedld.entity.Progress
import com.hihonor.search.filedld.entity.Start
import com.hihonor.search.filedld.entity.Stop
import com.hihonor.search.filedld.entity.Success
import com.hihonor.search.filedld.entity.Waiting
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwprogressbutton.widget.HwProgressButton
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.CoroutineErrorHandler
import unnamed.ActivityHandler
import unnamed.ClickHandler9

@NBSInstrumented
class FileDldButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : HwProgressButton(context, attrs), CoroutineScope {

    val dldHelper = ActivityHandler.INSTANCE

    @JvmField
    var dldUrl: String = ""
    /**
     * Each assignment calls resetUpdate first. Waiting and Stop set progress, show a wait or
     * continue pause text and call stop(). Start and Progress only set progress. Fail shows retry,
     * Success shows install for an APK and open otherwise, and None changes nothing.
     */
    var dldState: DldState = None("")
        set(value) {
            field = value
            LogUtils.i("FileDldButton", "setDldState $value")
            resetUpdate()
            when (value) {
                is Waiting -> {
                    setProgress(value.progress)
                    incrementProgressBy(0)
                    val tx = context.getString(R.string.app_wait)
                    setPauseText(tx)
                    stop()
                }
                is Start -> {
                    setProgress(value.progress)
                    incrementProgressBy(0)
                }
                is Progress -> {
                    setProgress(value.progress)
                    incrementProgressBy(0)
                }
                is Stop -> {
                    setProgress(value.progress)
                    incrementProgressBy(0)
                    val tx = context.getString(R.string.app_continue)
                    setPauseText(tx)
                    stop()
                }
                is Fail -> {
                    setIdleText(context.getString(R.string.dld_manager_retry))
                }
                is Success -> {
                    val textId = if (value.isApk) {
                        R.string.app_install
                    } else {
                        R.string.top_card_open
                    }
                    val text = context.getString(textId)
                    setIdleText(text)
                }
                else -> {
                    // Do nothing
                }
            }
            LogUtils.i(
                "FileDldButton",
                "hidden=$hidden, visibility=$visibility"
            )
            // This setter only ever makes the button visible. For example, Progress arriving while
            // hidden is false and the button is invisible shows it; None, or hidden set to true,
            // leaves visibility alone.
            if (value !is None && !hidden && isVisible.not()) {
                isVisible = true
            }
        }

    var hidden = false
        set(value) {
            LogUtils.i("FileDldButton", "setHidden $value")
            field = value
            if (value) {
                isVisible = false
            } else if (dldState !is None) {
                isVisible = true
            }
        }

    init {
        // Stays invisible until a non-None state or an unhide reveals it.
        isVisible = false
        setOnClickListener(
            ClickHandler9(this, 3)
        )
    }

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and
     * CoroutineErrorHandler receives their uncaught exceptions.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + CoroutineErrorHandler(14) + Dispatchers.Main

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtils.i("FileDldButton", "onDetachedFromWindow")
        coroutineContext.cancel()
    }

    companion object {
        const val hiddenDefault = 0
    }
}
