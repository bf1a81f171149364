package unnamed

import android.view.animation.Interpolator
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A damped spring (mass 1) that starts at 0 moving at velocity (units per second) and settles at
 * endPosition. As an interpolator it maps the animation's fraction, spread over the spring's
 * settling time (curve.duration(), in ms), to the spring's position over endPosition, so an
 * animation with that duration follows the spring, overshoot included.
 */
class SpringInterpolator(
    stiffness: Float,
    damping: Float,
    endPosition: Float,
    velocity: Float,
    valueThreshold: Float,
) : Interpolator {

    /**
     * The UI kit's two-value form (HnInterpolatorBuilder.creatSpringInterpolator): the spring runs from 0
     * at rest to 1 and counts as settled within 0.1% of it.
     */
    constructor(stiffness: Float, damping: Float) : this(stiffness, damping, 1f, 0f, 0.001f)

    @JvmField
    val curve = SpringCurve(stiffness.toDouble(), damping.toDouble(), endPosition.toDouble(),
        velocity.toDouble(), valueThreshold.toDouble())

    override fun getInterpolation(input: Float): Float {
        if (curve.endPosition == 0.0) return input
        val seconds = input * curve.duration() / 1000.0
        return (curve.position(seconds) / curve.endPosition).toFloat()
    }

    class SpringCurve(
        private val stiffness: Double,
        private val damping: Double,
        val endPosition: Double,
        private val velocity: Double,
        private val valueThreshold: Double,
    ) {
        private val omega = sqrt(stiffness)
        private val zeta = damping / (2 * omega)
        private val settleMillis: Float by lazy {
            // The last millisecond (within 10 s) at which the spring is still farther than the
            // threshold from its end.
            var last = 0
            for (ms in 0..10_000) {
                if (abs(position(ms / 1000.0) - endPosition) > valueThreshold) last = ms + 1
            }
            last.toFloat()
        }

        /** Position at time t (seconds); the displacement from the end is solved in closed form. */
        fun position(t: Double): Double {
            val y0 = -endPosition
            val displacement = when {
                abs(zeta - 1) < 1e-6 -> (y0 + (velocity + omega * y0) * t) * exp(-omega * t)
                zeta < 1 -> {
                    val wd = omega * sqrt(1 - zeta * zeta)
                    exp(-zeta * omega * t) * (y0 * cos(wd * t) + (velocity + zeta * omega * y0) / wd * sin(wd * t))
                }
                else -> {
                    val root = sqrt(zeta * zeta - 1)
                    val r1 = -omega * (zeta - root)
                    val r2 = -omega * (zeta + root)
                    val c2 = (velocity - r1 * y0) / (r2 - r1)
                    (y0 - c2) * exp(r1 * t) + c2 * exp(r2 * t)
                }
            }
            return endPosition + displacement
        }

        /** Milliseconds until the spring stays within valueThreshold of endPosition. */
        fun duration(): Float = settleMillis
    }
}
