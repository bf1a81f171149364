/*
 * A loading indicator that cross-fades between a static star image and a Lottie animation view.
 * Construction reads styleable attributes for colours, start index, mode, default tint, images,
 * sizes and base alpha, then inflates the layout and applies them. startFadeIn fades the star out
 * while the animation fades in, tinted with the default colour. startFadeOut reverses this, first
 * running a fade-in if the star still shows, and further calls are ignored until reset() clears
 * its flag. Each start, and reset(), first cancels the previous animator sets, so only the latest
 * run remains.
 */
package com.hihonor.search.feature.aiso.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.airbnb.lottie.model.KeyPath
import unnamed.LayoutAiLoadingBinding
import unnamed.LoadingNodeAnimatorListener
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.value.LottieValueCallback
import com.airbnb.lottie.SimpleColorFilter

class LoadingNodeView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    lateinit var binding: LayoutAiLoadingBinding

    companion object {
        private const val TAG: String = "LoadingNodeView"
        private const val ANIMATION_DURATION: Long = 200L
        private const val ALPHA_20: Float = 0.2f
    }

    /**
     * 单色闪烁 参与闪烁的颜色列表
     */
    private var colors = intArrayOf(
        Color.parseColor("#FFFFDF7B"),
        Color.parseColor("#FF97E1A3"),
        Color.parseColor("#FF8ECAFF"),
        Color.parseColor("#FFBA9FF7"),
        Color.parseColor("#FFF88FBA"),
        Color.parseColor("#FFFFA39E"),
        Color.parseColor("#FFFFAB7D")
    )

    /**
     * 单色闪烁 起始位置
     */
    var startColorIdx = 0

    /**
     * 单色闪烁 当前索引
     */
    var currentColorIdx = startColorIdx

    /**
     * colorMode
     * 1：顺序循环闪烁
     * 2：往复闪烁
     */
    private var colorMode: Int = 1

    /**
     * Tint applied to every Lottie layer on each startFadeIn; it is stored as a resolved colour
     * int.
     */
    private var defaultColor: Int = -1

    private var defaultImageSource: Int = 0

    var completeImageSource: Int = 0

    /**
     * Resting alpha of the star: applied at construction and by reset(), and the value the fade-in
     * starts from.
     */
    private var baseAlpha: Float = ALPHA_20

    /**
     * Set by startFadeOut so that repeat calls do nothing; only reset() clears it.
     */
    private var fadingOut: Boolean = false

    /**
     * Both sets are rebuilt on every start and nulled by cancelAnimations. startFadeOut reads a
     * non-null fadeInSet as the sign that a fade-in was just started.
     */
    private var fadeInSet: AnimatorSet? = null

    private var fadeOutSet: AnimatorSet? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingNodeView)
        // A colour array resource replaces the built-in colours. Entries that resolve to 0 are
        // dropped, so a three-item array with one transparent entry leaves two colours.
        typedArray.getResourceId(R.styleable.LoadingNodeView_loadingColorsArray, 0).let {
            if (it != 0) {
                resources.obtainTypedArray(it).let { list ->
                    val colorList = mutableListOf<Int>()
                    for (index in 0 until list.length()) {
                        val color = list.getColor(index, 0)
                        if (color != 0) {
                            colorList.add(color)
                        }
                    }
                    colors = colorList.toTypedArray().toIntArray()
                    list.recycle()
                }
            }
        }

        startColorIdx = typedArray.getInt(R.styleable.LoadingNodeView_loadingAnimationStartIndex, 0)
        currentColorIdx = startColorIdx
        if (typedArray.hasValue(R.styleable.LoadingNodeView_colorLoadingMode)) {
            colorMode = typedArray.getInt(R.styleable.LoadingNodeView_colorLoadingMode, 1)
        }

        if (typedArray.hasValue(R.styleable.LoadingNodeView_defaultColor)) {
            defaultColor = typedArray.getColor(R.styleable.LoadingNodeView_defaultColor, -1)
        }

        if (typedArray.hasValue(R.styleable.LoadingNodeView_defaultImageSource)) {
            defaultImageSource =
                typedArray.getResourceId(R.styleable.LoadingNodeView_defaultImageSource, 0)
        }

        if (typedArray.hasValue(R.styleable.LoadingNodeView_completeImageSource)) {
            completeImageSource =
                typedArray.getResourceId(R.styleable.LoadingNodeView_completeImageSource, 0)
        }

        val viewSize = typedArray.getDimensionPixelSize(R.styleable.LoadingNodeView_viewSize, 0)
        val imageSize = typedArray.getDimensionPixelSize(R.styleable.LoadingNodeView_imageSize, 0)
        baseAlpha = typedArray.getFloat(R.styleable.LoadingNodeView_baseAlpha, ALPHA_20)

        typedArray.recycle()

        // Inflates the layout into this view as a child before the star and animation views are
        // sized, so their layout params already exist.
        binding = LayoutAiLoadingBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_ai_loading, this, true)
        )
        if (defaultImageSource > 0) {
            binding.ivStar.setImageResource(defaultImageSource)
        }
        binding.ivStar.alpha = baseAlpha
        // A size of zero, or no size attribute, leaves the sizes from the layout file.
        if (imageSize > 0) {
            binding.ivStar.layoutParams = binding.ivStar.layoutParams.apply {
                width = imageSize
                height = imageSize
            }
        }
        if (viewSize > 0) {
            binding.ivAnimStar.layoutParams = binding.ivAnimStar.layoutParams.apply {
                width = viewSize
                height = viewSize
            }
        }
    }

    /**
     * 停止动画及释放资源
     */
    private fun cancelAnimations() {
        // Anything thrown while cancelling is caught here, so it does not escape to the start
        // methods or reset().
        runCatching {
            fadeInSet?.let {
                if (it.isRunning) {
                    // cancel() runs before removeAllListeners(), so the attached listener still
                    // receives the cancel callback.
                    it.cancel()
                    LogUtils.i(TAG, "fade in anim is running, cancel it.")
                }
                it.removeAllListeners()
                fadeInSet = null
            }
            fadeOutSet?.let {
                if (it.isRunning) {
                    it.cancel()
                    LogUtils.i(TAG, "fade out anim is running, cancel it.")
                }
                it.removeAllListeners()
                fadeOutSet = null
            }
            binding.ivAnimStar.cancelAnimation()
        }
    }

    fun startFadeIn() {
        cancelAnimations()
        binding.ivAnimStar.repeatMode = ValueAnimator.REVERSE
        binding.ivAnimStar.repeatCount = ValueAnimator.INFINITE
        // The "**" key path matches every layer, so the whole animation takes defaultColor.
        binding.ivAnimStar.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback(SimpleColorFilter(defaultColor))
        )
        if (defaultImageSource > 0) {
            binding.ivStar.setImageResource(defaultImageSource)
        }
        // Over 200 ms the star goes from baseAlpha to 0 while the animation view goes from 0 to 1.
        // The listener is created with 0 for this set and with 1 for the fade-out set.
        val fadeOutImageAnim = ObjectAnimator.ofFloat(binding.ivStar, "alpha", baseAlpha, 0f)
        val fadeInAnim = ObjectAnimator.ofFloat(binding.ivAnimStar, "alpha", 0f, 1f)
        fadeInSet = AnimatorSet()
        fadeInSet?.addListener(
            LoadingNodeAnimatorListener(this, 0)
        )
        fadeInSet?.duration = ANIMATION_DURATION
        fadeInSet?.playTogether(fadeOutImageAnim, fadeInAnim)
        fadeInSet?.start()
    }

    /**
     * Advances currentColorIdx and returns it. With seven colours in mode 2, starting at 5, the
     * sequence is 6, then 5 (reversing set at the top), 4, down to 0, then 1 with reversing
     * cleared. In mode 1 it steps by one and wraps from 6 to 0.
     */
    private fun getTargetIndex(): Int {
        if (colorMode == 2) {
            // 往复闪烁: 到达两端时反向
            if (currentColorIdx == colors.size - 1) {
                reversing = true
                currentColorIdx -= 1
            } else if (currentColorIdx == 0) {
                reversing = false
                currentColorIdx += 1
            } else {
                if (reversing) {
                    currentColorIdx -= 1
                } else {
                    currentColorIdx += 1
                }
            }
            return currentColorIdx
        }
        // 顺序循环闪烁: 到达末尾时回到起点
        if (currentColorIdx == colors.size - 1) {
            reversing = false
            currentColorIdx = 0
            return 0
        }
        currentColorIdx += 1
        return currentColorIdx
    }

    /**
     * Direction flag for mode 2; mode 1 clears it on each wrap.
     */
    private var reversing: Boolean = false

    fun startFadeOut() {
        if (fadingOut) {
            return
        }
        // Cancelling nulls both sets, so fadeInSet is non-null below only when the startFadeIn
        // call that follows has just created it.
        cancelAnimations()
        fadingOut = true
        // If the star is still visible, a fade-in starts first; the fade-out set then waits for
        // it to finish.
        if (binding.ivStar.alpha > 0) {
            startFadeIn()
        }
        // Raises the star from 0 to full opacity, not back to baseAlpha, while the animation view
        // drops from 1 to 0.
        val fadeOutImageAnim = ObjectAnimator.ofFloat(
            binding.ivStar,
            "alpha",
            0f,
            1f
        )
        val fadeOutLoadingViewAnim = ObjectAnimator.ofFloat(binding.ivAnimStar, "alpha", 1f, 0f)
        fadeOutSet = AnimatorSet()
        fadeOutSet?.duration = ANIMATION_DURATION
        // Worked timing: with the star at 0.2, the fade-in runs from 0 to 200 ms and this set from
        // 200 to 400 ms. With the star already at 0, this set starts at once.
        if (fadeInSet != null) {
            fadeOutSet?.startDelay = ANIMATION_DURATION
        }
        fadeOutSet?.addListener(
            LoadingNodeAnimatorListener(this, 1)
        )
        fadeOutSet?.playTogether(fadeOutLoadingViewAnim, fadeOutImageAnim)
        fadeOutSet?.start()
    }

    fun pauseAnimations() {
        // Only sets that exist are paused; anything thrown is caught.
        runCatching {
            fadeInSet?.pause()
            fadeOutSet?.pause()
            binding.ivAnimStar.pauseAnimation()
        }
    }

    fun resumeAnimations() {
        runCatching {
            fadeInSet?.resume()
            fadeOutSet?.resume()
            binding.ivAnimStar.resumeAnimation()
        }
    }

    /**
     * @param colorResId R.color.xxx
     */
    fun setDefaultColor(@ColorRes colorResId: Int) {
        // Resolved at once; the new tint shows only on the next startFadeIn, since the colour
        // filter is added there.
        defaultColor = context.resources.getColor(colorResId)
    }

    /**
     * @param imageResId Drawable
     */
    fun setDefaultImageSource(@DrawableRes imageResId: Int) {
        defaultImageSource = imageResId
        // Zero is stored too, so later fade-ins and reset() stop re-applying an image, while the
        // image already shown stays.
        if (imageResId > 0) {
            binding.ivStar.setImageResource(defaultImageSource)
        }
    }

    fun reset() {
        // Clearing fadingOut lets startFadeOut run again. The alphas return to rest: star at
        // baseAlpha, animation view hidden.
        cancelAnimations()
        fadingOut = false
        binding.ivStar.alpha = baseAlpha
        binding.ivAnimStar.alpha = 0f
        if (defaultImageSource > 0) {
            binding.ivStar.setImageResource(defaultImageSource)
        }
    }
}
