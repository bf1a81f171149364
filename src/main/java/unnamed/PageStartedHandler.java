package unnamed;

import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The web detail page's title callback (WebDetailHandler, kind 1): a page that starts loading hands
 * its title to the page's search box and collapsed title (WebDetailActivity.updateTitle). Used by
 * its caller.
 */
public final class PageStartedHandler implements Function1 {
    public final WebDetailActivity activity;
    public final int kind;

    public PageStartedHandler(WebDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object title) {
        activity.updateTitle((String) title);
        return Unit.INSTANCE;
    }
}
