/*
 * Text span that passes clicks to a supplied function and draws its text as a plain link, neither
 * bold nor underlined, in a fixed color resource.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hihonor.search.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.functions.Function1;

public final class ClickableLinkSpan extends ClickableSpan {
    public final Context context;
    public final Function1 clickListener;

    public ClickableLinkSpan(Context context, Function1 clickCallback) {
        this.context = context;
        this.clickListener = clickCallback;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        clickListener.invoke(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The superclass call sets the link color and underline first. The lines after it override
        // both, so they must stay after it.
        super.updateDrawState(textPaint);
        textPaint.setFakeBoldText(false);
        textPaint.setUnderlineText(false);
        textPaint.setColor(this.context.getColor(R.color.magic_functional_blue));
    }
}
