/*
 * Frame value callback that applies a string-level transform to animated text while keeping the
 * rest of the text style. transform copies the frame's timing and its start and end texts into the
 * reused inputStyle and asks innerTransform for the new string. It then fills the reused
 * outputStyle with that string and with the style fields of the chosen keyframe value. Because
 * both objects are reused across calls, the returned object is overwritten on the next frame and
 * should not be held.
 */
package unnamed;

import android.graphics.PointF;

public final class TextStyleTransform extends FrameValueCallback {
    public final AnimationParams inputStyle;
    public final FrameValueCallback innerTransform;
    public final TextStyleData outputStyle;

    public TextStyleTransform(AnimationParams animationParams, FrameValueCallback lottieValueCallback, TextStyleData textStyleData) {
        super(19);
        this.inputStyle = animationParams;
        this.innerTransform = lottieValueCallback;
        this.outputStyle = textStyleData;
    }

    @Override // unnamed.FrameValueCallback
    public final Object transform(AnimationParams animationParams) {
        float startFrame = animationParams.startFrame;
        float endFrame = animationParams.endFrame;
        String text = ((TextStyleData) animationParams.startValue).text;
        String endText = ((TextStyleData) animationParams.endValue).text;
        float linearProgress = animationParams.linearProgress;
        float interpolatedProgress = animationParams.interpolatedProgress;
        float overallProgress = animationParams.overallProgress;
        AnimationParams animParams = this.inputStyle;
        animParams.startFrame = startFrame;
        animParams.endFrame = endFrame;
        // Only the text is passed on, so the inner callback sees String start and end values
        // rather than TextStyleData.
        animParams.startValue = text;
        animParams.endValue = endText;
        animParams.linearProgress = linearProgress;
        animParams.interpolatedProgress = interpolatedProgress;
        animParams.overallProgress = overallProgress;
        // The inner result must be a String, or this cast throws.
        String transformedText = (String) this.innerTransform.transform(animParams);
        // take the style of the end value once the keyframe is complete
        boolean tran = animationParams.interpolatedProgress == 1.0f;
        // Example: an interpolatedProgress of 0.99 still uses the start value's font, size and
        // colors; only exactly 1.0 switches to the end value.
        TextStyleData src = (TextStyleData) (tran ? animationParams.endValue : animationParams.startValue);
        String id = src.fontName;
        float startY = src.size;
        int endX = src.justification;
        int endY = src.tracking;
        float startX = src.lineHeight;
        float ratio = src.baselineShift;
        int paddingTop = src.color;
        int height = src.strokeColor;
        float handTextLen = src.strokeWidth;
        boolean isRtl = src.strokeOverFill;
        PointF latinLineEnd = src.boxPosition;
        PointF arabicLineEnd = src.boxSize;
        TextStyleData outData = this.outputStyle;
        // The text comes from the inner transform and every other field from the chosen keyframe;
        // the two PointF fields are assigned as shared references, not copies.
        outData.text = transformedText;
        outData.fontName = id;
        outData.size = startY;
        outData.justification = endX;
        outData.tracking = endY;
        outData.lineHeight = startX;
        outData.baselineShift = ratio;
        outData.color = paddingTop;
        outData.strokeColor = height;
        outData.strokeWidth = handTextLen;
        outData.strokeOverFill = isRtl;
        outData.boxPosition = latinLineEnd;
        outData.boxSize = arabicLineEnd;
        return outData;
    }
}
