/*
 * Turns a click on a text span into a call of an optional callback with the span's text, and
 * always returns Unit. The kind fixed at construction picks one of three branches: kind 0 passes
 * the click through ClickThrottle keyed by the text, while the other branches forward it at once.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.resultpage.presentation.dialog.LocalAiSoAgreementDialog;
import com.hihonor.search.feature.resultpage.presentation.dialog.YOYOAISearchAuthDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementSpanClickListener implements Function1 {
    public final String text;
    /**
     * May be null, in which case a click does nothing beyond the null checks.
     */
    public final Function1 callback;
    /**
     * 0 selects the throttled branch, and every other value selects an unthrottled branch.
     */
    public final int kind;

    public AgreementSpanClickListener(Function1 function1, String str, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.text = str;
    }

    /**
     * The two-argument form always builds the throttled kind 0 listener.
     */
    public AgreementSpanClickListener(String str, Function1 function1) {
        this.kind = 0;
        this.text = str;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                String linkText = this.text;
                Function1 function1 = this.callback;
                // The argument must be a View, or the cast throws ClassCastException before any
                // callback runs.
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(linkText, "$linkTv");
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                // The callback runs only when ClickThrottle.shouldFire accepts this text with the
                // value 800 and a callback exists; a rejected click is dropped silently and still
                // returns Unit.
                if (ClickThrottle.shouldFire(800, linkText) && function1 != null) {
                    function1.invoke(linkText);
                }
                return unit;
            }
            case 1: {
                Function1 function1 = this.callback;
                String spanText = this.text;
                View view = (View) obj;
                int defaultValue = LocalAiSoAgreementDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(spanText, "$spanStr");
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                if (function1 != null) {
                    function1.invoke(spanText);
                }
                return unit;
            }
            // Taken for any kind other than 0 and 1, with the same behaviour as case 1.
            default: {
                Function1 function1 = this.callback;
                String spanText = this.text;
                View view = (View) obj;
                int defaultFlag = YOYOAISearchAuthDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(spanText, "$spanStr");
                Intrinsics.checkNotNullParameter(view, "<unused var>");
                if (function1 != null) {
                    function1.invoke(spanText);
                }
                return unit;
            }
        }
    }
}
