package unnamed;

import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The web detail page's hide-custom-view callback (WebDetailHandler, kind 2): when the page's
 * full-screen video ends, the page leaves full screen (WebDetailActivity.exitFullScreen). Used by
 * its caller.
 */
public final class ProgressHandler implements Function0 {
    public final WebDetailActivity activity;
    public final int kind;

    public ProgressHandler(WebDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        activity.exitFullScreen();
        return Unit.INSTANCE;
    }
}
