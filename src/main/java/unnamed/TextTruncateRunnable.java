/*
 * Runnable that works on a TextView after layout. Mode 0 sets the view's text to its current text
 * again. Any other mode checks whether the first line still fits and, if not, replaces the text
 * once with a shortened version.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TextTruncateRunnable implements Runnable {
    public final int mode;
    public final TextView textView;

    public TextTruncateRunnable(TextView textView, int i) {
        this.mode = i;
        this.textView = textView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        TextView textView = this.textView;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(textView, "$view");
                // Setting the same text again lets the TextView process it a second time.
                textView.setText(textView.getText());
                break;
            default:
                Intrinsics.checkNotNullParameter(textView, "$tv");
                try {
                    // Before layout, getLayout() may be null, so the view is left alone until it
                    // has been laid out.
                    if (!textView.isLaidOut() || textView.getLayout() == null) {
                        LogUtils logUtils = LogUtils.INSTANCE;
                    } else {
                        CharSequence text = textView.getText();
                        if (text != null) {
                            String string = text.toString();
                            // Blank text is not truncated
                            if (StringsKt.isBlank(string)) {
                                string = null;
                            }
                            if (string != null) {
                                int ellipsisCount = textView.getLayout().getEllipsisCount(0);
                                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                                // An ellipsized first line takes the full parent width (-1);
                                // otherwise the view wraps its content (-2).
                                layoutParams.width = ellipsisCount > 0 ? -1 : -2;
                                textView.setLayoutParams(layoutParams);
                                // Truncates only when the first line has no ellipsis, the view is
                                // not yet tagged "postLayout" and the line is wider than the
                                // content width. Example: width 300 with 10 padding on each side
                                // leaves 280, so a 290-wide line is truncated.
                                if (ellipsisCount <= 0 && !Intrinsics.areEqual(textView.getTag(), "postLayout") && !(textView.getLayout().getLineWidth(0) <= (textView.getWidth() - textView.getPaddingStart()) - textView.getPaddingEnd())) {
                                    LogUtils logUtils = LogUtils.INSTANCE;
                                    textView.setText(Logger5.buildTruncatedText(textView, string));
                                    // The tag makes the shortened text apply at most once per
                                    // view.
                                    textView.setTag("postLayout");
                                }
                            }
                        }
                    }
                    break;
                } catch (Exception e) {
                    // A failure is logged, and the view keeps whatever state it had reached.
                    LogUtils.INSTANCE.e("SelectStyleHelper", "Truncate text error", e);
                }
                break;
        }
    }
}
