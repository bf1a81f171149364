package unnamed

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.widget.TextView

/**
 * Slides the guide gradient of the dark-word text: each animation step moves the shader by the
 * animated offset and redraws the text. Text with no width has nothing to sweep.
 */
class GradientShaderUpdater(
    private val matrix: Matrix,
    private val textWidth: Float,
    private val shader: Shader,
    private val paint: Paint,
    private val textView: TextView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (textWidth <= 0f) return
        val offset = animation.animatedValue as Float
        matrix.setTranslate(offset, 0f)
        shader.setLocalMatrix(matrix)
        paint.shader = shader
        textView.invalidate()
    }
}
