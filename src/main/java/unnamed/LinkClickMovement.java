/*
 * Touch handling for text views whose clickable parts are SpanClickListener spans. Each down, up,
 * move or cancel event is mapped to a character offset; when a span sits there, down draws a
 * rounded highlight behind it and selects it, up calls its onClick, and cancel or a move of more
 * than 5 pixels calls cancelHighlight. downX and downY carry the press position from down to later
 * move events. Touches outside any span clear the selection and, like other actions, go on to the
 * standard link handling.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.hihonor.search.R;
import com.hihonor.search.utils.LinkTextView;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LinkClickMovement extends LinkMovementMethod {
    /**
     * Press position stored on a down over a span, used as the origin of the 5-pixel move
     * tolerance.
     */
    public float downX;
    public float downY;

    @Override // android.text.method.LinkMovementMethod, android.text.method.ScrollingMovementMethod, android.text.method.BaseMovementMethod
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        TextView textView2 = textView;
        Spannable spannable2 = spannable;
        MotionEvent motionEvent2 = motionEvent;
        Intrinsics.checkNotNullParameter(textView2, "widget");
        Intrinsics.checkNotNullParameter(spannable2, "buffer");
        Intrinsics.checkNotNullParameter(motionEvent2, "event");
        int action = motionEvent.getAction();
        // Only these four actions are checked for spans; any other action goes straight to the
        // superclass.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll: x 120 with 20 padding and scrollX 0 maps to 100.
            int totalPaddingLeft = x - textView.getTotalPaddingLeft();
            int totalPaddingTop = y - textView.getTotalPaddingTop();
            int scrollX = totalPaddingLeft + textView.getScrollX();
            int scrollY = totalPaddingTop + textView.getScrollY();
            Layout layout = textView.getLayout();
            // Finds the line at that y, then the character offset nearest that x on that line.
            int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), (float) scrollX);
            SpanClickListener[] spans = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, SpanClickListener.class);
            Intrinsics.checkNotNull(spans);
            char c = 1;
            // When several spans overlap the offset, only the first is handled.
            if ((spans.length == 0) ^ true) {
                SpanClickListener spanClickListener = spans[0];
                if (action == MotionEvent.ACTION_DOWN) {
                    float x2 = motionEvent.getX();
                    this.downX = x2;
                    float y2 = motionEvent.getY();
                    this.downY = y2;
                    spanClickListener.getClass();
                    LogUtils logUtils = LogUtils.INSTANCE;
                    SpannableStringBuilder spannableStringBuilder = spanClickListener.text;
                    // The log records the span bounds and a hash of the text rather than its
                    // content.
                    int hashCode = spannableStringBuilder.toString().hashCode();
                    StringBuilder append = new StringBuilder().append("downClk ").append(spanClickListener.start).append(" ");
                    logUtils.i("LinkTextView", HashUtils.appendTriple(append, spanClickListener.end, ", ", hashCode));
                    LinkTextView linkTextView = spanClickListener.textView;
                    Layout layout2 = linkTextView.getLayout();
                    Context context = linkTextView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    boolean isRtl = ViewUtils2.isRtl(context);
                    int i = spanClickListener.start;
                    int lineCount = linkTextView.getLineCount();
                    int i2 = 0;
                    float f = 0.0f;
                    while (true) {
                        if (i2 >= lineCount) {
                            i2 = 0;
                            break;
                        }
                        int lineStart = layout2.getLineStart(i2);
                        int lineVisibleEnd = layout2.getLineVisibleEnd(i2);
                        if (lineStart <= i && i <= lineVisibleEnd) {
                            f = layout2.getPrimaryHorizontal(i);
                            break;
                        }
                        i2 += c;
                    }
                    int i3 = spanClickListener.end;
                    int lineCount2 = linkTextView.getLineCount();
                    int i4 = 0;
                    int i5 = 0;
                    float f2 = 0.0f;
                    // Finds the first line whose visible end reaches the span end; with no such
                    // line the end line and end x stay 0.
                    while (true) {
                        if (i4 >= lineCount2) {
                            break;
                        }
                        int lineVisibleEnd2 = layout2.getLineVisibleEnd(i4);
                        if (i3 <= lineVisibleEnd2) {
                            // When the span ends exactly at a line's visible end, the end x is the
                            // line's start x plus its visible text width in left-to-right text,
                            // minus it in right-to-left text.
                            if (i3 <= 0 || i3 != lineVisibleEnd2) {
                                f2 = layout2.getPrimaryHorizontal(i3);
                            } else {
                                int lineStart2 = layout2.getLineStart(i4);
                                f2 = isRtl
                                        ? layout2.getPrimaryHorizontal(lineStart2) - Layout.getDesiredWidth(linkTextView.getText(), lineStart2, lineVisibleEnd2, linkTextView.getPaint())
                                        : layout2.getPrimaryHorizontal(lineStart2) + Layout.getDesiredWidth(linkTextView.getText(), lineStart2, lineVisibleEnd2, linkTextView.getPaint());
                            }
                            i5 = i4;
                            break;
                        } else {
                            i4 += c;
                        }
                    }
                    // Start line, end line and span start go to the highlight span together with
                    // both x positions.
                    int[] iArr = new int[3];
                    iArr[0] = i2;
                    iArr[c] = i5;
                    iArr[2] = spanClickListener.start;
                    float dimension = linkTextView.getResources().getDimension(R.dimen.magic_corner_radius_textclickeffect);
                    Context context2 = linkTextView.getContext();
                    Object obj = ColorHolder.lock;
                    // The highlight is attached to the listener's own text and shows only once
                    // that text is set on its view in the next step.
                    spannableStringBuilder.setSpan(new RoundedLineBackgroundSpan(linkTextView, ColorResolver.resolveColor(context2, R.color.magic_clickeffic_default_color), iArr, isRtl, f, f2, dimension), i, spanClickListener.end, 34);
                    linkTextView.setText(spannableStringBuilder);
                    // Selects the span's range in the touched buffer and consumes the event.
                    Selection.setSelection(spannable, spannable2.getSpanStart(spanClickListener), spannable2.getSpanEnd(spanClickListener));
                    return true;
                }
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        if (action == MotionEvent.ACTION_CANCEL) {
                            spanClickListener.cancelHighlight(textView2);
                        }
                    } else if (Math.abs(motionEvent.getX() - this.downX) > 5.0f || Math.abs(motionEvent.getY() - this.downY) > 5.0f) {
                        spanClickListener.cancelHighlight(textView2);
                    }
                } else {
                    // The click fires on up even after a cancelled highlight, as long as the touch
                    // still lands on a span.
                    spanClickListener.onClick(textView2);
                }
                // Every handled span action is consumed, so the superclass never sees it.
                return true;
            }
            // Touches outside spans clear any selection left by an earlier down.
            Selection.removeSelection(spannable2);
        }
        return super.onTouchEvent(textView2, spannable2, motionEvent);
    }
}
