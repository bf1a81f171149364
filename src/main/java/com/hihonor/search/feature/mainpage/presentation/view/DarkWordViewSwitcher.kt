/*
 * Shows a rotating list of suggested search words in the search box. setDarkWords replaces
 * darkWordList and can bind the word at index into the current child. reStartLoop schedules a
 * DarkWordRotateTask on a new Timer, and stopLoop cancels both. bindDarkWord fills a child's text
 * and its icon slot: a loaded icon when the word has one, otherwise a drawn label badge, otherwise
 * the slot is hidden. While a guide config is set, each bind also starts a moving gradient on the
 * text; clearing the config cancels it and strips the shader from both children.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import android.widget.ViewSwitcher
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import unnamed.DarkWordRotateTask
import unnamed.DrawableUtils
import unnamed.GradientShaderUpdater
import unnamed.GuideConfigStore
import unnamed.ImageLoader3
import unnamed.ListUtils
import unnamed.OverScrollAnimatorListener
import unnamed.StringFormatter
import unnamed.ResourceUtils

class DarkWordViewSwitcher(context: Context, attrs: AttributeSet?) : ViewSwitcher(context, attrs) {

  /**
   * Copy-on-write: each clear or addAll swaps in a new backing array, so a reader iterating on
   * another thread keeps the snapshot it started with.
   */
  @JvmField internal val darkWordList = CopyOnWriteArrayList<SearchDarkWord>()
  @JvmField internal var index = 0
  private var looping = false
  private var guideConfig: GuideConfig.GuideConfigItem? = null
  private var shaderAnimator: ValueAnimator? = null
  @JvmField
  val blackColor = ResourceUtils.getColor(R.color.black, null)
  /**
   * Kept so every later bind reuses the colour last chosen in updateTextColor.
   */
  private var textColor = ResourceUtils.getColor(R.color.magic_color_text_secondary_dark, null)
  @JvmField
  internal var darkWord: SearchDarkWord? = null
  @JvmField internal var darkWordShown = false
  @JvmField var switchListener: Job? = null

  private var loopTimer: Timer? = null
  private var rotateTask: DarkWordRotateTask? = null

  // set once the search box has given the switcher its view factory
  var hasInitFactory = false

  // while set, the rotation is not restarted: a new word list waits in loopTask to be applied
  var skipLoop = false

  // the search box's pending word-list update; cancelled before the list is replaced
  var loopTask: Job? = null

  /**
   * Starts rotating the words again from the shown one; a running rotation is stopped first. The
   * rotation task itself stops when there is nothing to rotate.
   */
  fun reStartLoop() {
    // Stopping first keeps at most one timer and task per switcher.
    stopLoop()
    // An empty or one-word list, or a pending list update, starts no timer.
    if (skipLoop || darkWordList.size <= 1) {
      return
    }
    LogUtils.i(TAG, "reStartLoop, size = ${darkWordList.size}")
    val task = DarkWordRotateTask(this)
    val timer = Timer()
    loopTimer = timer
    rotateTask = task
    // First run after 3000 ms, then every 3000 ms with fixed delay, on the Timer's own thread
    // rather than the UI thread.
    timer.schedule(task, LOOP_PERIOD_MS, LOOP_PERIOD_MS)
  }

  @SuppressLint("SetTextI18n")
  fun bindDarkWord(currentView: View?, darkWord: SearchDarkWord?) {
    LogUtils.i(TAG, "bindDarkWordViewData, darkWord = $darkWord")
    this.darkWord = darkWord
    // If either view is missing the bind stops here, though darkWord has already been recorded
    // above.
    val textView = currentView?.findViewById<TextView>(R.id.et_search_input_text) ?: return
    val iconImage = currentView.findViewById<HwImageView>(R.id.ic_icon) ?: return
    textView.text = darkWord?.displayWord ?: darkWord?.realWord ?: ""
    textView.setTextColor(textColor)

    // Icon case: a 16dp square at 60% alpha, filled by ImageLoader3.
    if (!darkWord?.icon.isNullOrEmpty()) {
      iconImage.visibility = View.VISIBLE
      iconImage.alpha = 0.6f
      with(iconImage) {
        val iconLayoutParams = layoutParams
        iconLayoutParams.width = context.resources.getDimensionPixelSize(R.dimen.ui_16_dip)
        iconLayoutParams.height = context.resources.getDimensionPixelSize(R.dimen.ui_16_dip)
        layoutParams = iconLayoutParams
        requestLayout()
      }
      ImageLoader3.loadImage(iconImage, darkWord?.icon, null)
    } else {
      val labelStyle = darkWord?.tailLabelInfo?.labelStyle ?: ""
      val labelText = darkWord?.tailLabelInfo?.labelText ?: ""
      // The badge is drawn only for one of the three known styles with non-empty label text; any
      // other word hides the icon slot.
      if (labelText.isNotEmpty() && labelStyle.isNotEmpty() && customColorNames.contains(labelStyle)) {
        iconImage.visibility = View.VISIBLE
        iconImage.alpha = 1f
        with(iconImage) {
          val iconLayoutParams = layoutParams
          iconLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
          iconLayoutParams.height = context.resources.getDimensionPixelSize(R.dimen.ui_14_dip)
          layoutParams = iconLayoutParams
        }
        // Draw the tail label as a rounded badge bitmap
        val paint = Paint().apply {
          color = context.getColor(R.color.magic_color_bg_floating)
          textSize = resources.getDimensionPixelSize(R.dimen.magic_text_size_caption1).toFloat()
        }
        val textWidth = paint.measureText(labelText)
        val textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent
        val horizontalPadding =
          resources.getDimensionPixelSize(R.dimen.magic_dimens_text_vertical)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.magic_corner_radius_progressbar)
        // The bitmap is the text plus padding on both sides: text measuring 40 px with 8 px
        // horizontal padding gives a 56 px wide badge.
        val width = textWidth + (horizontalPadding * 2)
        val height = textHeight + (verticalPadding * 2)
        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val backgroundColor = when (labelStyle) {
          "custom_orange" -> {
            R.color.magic_color_10
          }

          "custom_red" -> {
            R.color.magic_badge_red
          }

          "custom_blue" -> {
            R.color.magic_accent
          }

          else -> {
            null
          }
        }
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val round = resources.getDimensionPixelSize(R.dimen.radius_s).toFloat()
        val rectF =
          DrawableUtils.roundedRectPath(rect, false, round)

        val backgroundPaint = Paint().apply {
          color = if (backgroundColor != null) {
            context.getColor(backgroundColor)
          } else {
            Color.TRANSPARENT
          }
          isAntiAlias = true
        }
        canvas.drawPath(rectF, backgroundPaint)
        val textX = (width - textWidth) / 2
        // Baseline that centres the glyph box vertically: height 30 with top -16 and bottom 4
        // gives (30 - 20) / 2 + 16 = 21.
        val textY =
          (height - (paint.fontMetrics.bottom - paint.fontMetrics.top)) / 2 - paint.fontMetrics.top
        canvas.drawText(labelText, textX, textY, paint)
        iconImage.setImageBitmap(bitmap)
      } else {
        iconImage.visibility = View.GONE
      }
    }

    // The previous gradient animator is cancelled first, so only one runs at a time.
    if (guideConfig != null) {
      shaderAnimator?.cancel()
      shaderAnimator = null
      val startColor = context.getColor(R.color.searchview_gradient_text_color_three)
      val middleColor1 = context.getColor(R.color.searchview_gradient_text_color_second)
      val middleColor2 = context.getColor(R.color.searchview_gradient_text_color_first)
      val endColor = context.getColor(R.color.searchview_gradient_text_color_three)
      val colors = intArrayOf(startColor, middleColor1, middleColor2, endColor)
      // Colour stops across the text: three colour to second, first at the middle, then back to
      // the three colour at the end.
      val positions = floatArrayOf(0.0f, 0.25f, 0.5f, 1.0f)
      val paint = textView.paint
      val textWidth = paint.measureText(textView.text.toString())
      val textHeight = textView.paint?.run {
        fontMetrics.run {
          bottom - top
        }
      } ?: 0f
      val shader = LinearGradient(
        0f, 0f, textWidth, textHeight,
        colors, positions, Shader.TileMode.CLAMP
      )
      paint.setShader(shader)
      // The animation runs to 1.5 times the text width, so a 200 px word animates from 0 to 300.
      val animatorEndValue = (textWidth + textWidth * 2 / 4)
      shaderAnimator = ValueAnimator.ofFloat(0f, animatorEndValue)
      shaderAnimator?.run {
        // With one REVERSE repeat it runs 2 s forward and 2 s back, then ends.
        duration = 2000
        repeatMode = ValueAnimator.REVERSE
        repeatCount = 1
        interpolator = LinearInterpolator()
        val matrix = Matrix()
        addListener(OverScrollAnimatorListener(8, textView, this@DarkWordViewSwitcher))
        addUpdateListener(
          GradientShaderUpdater(
            matrix, textWidth,
            shader, paint, textView
          )
        )
        start()
      }
    }
  }

  fun setDarkWords(words: List<SearchDarkWord>, bind: Boolean, resetIndex: Boolean) {
    if (resetIndex) {
      index = 0
    }
    // The list is replaced even when bind is false; only the child views keep showing the old
    // word.
    darkWordList.clear()
    darkWordList.addAll(words)
    if (bind) {
      val currentView = this.currentView
      bindDarkWord(currentView, ListUtils.getItem(index, darkWordList))
    }
  }

  /**
   * Calling it with nothing running only logs; both fields are nulled so reStartLoop starts fresh.
   */
  fun stopLoop() {
    LogUtils.i(TAG, "stopLoop,timer cancel")
    loopTimer?.cancel()
    rotateTask?.cancel()
    loopTimer = null
    rotateTask = null
  }

  fun updateTextColor(color: Int) {
    val currentView = currentView
    val textView = currentView?.findViewById<TextView>(R.id.et_search_input_text)
    // While a guide gradient is animating, the requested colour is replaced by blackColor, and the
    // stored textColor carries that into later binds.
    textColor = if (guideConfig == null || shaderAnimator == null) {
      color
    } else {
      blackColor
    }
    textView?.setTextColor(textColor)
  }

  fun getCurrentText(): CharSequence {
    val currentView = currentView
    val textView = currentView?.findViewById<TextView>(R.id.et_search_input_text)
    // Empty when there is no current child or it lacks the text view.
    return textView?.text ?: ""
  }

  fun getDarkWordList(): List<SearchDarkWord> = darkWordList

  fun getIndex(): Int = index

  /**
   * A non-null config is stored and exposed through GuideConfigStore, and it takes effect at the
   * next bindDarkWord. A null config cancels the animator and clears the shader from both
   * children, since the shader lives on each TextView's paint and would otherwise stay.
   */
  fun setGuideDarkWordConfig(guideConfig: GuideConfig.GuideConfigItem?) {
    this.guideConfig = guideConfig
    if (guideConfig != null) {
      GuideConfigStore.INSTANCE.exposeGuideItem("darkWord", guideConfig, 1)
    } else {
      if (shaderAnimator != null) {
        LogUtils.i(TAG, "removeDarkWord Animator")
        shaderAnimator?.cancel()
        shaderAnimator = null
        val currentView = currentView
        val textView = currentView?.findViewById<TextView>(R.id.et_search_input_text)
        val nextView = nextView
        val nextTextView = nextView?.findViewById<TextView>(R.id.et_search_input_text)
        textView?.paint?.setShader(null)
        textView?.invalidate()
        nextTextView?.paint?.setShader(null)
        nextTextView?.invalidate()
      }
    }
  }

  companion object {
    private const val TAG = "DarkWordViewSwitcher"
    // how long each word shows before the next one rolls in (no setting in the tree names it)
    private const val LOOP_PERIOD_MS = 3000L
    /**
     * Must match the styles handled by the colour choice in bindDarkWord; any other style gets no
     * badge.
     */
    private val customColorNames = setOf("custom_orange", "custom_red", "custom_blue")
  }
}
