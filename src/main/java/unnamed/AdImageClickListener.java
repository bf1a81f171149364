/*
 * Click listener that reports an ad image click to its markdown ad layout, passing the clicked
 * view and the image's target URL. The mode given at construction picks a branch in onClick, but
 * every branch runs the same steps. Each branch opens an instrumentation click event, checks that
 * the layout and the view are non-null, reports the click and closes the event.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.aiso.data.model.AdImageDetail;
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownAdLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class AdImageClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; any value other than 0 or 1 falls to the default branch, which
     * runs the same steps as the other two.
     */
    public final int mode;
    public final MarkdownAdLayout adLayout;
    public final AdImageDetail imageDetail;

    public AdImageClickListener(MarkdownAdLayout adLayout, AdImageDetail imageDetail, int mode) {
        this.mode = mode;
        this.adLayout = adLayout;
        this.imageDetail = imageDetail;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AdImageDetail imageDetail = this.imageDetail;
        MarkdownAdLayout adLayout = this.adLayout;
        switch (mode) {
            case 0: {
                int defaultValue = MarkdownAdLayout.DEFAULT_VALUE;
                // The enter call pairs with the exit call after the report, so the report falls
                // inside one tracked click event.
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(adLayout, "this$0");
                Intrinsics.checkNotNull(view);
                // The target URL is read from the image detail when the click happens, not when
                // the listener is built.
                adLayout.reportClick(view, imageDetail.getTargetUrl());
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            case 1: {
                int defaultValue = MarkdownAdLayout.DEFAULT_VALUE;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(adLayout, "this$0");
                Intrinsics.checkNotNull(view);
                adLayout.reportClick(view, imageDetail.getTargetUrl());
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            default: {
                int defaultValue = MarkdownAdLayout.DEFAULT_VALUE;
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(adLayout, "this$0");
                Intrinsics.checkNotNull(view);
                adLayout.reportClick(view, imageDetail.getTargetUrl());
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
    }
}
