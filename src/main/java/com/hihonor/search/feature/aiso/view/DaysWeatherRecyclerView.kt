/*
 * A horizontal list of weather days that decides, gesture by gesture, whether its parent may take
 * over the touch stream. On down it records the start point and blocks the parent from
 * intercepting. On each move it compares horizontal and vertical travel from that point. It
 * releases the parent for mostly vertical drags, and for horizontal drags that push past an end of
 * the list. Up and cancel always release it. Right-to-left layouts find the list ends through the
 * layout manager, and other layouts through canScrollHorizontally. The exposure-data interface is
 * answered with empty values and no-op setters.
 */
package com.hihonor.search.feature.aiso.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.IProvideExposureData
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlin.math.abs

class DaysWeatherRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HwRecyclerView(context, attrs, defStyleAttr), IProvideExposureData {
    /**
     * touch事件开始的x坐标
     */
    private var downX = 0f

    /**
     * touch事件开始的Y坐标
     */
    private var downY = 0f
    /**
     * 处理与父容器之间的横向滑动冲突
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Right-to-left branch: the first item sits at the right edge and the last at the left, so
        // the ends are found from child view edges rather than from the scroll direction.
        if (isRTL()) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = e.x
                    downY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = e.x
                    val moveY = e.y
                    val absMoveX = abs(moveX - downX)
                    val absMoveY = abs(moveY - downY)
                    val manager = layoutManager
                    // Equal travel, including no travel at all, counts as horizontal. A layout
                    // manager other than LinearLayoutManager releases the parent, the same as a
                    // vertical drag.
                    if (absMoveX >= absMoveY && manager is LinearLayoutManager) {
                        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                        val count = manager.itemCount
                        // True when the last item is shown with its left edge at 0 and the finger
                        // moves right, so the drag would pull past that end; e.g. downX 100, moveX
                        // 140, with the last child's left at 0.
                        val lastComplete =
                            lastVisibleItemPosition == count - 1 && manager.findViewByPosition(
                                lastVisibleItemPosition
                            )?.let {
                                it.left == 0
                            } == true && moveX > downX
                        // Mirror case: item 0's right edge equals this view's width and the finger
                        // moves left.
                        val firstComplete =
                            firstVisibleItemPosition == 0 && manager.findViewByPosition(
                                firstVisibleItemPosition
                            )?.let {
                                it.right == width
                            } == true && moveX < downX
                        if (lastComplete || firstComplete) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // This only steers the parent; whether the list itself intercepts is still decided by
            // the base class.
            return super.onInterceptTouchEvent(e)
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = e.x
                val moveY = e.y
                val absMoveX = abs(moveX - downX) // 水平移动
                val absMoveY = abs(moveY - downY) // 垂直移动
                if (absMoveX >= absMoveY) {
                    // 水平方向滑动, 到达边界时交由父容器处理
                    if ((canScrollHorizontally(-1) || moveX <= downX) && (canScrollHorizontally(1) || moveX >= downX)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun getEsData(): ExposureDatas? = null

    override fun setEsData(esData: ExposureDatas?) {
    }

    init {
        enableOverScroll(false)
        enablePhysicalFling(false)
    }

    /**
     * 请根据具体业务场景实现
     */
    override val isFindChildExposureView: Boolean
        get() = false

    override fun setFindChildExposureView(findChild: Boolean) {
        super.setFindChildExposureView(findChild)
    }

    override fun clearEsData() {
    }

}
