/*
 * Handles a click on an ad inside a markdown ad layout by recording two events on the shared
 * adapter. It records an AI click and then an ad click, and both use the deeplink of the bid's
 * first ad markup; the root and view arguments are only null-checked.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.aiso.data.model.Adm;
import com.hihonor.search.feature.aiso.data.model.Seatbid;
import com.hihonor.search.feature.aiso.view.markdown.image.MarkdownAdLayout;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AdClickHandler implements Combiner {

    public final AiHeadAdapter presenter;

    public AdClickHandler(AiHeadAdapter aiHeadAdapter) {
        this.presenter = aiHeadAdapter;
    }

    @Override // unnamed.Combiner
    public Object combine(Object p1, Object p2, Object p3, Object p4) {
        MarkdownAdLayout markdownAdLayout = (MarkdownAdLayout) p1;
        View view = (View) p2;
        String str = (String) p3;
        Seatbid seatbid = (Seatbid) p4;
        Intrinsics.checkNotNullParameter(markdownAdLayout, "root");
        Intrinsics.checkNotNullParameter(view, "view");
        AiHeadAdapter aiHeadAdapter = this.presenter;
        List<Adm> list;
        Adm adm;
        // The deeplink is null when the bid is null, its markup list is null, or that list is
        // empty.
        String deeplink = (seatbid == null || (list = seatbid.getAdm()) == null || (adm = ListUtils.getOrNull(0, list)) == null) ? null : adm.getDeeplink();
        aiHeadAdapter.trackAiClick(str, deeplink);
        // The click type is "10" when a non-empty deeplink exists; otherwise, including for an
        // empty string, it is "1".
        aiHeadAdapter.trackAdClick(seatbid, str, deeplink == null || deeplink.length() <= 0 ? "1" : "10", 0);
        return Unit.INSTANCE;
    }
}
