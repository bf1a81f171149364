/*
 * Text view that reveals streamed text through a repeatedly posted animation step and paints a
 * fading gradient highlight behind its newest lines. While streaming with the full text not marked
 * shown, setText only stores the text and starts the loop. A step that finds new text re-segments
 * it, moves revealIndex toward revealLimit and posts the reveal runnable; once the text has caught
 * up and animating is set, it seeds end highlights, posts the stream-end runnable and may truncate
 * to stopOffset. onDraw paints span backgrounds, then, while the full text is not shown, fades
 * each tracked line's alpha by 0.1 per draw and highlights lines not yet faded out.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import unnamed.BlockSpan;
import kotlin.collections.CollectionsKt;
import unnamed.DispatchRunnable;
import kotlin.collections.EmptyList;
import unnamed.IndexedPairRunnable;
import unnamed.InlineSpan;
import unnamed.IntArraySearch;
import unnamed.IntKeyArray;
import kotlin.jvm.internal.Intrinsics;
import unnamed.OnAnimationEndListener;
import unnamed.RevealRunnable;
import unnamed.SegmentResult;
import unnamed.StreamEndRunnable;
import unnamed.StreamSpan;
import kotlin.text.StringsKt;
import unnamed.Styleables;
import unnamed.TextSegment;
import unnamed.TextSegmenter;
import unnamed.ThemeStyleProvider;

public final class StreamTextView extends AppCompatTextView {
    public static final int DEFAULT_STATE = 0;
    /**
     * Step loop runnable, created once by the first deferred setText; the step reposts it every 16
     * ms while animating is false, and resumeAnimation does nothing while it is null.
     */
    public DispatchRunnable animateRunnable;

    public OnAnimationEndListener animationEndListener;
    /**
     * Set at stream end; once true, onDraw stops reseeding the last five lines at full alpha, so
     * their highlights fade out.
     */
    public boolean linesCleared;
    /**
     * Characters kept when truncateOnEnd applies at stream end; it is clamped to the displayed
     * length, so a larger value keeps everything.
     */
    public int stopOffset;

    public final RectF spanRect;
    /**
     * Corner radius of span backgrounds; for inline spans it also widens each rectangle by this
     * much on both sides.
     */
    public float spanCornerRadius;
    /**
     * Corner radius of the per-line gradient highlight.
     */
    public float lineCornerRadius;
    /**
     * Default highlight gradient of five translucent colours; replaced when the colour-array
     * attribute is set.
     */
    public int[] gradientColors = {Color.parseColor("#66FFD163"), Color.parseColor("#66FFB26B"), Color.parseColor("#665AC5FF"), Color.parseColor("#6663ABFF"), Color.parseColor("#667D7AFC")};
    /**
     * Stops matched to gradientColors by index when onDraw builds its LinearGradient.
     */
    public float[] gradientPositions = {0.0f, 0.15f, 0.35f, 0.75f, 1.0f};
    /**
     * When false, setText and getText behave like a plain TextView and setText never rebuilds
     * segments.
     */
    public boolean streaming = true;

    public final RectF lineRect = new RectF();

    public final Paint highlightPaint = new Paint();

    /**
     * Maps line index to highlight alpha in 0..1; onDraw lowers every entry by 0.1 per draw and
     * looks lines up with a default of 0.
     */
    public final IntKeyArray lineAlphas = new IntKeyArray();
    public int lastDrawnLine = -1;
    /**
     * Colour used for span backgrounds; 0 when the attribute is absent.
     */
    public int textColor;
    public boolean animating = true;
    /**
     * When true (the default), setText shows text at once, getText returns the on-screen text and
     * onDraw draws no line highlight.
     */
    public boolean fullTextShown = true;
    /**
     * Text length the reveal index may advance up to; set to fullText's length whenever text is
     * shown directly or the animation resumes.
     */
    public int revealLimit;
    public int lastIndex;
    /**
     * Index into segments; -1 before any segment is reached.
     */
    public int revealIndex = -1;
    /**
     * When set, setText never defers new text, and the stream-end step cuts the shown text to
     * stopOffset.
     */
    public boolean truncateOnEnd;
    /**
     * Gate for resumeAnimation, which clears it on every call.
     */
    public boolean pendingResume;

    /**
     * Latest text passed to setText, with null stored as an empty string.
     */
    public CharSequence fullText;

    /**
     * fullText as of the last updateSegments; the step compares the two by reference, so a new
     * CharSequence object counts as new text even when its characters match.
     */
    public CharSequence displayedText;

    public SpannableString spannableText;

    /**
     * TextSegment list built by TextSegmenter from the displayed text; empty until the first
     * update.
     */
    public List segments;

    public final RevealRunnable revealRunnable;

    public StreamTextView(Context context, AttributeSet attributeSet) {
        // The base view is built on a context wrapped with the theme style that ThemeStyleProvider
        // picks for this context.
        super(new ContextThemeWrapper(context, ThemeStyleProvider.INSTANCE.getThemeStyleIdentifier(context, null, null)), attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        SpannableString emptyText = new SpannableString("");
        this.fullText = emptyText;
        this.displayedText = emptyText;
        SpannableString emptySpannable = SpannableString.valueOf(emptyText);
        Intrinsics.checkExpressionValueIsNotNull(emptySpannable, "SpannableString.valueOf(this)");
        this.spannableText = emptySpannable;
        this.segments = EmptyList.INSTANCE;
        this.revealRunnable = new RevealRunnable(this);
        this.spanRect = new RectF();
        // Attribute indices in this styleable: 0 text colour, 1 span corner radius, 2 colour-array
        // resource, 3 position-array resource, 4 line corner radius.
        TypedArray array = context.obtainStyledAttributes(attributeSet, Styleables.streamTextView);
        Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026styleable.StreamTextView)");
        this.lineCornerRadius = array.getDimension(4, context.getResources().getDimension(R.dimen.magic_corner_radius_xsmal));
        this.spanCornerRadius = array.getDimension(1, context.getResources().getDimension(R.dimen.magic_corner_radius_xsmal));
        this.textColor = array.getColor(0, 0);
        int colorArrayId = array.getResourceId(2, 0);
        if (colorArrayId != 0) {
            TypedArray colorArray = getResources().obtainTypedArray(colorArrayId);
            Intrinsics.checkNotNullExpressionValue(colorArray, "resources.obtainTypedArray(colorArrayId)");
            ArrayList<Integer> colors = new ArrayList<>();
            int length = colorArray.length();
            // Entries that resolve to 0 are dropped, so the resulting array can be shorter than
            // the resource.
            for (int i = 0; i < length; i++) {
                int color = colorArray.getColor(i, 0);
                if (color != 0) {
                    colors.add(Integer.valueOf(color));
                }
            }
            this.gradientColors = ArraysKt.toIntArray(colors.toArray(new Integer[0]));
            colorArray.recycle();
        }
        int positionArrayId = array.getResourceId(3, 0);
        if (positionArrayId != 0) {
            TypedArray positionArray = getResources().obtainTypedArray(positionArrayId);
            Intrinsics.checkNotNullExpressionValue(positionArray, "resources.obtainTypedArray(positionArrayId)");
            ArrayList<Float> positions = new ArrayList<>();
            int length = positionArray.length();
            // Negative stops are dropped; 0 and above are kept as given.
            for (int i = 0; i < length; i++) {
                float position = positionArray.getFloat(i, 0.0f);
                if (position >= 0.0f) {
                    positions.add(Float.valueOf(position));
                }
            }
            this.gradientPositions = ArraysKt.toFloatArray(positions.toArray(new Float[0]));
            positionArray.recycle();
        }
        array.recycle();
    }

    /**
     * One animation step, reached through runAnimateStep. New text is re-segmented and revealed;
     * caught-up text ends the stream while animating is true; otherwise the step reschedules
     * itself.
     */
    private static final void setText$lambda$2(StreamTextView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // updateSegments below makes the two references equal, so the next step falls to the
        // end-of-stream branch unless setText stored new text in between.
        if (this$0.displayedText != this$0.fullText) {
            LogUtils utils = LogUtils.INSTANCE;
            this$0.updateSegments();
            // Keeps revealIndex inside the new list when it shrank; with no segments both indices
            // become -1.
            if (this$0.revealIndex >= this$0.segments.size()) {
                this$0.revealIndex = this$0.segments.size() - 1;
                this$0.lastIndex = this$0.segments.size() - 1;
            }
            // Advances to the first segment starting at or past revealLimit, stopping at the last
            // one. E.g. starts 0, 5, 12, 20 with limit 10 and index -1: index -1 has no segment
            // and counts as start 0, so the index goes 0, 1, 2 and stops because segment 2 starts
            // at 12.
            while (this$0.revealIndex < this$0.segments.size() - 1) {
                TextSegment segment = (TextSegment) CollectionsKt.getOrNull(this$0.segments, this$0.revealIndex);
                if ((segment != null ? segment.start : 0) >= this$0.revealLimit) {
                    break;
                }
                this$0.revealIndex++;
            }
            // The reveal runnable is posted after every re-segmentation, even when the index did
            // not move.
            this$0.post(this$0.revealRunnable);
            return;
        }
        if (this$0.animating) {
            LogUtils utils = LogUtils.INSTANCE;
            utils.i("StreamTextView", "streamEnd");
            Layout layout = this$0.getLayout();
            // Without a layout or with zero lines, no end highlights are seeded and the stream-end
            // runnable is not posted.
            if (layout != null) {
                int lineCount = layout.getLineCount();
                if (lineCount >= 1) {
                    utils.i("StreamTextView", "clearLinesBg");
                    IntKeyArray alphas = this$0.lineAlphas;
                    int lastLine = lineCount - 1;
                    // Compacts the array before its raw keys and count are searched directly.
                    if (alphas.hasGarbage) {
                        alphas.gc();
                    }
                    // Seed the last lines with a full highlight unless the last line already has one
                    if (IntArraySearch.binarySearch(alphas.keys, alphas.count, lastLine) < 0) {
                        for (int max = Math.max(0, lineCount - 5); max < lineCount; max++) {
                            this$0.lineAlphas.append(max, 1.0f);
                        }
                    }
                    // Stops onDraw from reseeding these lines, so from here on they only fade.
                    this$0.linesCleared = true;
                    this$0.post(new StreamEndRunnable(this$0, lineCount));
                }
            }
            if (this$0.truncateOnEnd) {
                LogUtils.INSTANCE.i("StreamTextView", "stop: " + this$0.stopOffset + ", " + this$0.displayedText.length());
                CharSequence displayed = this$0.displayedText;
                // Bypasses the override so the cut text is shown directly; e.g. stopOffset 40
                // keeps 40 of 55 shown characters, but all 30 of 30.
                this$0.superSetText(new SpannableString(displayed.subSequence(0, Math.min(this$0.stopOffset, displayed.length()))), TextView.BufferType.SPANNABLE);
            }
        } else {
            LogUtils utils = LogUtils.INSTANCE;
            // Caught up but not animating: the step is retried in 16 ms.
            this$0.postDelayed(this$0.animateRunnable, 16L);
        }
    }

    /**
     * Shows the whole stored text at once and restarts the step loop, but only when a loop exists
     * and pendingResume is set.
     */
    public final void resumeAnimation() {
        if (this.animateRunnable != null && this.pendingResume) {
            LogUtils.INSTANCE.i("StreamTextView", "resumeAnimate");
            // Goes straight to TextView so the deferring logic in setText is skipped.
            super.setText(this.fullText, TextView.BufferType.SPANNABLE);
            MovementMethod movementMethod = getMovementMethod();
            // Selection and the movement method are switched off for now; the saved movement
            // method is handed to a posted runnable.
            if (isTextSelectable()) {
                setTextIsSelectable(false);
                setMovementMethod(null);
                post(new IndexedPairRunnable(this, movementMethod, 13));
            }
            // After this, displayedText equals fullText, so the posted step takes the
            // end-of-stream path unless newer text arrives first.
            this.revealLimit = this.fullText.length();
            updateSegments();
            post(this.animateRunnable);
        }
        this.pendingResume = false;
    }

    /**
     * Takes fullText as the displayed text, rebuilds segments from it and sets the content
     * description the segmenter returns.
     */
    public final void updateSegments() {
        SpannableString spannable = SpannableString.valueOf(this.displayedText = this.fullText);
        Intrinsics.checkExpressionValueIsNotNull(spannable, "SpannableString.valueOf(this)");
        this.spannableText = spannable;
        SegmentResult result = TextSegmenter.segment(spannable);
        this.segments = result.segments;
        setContentDescription(result.contentDescription);
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        this.fullText = charSequence == null ? "" : charSequence;
        // While streaming, new text is picked up by the running animation instead of being shown at once
        if (charSequence != null && this.streaming && charSequence.length() != 0 && !this.fullTextShown && !this.truncateOnEnd) {
            // Only the first deferred call creates and posts the loop; later calls just replace
            // fullText, which the next step picks up.
            if (this.animateRunnable == null) {
                this.animateRunnable = new DispatchRunnable(this, 16);
                post(this.animateRunnable);
            }
            return;
        }
        // Streaming text shown at once also moves revealLimit to the end and rebuilds segments.
        if (this.streaming) {
            super.setText(charSequence, bufferType);
            this.revealLimit = this.fullText.length();
            updateSegments();
        } else {
            super.setText(charSequence, bufferType);
        }
    }

    /**
     * Entry point for running one animation step from outside the class.
     */
    public static void runAnimateStep(StreamTextView view) {
        setText$lambda$2(view);
    }

    /**
     * Removes every StreamSpan overlapping start..end from the given spannable; the view argument
     * is only null-checked.
     */
    public static final void removeStreamSpans(StreamTextView view, Spannable spannable, int start, int end) {
        Objects.requireNonNull(view);
        Object[] spans = spannable.getSpans(start, end, StreamSpan.class);
        Intrinsics.checkExpressionValueIsNotNull(spans, "getSpans(start, end, T::class.java)");
        for (Object span : spans) {
            spannable.removeSpan((StreamSpan) span);
        }
    }

    /**
     * Sets text through TextView directly, skipping streaming and deferral.
     */
    public static final void setTextDirect(StreamTextView view, CharSequence charSequence, TextView.BufferType bufferType) {
        view.superSetText(charSequence, bufferType);
    }

    /**
     * Reads the on-screen text, not fullText; null or whitespace-only text gives false.
     */
    public final boolean hasText() {
        CharSequence text = super.getText();
        return !(text == null || StringsKt.isBlank(text));
    }

    public final OnAnimationEndListener getOnAnimationEndListener() {
        return this.animationEndListener;
    }

    @Override
    public CharSequence getText() {
        CharSequence text = super.getText();
        // While deferring, callers see the latest stored text rather than what is on screen.
        if (this.streaming && !this.fullTextShown) {
            return this.fullText;
        }
        Intrinsics.checkNotNullExpressionValue(text, "fromSuper");
        return text;
    }

    @Override
    public final boolean onDragEvent(DragEvent dragEvent) {
        super.onDragEvent(dragEvent);
        // On drop, drag end or drag exit, dispatch a synthetic ACTION_UP at the view's center height
        if ((dragEvent != null && dragEvent.getAction() == 3) || (dragEvent != null && dragEvent.getAction() == 4) || (dragEvent != null && dragEvent.getAction() == 6)) {
            Rect rect = new Rect();
            getLocalVisibleRect(rect);
            // Action 1 is ACTION_UP, placed at x 0; the event is recycled right after it is
            // handled.
            MotionEvent obtain = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0f, rect.exactCenterY(), 0);
            onTouchEvent(obtain);
            obtain.recycle();
        }
        // Returning true for every event, including the drag start, keeps this view receiving the
        // rest of the drag.
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        CharSequence text = getText();
        Spanned spanned = text instanceof Spanned ? (Spanned) text : null;
        Layout layout = getLayout();
        CharSequence layoutText = layout.getText();
        Spanned layoutSpanned;
        if (layoutText instanceof Spanned) {
            layoutSpanned = (Spanned) layoutText;
        } else {
            layoutSpanned = null;
        }
        // The text colour is saved and restored after the span backgrounds, so the text is drawn
        // in its own colour.
        int color = getPaint().getColor();
        getPaint().setColor(this.textColor);
        // Block span backgrounds cover the full layout width
        if (layoutSpanned != null) {
            Object[] spans = layoutSpanned.getSpans(0, layoutSpanned.length(), BlockSpan.class);
            Intrinsics.checkExpressionValueIsNotNull(spans, "getSpans(start, end, T::class.java)");
            for (BlockSpan blockSpan : (BlockSpan[]) spans) {
                int spanStart = layoutSpanned.getSpanStart(blockSpan);
                int spanEnd = layoutSpanned.getSpanEnd(blockSpan);
                int startLine = layout.getLineForOffset(spanStart);
                int endLine = layout.getLineForOffset(spanEnd);
                int lineTop = layout.getLineTop(startLine);
                int lineBottom = layout.getLineBottom(endLine);
                RectF rect = this.spanRect;
                rect.top = lineTop;
                rect.bottom = lineBottom;
                rect.left = getTotalPaddingStart();
                // Runs from the start padding across the full layout width, covering every line
                // from the span's first line to its last.
                this.spanRect.right = (float) layout.getWidth() + getTotalPaddingStart();
                float radius = this.spanCornerRadius;
                canvas.drawRoundRect(this.spanRect, radius, radius, getPaint());
            }
        }
        // Inline span backgrounds, split per line when the span wraps
        if (layoutSpanned != null) {
            Object[] spans = layoutSpanned.getSpans(0, layoutSpanned.length(), InlineSpan.class);
            Intrinsics.checkExpressionValueIsNotNull(spans, "getSpans(start, end, T::class.java)");
            for (InlineSpan inlineSpan : (InlineSpan[]) spans) {
                // Measures one character in from each end; e.g. a span over 10..20 measures
                // offsets 11 and 19.
                int start = layoutSpanned.getSpanStart(inlineSpan) + 1;
                int end = layoutSpanned.getSpanEnd(inlineSpan) - 1;
                int startLine = layout.getLineForOffset(start);
                int endLine = layout.getLineForOffset(end);
                if (startLine == endLine) {
                    int lineTop = layout.getLineTop(startLine);
                    int lineBottom = layout.getLineBottom(endLine);
                    float startX = layout.getPrimaryHorizontal(start);
                    float endX = layout.getPrimaryHorizontal(end);
                    RectF rect = this.spanRect;
                    // Rectangles are inset 2 px top and bottom and extended by the corner radius
                    // left and right.
                    float inset = 2;
                    rect.top = lineTop + inset;
                    rect.bottom = lineBottom - inset;
                    rect.left = startX - this.spanCornerRadius + getTotalPaddingStart();
                    this.spanRect.right = endX + this.spanCornerRadius + getTotalPaddingStart();
                    float radius = this.spanCornerRadius;
                    canvas.drawRoundRect(this.spanRect, radius, radius, getPaint());
                } else if (startLine <= endLine) {
                    int line = startLine;
                    while (true) {
                        int lineTop = layout.getLineTop(line);
                        int lineBottom = layout.getLineBottom(line);
                        RectF rect = this.spanRect;
                        float inset = 2;
                        rect.top = lineTop + inset;
                        rect.bottom = lineBottom - inset;
                        // The first line runs from the span start to the layout width, the last
                        // line from the left edge to the span end, and middle lines across the
                        // full width.
                        if (line == startLine) {
                            float startX = layout.getPrimaryHorizontal(start);
                            this.spanRect.left = startX - this.spanCornerRadius + getTotalPaddingStart();
                            this.spanRect.right = layout.getWidth() + this.spanCornerRadius + getTotalPaddingStart();
                        } else if (line == endLine) {
                            float endX = layout.getPrimaryHorizontal(end);
                            this.spanRect.left = 0 - this.spanCornerRadius + getTotalPaddingStart();
                            this.spanRect.right = endX + this.spanCornerRadius + getTotalPaddingStart();
                        } else {
                            rect.left = 0 - this.spanCornerRadius + getTotalPaddingStart();
                            this.spanRect.right = layout.getWidth() + this.spanCornerRadius + getTotalPaddingStart();
                        }
                        float radius = this.spanCornerRadius;
                        canvas.drawRoundRect(this.spanRect, radius, radius, getPaint());
                        if (line == endLine) {
                            break;
                        }
                        line++;
                    }
                }
            }
        }
        getPaint().setColor(color);
        // Line highlights are drawn only while the full text is not marked shown and the text is
        // Spanned.
        if (!this.fullTextShown && spanned != null) {
            try {
                int lineCount = layout.getLineCount();
                // Until the stream ends, the last five lines are reset to full alpha on every
                // draw.
                if (!this.linesCleared) {
                    for (int max = Math.max(lineCount - 5, 0); max < lineCount; max++) {
                        this.lineAlphas.append(max, 1.0f);
                    }
                }
                // Fade the highlight of every tracked line by one step
                IntKeyArray alphas = this.lineAlphas;
                // E.g. a line at 1.0 reaches 0 after ten draws without reseeding.
                int size = alphas.size();
                for (int index = 0; index < size; index++) {
                    int line = alphas.keyAt(index);
                    float alpha = ((Number) alphas.valueAt(index)).floatValue();
                    this.lineAlphas.put(line, Math.max(0.0f, alpha - 0.1f));
                }
                // Built once from gradientColors and gradientPositions across the measured width,
                // then reused on later draws.
                if (this.highlightPaint.getShader() == null) {
                    this.highlightPaint.setShader(new LinearGradient(0.0f, 0.0f, getMeasuredWidth(), 0.0f, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP));
                }
                // Starts after lastDrawnLine, so fully faded lines are not redrawn.
                for (int line = this.lastDrawnLine + 1; line < lineCount; line++) {
                    this.lineRect.top = layout.getLineTop(line);
                    int lineStart = layout.getLineStart(line);
                    BlockSpan[] blockSpans;
                    if (layoutSpanned != null) {
                        Object[] spans = layoutSpanned.getSpans(lineStart, lineStart + 1, BlockSpan.class);
                        Intrinsics.checkExpressionValueIsNotNull(spans, "getSpans(start, end, T::class.java)");
                        blockSpans = (BlockSpan[]) spans;
                    } else {
                        blockSpans = null;
                    }
                    // Lines starting inside a block span are skipped
                    if (blockSpans == null || blockSpans.length == 0) {
                        // A line with no content gets an empty rectangle.
                        if (((int) layout.getLineMax(line)) == 0) {
                            RectF rect = this.lineRect;
                            rect.left = 0.0f;
                            rect.right = 0.0f;
                        } else {
                            this.lineRect.left = layout.getLineLeft(line);
                            // The right edge adds both the start and end padding.
                            this.lineRect.right = layout.getLineRight(line) + getTotalPaddingStart() + getTotalPaddingEnd();
                        }
                        // Subtracts the added line spacing from every line but the last, so each
                        // highlight ends above the gap.
                        this.lineRect.bottom = layout.getLineBottom(line) - (line + 1 == lineCount ? 0.0f : layout.getSpacingAdd());
                        float alpha = ((Number) this.lineAlphas.get(line, Float.valueOf(0.0f))).floatValue();
                        // Alpha scales to 0..255; e.g. 0.4 gives 102, and lines missing from the
                        // array draw at 0.
                        this.highlightPaint.setAlpha((int) (255 * alpha));
                        float radius = this.lineCornerRadius;
                        canvas.drawRoundRect(this.lineRect, radius, radius, this.highlightPaint);
                        // Once a line's alpha is under 0.1 it is marked done and skipped on later
                        // draws.
                        if (alpha < 0.1f) {
                            this.lastDrawnLine = Math.max(line, this.lastDrawnLine);
                        }
                    }
                }
            } catch (Throwable th) {
                LogUtils.INSTANCE.e("StreamTextView", th);
            }
            super.onDraw(canvas);
            return;
        }
        super.onDraw(canvas);
    }

    // Scrolling is ignored.
    @Override
    public final void scrollTo(int x, int y) {
    }

    public final void setOnAnimationEndListener(OnAnimationEndListener listener) {
        this.animationEndListener = listener;
    }

    /**
     * Reaches TextView.setText without the override's deferral; used for the end-of-stream
     * truncation and by setTextDirect.
     */
    private void superSetText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
    }
}
