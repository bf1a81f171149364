/*
 * Relative layout whose vertical translation is mirrored onto views of the activity behind
 * translationListener. Each setTranslationY moves the container itself. Then, depending on the
 * holder's index, it moves the answer activity's homeNetView, or, for the home activity,
 * repositions the floating AI entrance capsule window and moves aiBgView. The mirrored views also
 * get a bottom margin equal to this container's height plus ui_3_dip, which keeps them above it.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.AisoAnswerActivity
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import unnamed.ActivityIndexHolder
import unnamed.CoroutineException
import unnamed.InvalidClickHelper
import unnamed.ScreenUtils
import unnamed.IndexHolder

open class SearchViewContainer(val mContext: Context, val attrs: AttributeSet?) :
    RelativeLayout(mContext, attrs) {

    var translationListener: IndexHolder? = null

    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        translationListener?.let { listener ->
            val marginTop = height.toFloat()
            // Precondition: the listener must be an ActivityIndexHolder whose activity matches its
            // index, AisoAnswerActivity for 0 and HomeActivity otherwise, or the casts throw.
            val holder = listener as ActivityIndexHolder
            when (holder.index) {
                0 -> {
                    val activity = holder.activity as AisoAnswerActivity
                    activity.homeNetView?.run {
                        this.translationY = translationY
                        activity.homeNetView?.run {
                            val params = layoutParams as FrameLayout.LayoutParams
                            params.bottomMargin =
                                (marginTop + activity.resources.getDimensionPixelSize(R.dimen.ui_3_dip)).toInt()
                            layoutParams = params
                        }
                    }
                }
                else -> {
                    val activity = holder.activity as HomeActivity
                    activity.searchViewContainer?.let { searchView ->
                        activity.aiEntranceHelper?.takeIf { it.entranceShown && it.getCapsuleController().parentView?.isAttachedToWindow == true }?.run {
                            val position = location
                            searchView.getLocationOnScreen(position)
                            // position[1] is the container's top on screen, written into the
                            // reused location array.
                            val topOfContainer = position[1].toFloat()
                            val isVisible = InvalidClickHelper.isKeyboardVisible(searchView, false)
                            val layoutParams = getCapsuleController().parentView?.layoutParams
                            if ((layoutParams is WindowManager.LayoutParams)) {
                                if (isVisible) {
                                    // The capsule is left in place when its bottom is still above
                                    // the container's top, so it moves only when the two would
                                    // overlap.
                                    if ((topOfContainer > (layoutParams.y + entranceHeight))) {
                                        return@run
                                    }
                                    // Moves the capsule so its bottom meets the container's top:
                                    // top 900 and height 120 give y = 780. A negative result falls
                                    // back to 38% of screen height, which is 912 on a 2400 px
                                    // screen.
                                    layoutParams.y = (topOfContainer - entranceHeight).toInt()
                                    if (layoutParams.y < 0) {
                                        layoutParams.y = (0.38f * ScreenUtils.getScreenHeight()).toInt()
                                    }
                                    getCapsuleController().windowManager.updateViewLayout(
                                        getCapsuleController().parentView,
                                        layoutParams
                                    )
                                    // Keeps the capsule animation starting from the new position.
                                    getCapsuleController().capsuleAnimation?.startY = layoutParams.y.toFloat()
                                } else if (isVisible) {
                                    throw CoroutineException(0, 0, 0)
                                }
                            }
                        }
                        // Same mirroring as homeNetView, applied to the AI background view.
                        activity.aiBgView?.run {
                            this.translationY = translationY
                            activity.aiBgView?.run {
                                val params = layoutParams as FrameLayout.LayoutParams
                                params.bottomMargin =
                                    (marginTop + activity.resources.getDimensionPixelSize(R.dimen.ui_3_dip)).toInt()
                                layoutParams = params
                            }
                        }
                    }
                }
            }
        }
    }
}
