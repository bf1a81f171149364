/*
 * Shows a notice with retry buttons, driven by an integer state. Each assignment to state posts
 * updateUI, which either hides the view or fills in the offline or network-error text and shows
 * it. init inflates and binds the layout on the main thread, possibly later through a coroutine.
 * The button grid's column count comes from the device type and orientation and is refreshed on
 * configuration changes. Button and root clicks reach clickListener as a control code plus the
 * current state, and a downward swipe longer than the touch slop calls onPullDownExitListener.
 */
package com.dorbebex.feed.noticeview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.hihonor.search.R
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.extension.screenDirection
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.DebouncedClickHandler
import unnamed.NoticeBinding

@SuppressLint("InflateParams")
class NoticeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), View.OnClickListener {
    /**
     * Only initView assigns this, so reading it from updateButtonColumn or updateUI before that
     * block runs throws.
     */
    lateinit var binding: NoticeBinding

    /**
     * 通知状态
     */
    @set:JvmName("updateState")
    var state = STATE_NONE
        set(value) {
            // The explicit JvmName gives this setter the JVM name updateState, leaving
            // setState(Int) free for the function below.
            field = value
            // updateUI runs as a later message on the view's queue, so callers on any thread see
            // the change applied on the UI thread afterwards.
            post(::updateUI)
        }
    /**
     * System drag threshold in pixels, used to decide whether a release counts as a pull down.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Raw Y of the last finger-down, compared with the release position.
     */
    var lastY = 0
    @set:JvmName("updateClickListener")
    var clickListener: DebouncedClickHandler? = null

    /** Java-style setters, the form the pages call. */
    fun setState(value: Int) {
        // Routed through the property setter, so a UI refresh is posted as well.
        state = value
    }

    fun setClickListener(listener: DebouncedClickHandler?) {
        clickListener = listener
    }
    var onPullDownExitListener: (() -> Unit)? = null

    /**初始化**/
    init {
        Logger.d(TAG, "init inflate")
        val view = LayoutInflater.from(context).inflate(R.layout.feed_widget_notice_view, this, false)
        // Attaches and binds the layout, wires errorButton, natureButton and the root to onClick,
        // then applies the column count and current state.
        val initView = {
            addView(view)
            binding = NoticeBinding.bind(view)
            binding.errorButton.setOnClickListener(this@NoticeView)
            binding.natureButton.setOnClickListener(this@NoticeView)
            binding.root.setOnClickListener(this@NoticeView)
            updateButtonColumn()
            updateUI()
        }
        // 视图只能在主线程初始化，非主线程时切换到主协程作用域执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Logger.d("MainThreadUtils launch in main looper")
            initView()
        } else {
            Logger.d("MainThreadUtils launch in io thread, relaunch in main scope")
            // When built off the main thread, binding is assigned only once this coroutine runs on
            // the main thread.
            MainScope().launch { initView() }
        }
        // Applied immediately on both paths, so the view is hidden from construction.
        visibility = View.GONE
    }

    /**
     * 更新列数
     */
    fun updateButtonColumn() {
        // Example: phone gives 2 columns, tablet in portrait 3, tablet in landscape 4, and a fully
        // opened folding screen 3 whatever its orientation.
        val screenDirection = context.screenDirection()
        binding.buttonContainer.setButtonColumn(
            if (DeviceUtils.isFoldingScreenFull()) {
                3
            } else {
                when (DeviceUtils.isTablet()) {
                    true -> {
                        when (screenDirection) {
                            Configuration.ORIENTATION_PORTRAIT -> 3
                            else -> 4
                        }
                    }

                    false -> {
                        2
                    }
                }
            }
        )
    }

    /**
     * 更新界面
     *
     */
    private fun updateUI() {
        Logger.d(TAG, "updateUI state=$state")
        // Only STATE_NONE hides the view; STATE_BAD_NATURE shows the offline text, and every other
        // value shows the network-error text.
        when (state) {
            STATE_NONE -> {
                visibility = View.GONE
            }

            STATE_BAD_NATURE -> {
                binding.noticeText.setText(R.string.notice_offline)
                visibility = View.VISIBLE
            }

            else -> {
                binding.noticeText.setText(R.string.notice_network_error)
                visibility = View.VISIBLE
            }
        }
    }

    /**进行点击**/
    override fun onClick(v: View) {
        // No callback fires while the state is STATE_NONE or STATE_BAD_NATURE.
        if (state == STATE_NONE || state == STATE_BAD_NATURE) {
            return
        }
        // errorButton reports STATE_DISCONNECT, natureButton reports STATE_BAD_NATURE, and the
        // root or any other view reports STATE_DEFAULT (-1), each with the current state as the
        // last argument.
        when (v.id) {
            // 断网刷新
            R.id.errorButton -> {
                clickListener?.onClick(v, STATE_DISCONNECT, state)
            }
            // 异常刷新
            R.id.natureButton -> {
                clickListener?.onClick(v, STATE_BAD_NATURE, state)
            }
            else -> {
                clickListener?.onClick(v, STATE_DEFAULT, state)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // The column count is updated first, then the framework handles the change.
        updateButtonColumn()
        super.onConfigurationChanged(newConfig)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event falls through both branches.
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.rawY.toInt()
            }
            MotionEvent.ACTION_UP -> {
                // Downward travel must exceed the slop. Example: with touchSlop 10, down at 200
                // and up at 215 gives 15 and invokes the listener; an upward drag gives a negative
                // value and never does.
                if (event.rawY.toInt() - lastY > touchSlop) {
                    onPullDownExitListener?.invoke()
                }
            }
        }
        // The drag check does not consume the event; whatever super returns is passed on.
        return super.onTouchEvent(event)
    }

    companion object {
        private const val TAG = "NoticeView"

        // 错误
        const val STATE_DISCONNECT = 0

        // 异常
        const val STATE_BAD_NATURE = 1

        // 没有数据
        const val STATE_NONE = 0
        /**
         * Code passed for clicks that hit neither button.
         */
        private const val STATE_DEFAULT = -1
    }
}
