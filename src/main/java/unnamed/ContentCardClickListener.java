/*
 * Click handler for a content card that reports the card to its owning view with a code chosen by
 * mode, then asks that view to refresh exposure. Every click, in either branch, is wrapped in
 * matching instrumentation enter and exit calls around that work.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class ContentCardClickListener implements View.OnClickListener {
    public final BaseContentCardView presenter;
    public final ContentCard contentCardData;
    public final int mode;

    public ContentCardClickListener(BaseContentCardView baseContentCardView, ContentCard contentCard, int i) {
        this.mode = i;
        this.presenter = baseContentCardView;
        this.contentCardData = contentCard;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ContentCard contentCard = this.contentCardData;
        BaseContentCardView baseContentCardView = this.presenter;
        // Mode 0 reports code "15"; every other mode, for example 1, reports "0". Both branches
        // then refresh exposure.
        switch (i) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                baseContentCardView.reportCard(contentCard, "15");
                baseContentCardView.refreshExposure();
                // The exit call pairs with the enter call above so the instrumented click span is
                // closed before returning.
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                baseContentCardView.reportCard(contentCard, "0");
                baseContentCardView.refreshExposure();
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
