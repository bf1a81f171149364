package com.hihonor.feed.widget.nested

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.hihonor.servicecore.utils.Logger
import kotlin.math.abs
import unnamed.NestedScrollHandler
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParentHelper

open class NestedFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), NestedScrollHandler {

    /**
     * Position of the last motion event.
     */
    private var mLastMotionY: Int = 0

    /**
     * True if the user is currently dragging this view to scroll. Calculated by comparing the
     * current touch slop with the distance provided by onIntercepTouch.
     */
    private var mIsBeingDragged: Boolean = false

    private var mVelocityTracker: VelocityTracker? = null

    /**
     * Reused on every move to avoid allocation; index 1 holds the vertical amount a nested parent
     * consumed.
     */
    private val mScrollConsumed = IntArray(2)
    private val offsetInWindow = IntArray(2)

    /**
     * Running change of this view's window y since the down event, added to copied events so
     * velocity tracking sees a frame that does not shift as the view moves.
     */
    private var mNestedOffsets = 0f

    private val mParentHelper: NestedScrollingParentHelper = NestedScrollingParentHelper(this)
    private val mChildHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

    /**
     * ID of the active pointer. This is used to retain consistency during drags/flings if
     * multiple pointers are used.
     */
    private var mActivePointerId: Int = -1

    /**
     * Always true, so raw y is read per pointer index, never from the primary pointer.
     */
    private val mSupportMultiPointer: Boolean = true

    private val mMinimumVelocity: Int
    private val mMaximumVelocity: Int
    private var mTouchSlop: Int = 0;

    init {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mMinimumVelocity = configuration.scaledMinimumFlingVelocity
        mMaximumVelocity = configuration.scaledMaximumFlingVelocity
        // Without this the child helper would refuse to start nested scrolls and every dispatch
        // below would report nothing consumed.
        isNestedScrollingEnabled = true
    }

    fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int
    ): Boolean {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

	override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return mChildHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed,dxUnconsumed,dyUnconsumed,offsetInWindow,
            ViewCompat.TYPE_TOUCH)
    }

    fun hasNestedScrollingParent(type: Int): Boolean {
        return mChildHelper.hasNestedScrollingParent(type)
    }

	override fun hasNestedScrollingParent(): Boolean {
		return this.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)
	}

    fun startNestedScroll(axes: Int, type: Int): Boolean {
        return mChildHelper.startNestedScroll(axes, type)
    }

	override fun startNestedScroll(axes: Int): Boolean {
		return this.startNestedScroll(axes, ViewCompat.TYPE_TOUCH);
	}

    override fun stopNestedScroll(type: Int) {
        mChildHelper.stopNestedScroll(type)
    }

	override fun stopNestedScroll() {
		this.stopNestedScroll(ViewCompat.TYPE_TOUCH);
	}

	override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?
    ): Boolean {
        return dispatchNestedPreScroll(dx,dy,consumed,offsetInWindow,ViewCompat.TYPE_TOUCH)
    }

	fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return mChildHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed,
            dxUnconsumed, dyUnconsumed, offsetInWindow,
            type
        )
    }

	fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray,
    ) {
        mChildHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed,
            dxUnconsumed, dyUnconsumed, offsetInWindow,
            type, consumed
        )
    }

	private fun endDrag() {
		mIsBeingDragged = false
		recycleVelocityTracker()
		stopNestedScroll(ViewCompat.TYPE_TOUCH)
	}

	private fun initOrResetVelocityTracker() {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain()
		} else {
			mVelocityTracker?.clear()
		}
	}

	private fun initVelocityTrackerIfNotExists() {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain()
		}
	}

	/**
	 * Handles a move event: starts dragging once past the touch slop and dispatches the
	 * vertical delta as nested scroll.
	 */
	private fun onActionMove(ev: MotionEvent) {
		val pointerIndex: Int = ev.findPointerIndex(mActivePointerId)
		if (pointerIndex == -1) {
			Logger.e("Invalid pointerId=$mActivePointerId in onTouchEvent")
		} else {
			// Raw screen y is used because this view itself may move during a nested scroll, which
			// would make view-relative y jump.
			val y: Int = (if (mSupportMultiPointer) ev.getRawY(pointerIndex) else ev.rawY).toInt()
			var deltaY: Int = mLastMotionY - y
			// Once past the slop, the slop is taken off the delta so the first scrolled frame does
			// not jump; for example slop 8 and a delta of 20 scrolls 12.
			if (!mIsBeingDragged && Math.abs(deltaY) > mTouchSlop) {
				mLastMotionY = y
				var parent: ViewParent? = parent
				parent?.requestDisallowInterceptTouchEvent(true)
				mIsBeingDragged = true
				if (deltaY > 0) {
					deltaY -= mTouchSlop
				} else {
					deltaY += mTouchSlop
				}
			}

			if (mIsBeingDragged) {
				mLastMotionY = y

				// Initiated a scroll gesture, we should let nested scroll parent handle it
				// except motion is from nested scrolling or touch slop is canceled
				if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, null, ViewCompat.TYPE_TOUCH)) {
					// At this step, we just restore changed of y event that nested parent had
					// consumed. We'll just ignore left-scroll
					deltaY -= mScrollConsumed[1]
				}
				// Cleared before reuse because the next dispatch adds into this array instead of
				// overwriting it.
				mScrollConsumed[1] = 0
				// Also pass the consume result to next step
				dispatchNestedScroll(
					0, 0, 0, deltaY, null, ViewCompat.TYPE_TOUCH, mScrollConsumed
				)
			}
			Logger.d(
				"mNestedOffsets=$mNestedOffsets, offsetInWindow[1]=${offsetInWindow[1]} mLastMotionY=$mLastMotionY, rawY=$y"
			)
		}
	}

	private fun onActionUp() {
		// Velocity is in pixels per VELOCITY_UNIT milliseconds, capped at the system maximum fling
		// speed.
		mVelocityTracker?.computeCurrentVelocity(VELOCITY_UNIT, mMaximumVelocity.toFloat())
		val initialVelocity: Int = (mVelocityTracker?.yVelocity ?: 0).toInt()
		Logger.d("initialVelocity = $initialVelocity mMinimumVelocity=$mMinimumVelocity")
		if ((abs(initialVelocity) >= mMinimumVelocity)) {
			// Negated because finger moving down gives positive velocity while content scrolls
			// toward the top.
			val flingVelocityY = -initialVelocity.toFloat()
			// The fling is offered to the parent first; it is dispatched as a fling only if no
			// parent claims the pre-fling.
			if (!dispatchNestedPreFling(0f, flingVelocityY)) {
				dispatchNestedFling(0f, flingVelocityY, true)
			}
		}
		mActivePointerId = -1
		endDrag()
	}

	private fun onPointerUp(ev: MotionEvent) {
		if (mSupportMultiPointer) {
			val pointerIndex: Int = ev.actionIndex
			val pointerId: Int = ev.getPointerId(pointerIndex)
			if (pointerId == mActivePointerId) {// This was our active pointer going up. Choose a new
				// active pointer and adjust accordingly.
				// TODO: Make this decision more intelligent.
				val newPointerIndex = if (pointerIndex == 0) 1 else 0
				// The last y is reset to the new pointer so the next move computes its delta from
				// that pointer instead of jumping.
				mLastMotionY = ev.getRawY(newPointerIndex).toInt()
				mActivePointerId = ev.getPointerId(newPointerIndex)
				mVelocityTracker?.clear()
			}
		}
	}

    private fun recycleVelocityTracker() {
		mVelocityTracker?.let {
			it.recycle()
			mVelocityTracker = null
		}
	}

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

	override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

	override fun getNestedScrollAxes(): Int {
        return mParentHelper.nestedScrollAxes
    }

	override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
		super.onNestedScrollAccepted(child, target, axes)
		mParentHelper.onNestedScrollAccepted(child, target, axes)
	}

	override fun onStopNestedScroll(child: View) {
		mParentHelper.onStopNestedScroll(child)
		super.onStopNestedScroll(child)
	}

	override fun isNestedScrollingEnabled(): Boolean {
        return mChildHelper.isNestedScrollingEnabled
    }

	override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
		// Keep intercepting while a drag is in progress
		if (ev.action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
			return true
		}

		when (ev.actionMasked) {
			MotionEvent.ACTION_MOVE -> {/*
                * mIsBeingDragged == false, otherwise the shortcut would have caught it. Check
                * whether the user has moved far enough from his original down touch.
                */
				/*
                * Locally do absolute value. mLastMotionY is set to the y value
                * of the down event.
                */
				val activePointerId = mActivePointerId
				if (activePointerId == -1) { // If we don't have a valid id, the touch down wasn't on
					// content.
					return mIsBeingDragged
				}
				val pointerIndex: Int = ev.findPointerIndex(activePointerId)
				if (pointerIndex == -1) {
					return mIsBeingDragged
				}
				val y: Int = (if (mSupportMultiPointer) ev.getRawY(pointerIndex) else ev.rawY).toInt()
				val yDiff: Int = abs(y - mLastMotionY)
				// Starts dragging only if no vertical nested scroll is already running, which
				// leaves that gesture to the scrolling child.
				if (yDiff > mTouchSlop && (2 and nestedScrollAxes) == 0) {
					mIsBeingDragged = true
					mLastMotionY = y
					initVelocityTrackerIfNotExists()
					mVelocityTracker?.addMovement(ev)
					parent?.requestDisallowInterceptTouchEvent(true)
				}
			}

			MotionEvent.ACTION_DOWN -> {
				mActivePointerId = ev.getPointerId(0)
				// A new gesture starts with zero offset; onTouchEvent builds on this and on the
				// window position captured next.
				mNestedOffsets = 0f;
				getLocationInWindow(offsetInWindow)
				// Remember location of down touch
				mLastMotionY = ev.rawY.toInt()
				initOrResetVelocityTracker()
				mVelocityTracker?.addMovement(ev)
				mIsBeingDragged = false
				// Nested scrolling starts on down so the parent is ready before the first move is
				// dispatched.
				startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
			}

			MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
				mActivePointerId = -1
				mIsBeingDragged = false
				recycleVelocityTracker()
				stopNestedScroll(ViewCompat.TYPE_TOUCH)
			}

			MotionEvent.ACTION_POINTER_UP -> {
				onPointerUp(ev);
			}
		}
		return mIsBeingDragged
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Height is passed as UNSPECIFIED, so children may measure taller than this view and can
		// be scrolled into view.
		super.onMeasure(
			widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
				View.MeasureSpec.getSize(heightMeasureSpec),
				View.MeasureSpec.UNSPECIFIED
			)
		)
	}

	override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
		return dispatchNestedPreFling(velocityX, velocityY)
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(ev: MotionEvent): Boolean {
		initVelocityTrackerIfNotExists()

		// Make a copy of MotionEvent
		val event: MotionEvent = MotionEvent.obtain(ev)
		// Make sure the nested offsets were consumed
		mNestedOffsets -= offsetInWindow[1]
		getLocationInWindow(offsetInWindow)
		mNestedOffsets += offsetInWindow[1]

		// In order to make sure movement from int equals movement from float,
		// use motion event with float offset to handle movement.
		event.offsetLocation(0f, mNestedOffsets)

		when (ev.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				// With no children there is nothing to scroll, so returning false on down lets the
				// whole gesture go to other views.
				if (childCount == 0) {
					event.recycle()
					return false
				}

				if (mIsBeingDragged) {
					val parent = parent
					parent?.requestDisallowInterceptTouchEvent(true)
				}

				// Remember where the motion event started
				mLastMotionY = ev.rawY.toInt()

				mActivePointerId = ev.getPointerId(0)
				startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
			}

			MotionEvent.ACTION_MOVE -> onActionMove(ev)
			MotionEvent.ACTION_UP -> onActionUp()
			MotionEvent.ACTION_CANCEL -> {
				mActivePointerId = -1
				endDrag()
			}

			MotionEvent.ACTION_POINTER_DOWN -> {
				if (mSupportMultiPointer) {
					val index: Int = ev.actionIndex
					mLastMotionY = ev.getRawY(index).toInt()
					mActivePointerId = ev.getPointerId(index)
				}
			}

			MotionEvent.ACTION_POINTER_UP -> {
				if (mSupportMultiPointer) {
					onPointerUp(ev)
					// This reads the pointer chosen by onPointerUp, and if only one pointer is
					// left the index it finds may be -1.
					mLastMotionY = ev.getRawY(ev.findPointerIndex(mActivePointerId)).toInt()
				}
			}
		}
		// The offset copy is recorded, not ev, so velocity ignores this view's own movement; the
		// copy is then recycled to return it to the pool.
		mVelocityTracker?.addMovement(event)
		event.recycle()
		return true;
	}

	override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
		if (disallowIntercept) {
			// When a child takes over the gesture, this view's velocity data no longer applies, so
			// it is dropped.
			recycleVelocityTracker()
		}
		super.requestDisallowInterceptTouchEvent(disallowIntercept)
	}

	override fun setNestedScrollingEnabled(enabled: Boolean) {
		mChildHelper.isNestedScrollingEnabled = enabled
	}

	companion object {
		const val VELOCITY_UNIT = 1000;
	}


}
