/*
 * A text span that fades the characters it covers by scaling the paint's alpha by the alpha field,
 * leaving measurement unchanged.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import androidx.core.graphics.ColorUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FadeSpan extends MetricAffectingSpan {
    public float alpha = 0.0f;

    @Override // android.text.style.MetricAffectingSpan
    public final void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        float fraction = this.alpha;
        // When alpha is 1 or more, the paint is left as it is.
        if (fraction < 1.0f) {
            // For example, a paint alpha of 255 with alpha 0.5 gives 127 after truncation, applied
            // to the paint's color.
            int blend = ColorUtils.setAlphaComponent(textPaint.getColor(), (int) (textPaint.getAlpha() * fraction));
            // Text is drawn with the shader instead of the paint color, so a gradient with the
            // same color at both ends paints that one faded color.
            textPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, 0.0f, blend, blend, Shader.TileMode.CLAMP));
        }
    }
}
