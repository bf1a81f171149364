package unnamed;

import android.content.Context;

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkList;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a recommended-service card's button links (RecommendedServiceHelper.openRecommendedService),
 * for that call: the links are turned into LinkInfo as the service tag click does with its
 * link list, then jumped as the quick-service floor jumps (JumpHelper.jumpService, same Kotlin
 * default-argument form); answers the jump type, -1 when no link started.
 */
public final class TemplateOpener {
    private TemplateOpener() {
    }

    public static int openTemplates(Context context, List<LinkList> templates, boolean b1, boolean b2, boolean b3,
                                    AdRequest request, boolean b4, Object extra, int i, int defaultMask) {
        List<LinkInfo> links = new ArrayList<>();
        if (templates != null) {
            for (LinkList item : templates) {
                String platform = item.getMinPlatformVersion();
                links.add(new LinkInfo(item.getLinkType(), item.getLink(), item.getAppName(), item.getPkgName(),
                        item.getMinVersionCode(), item.getMinAndroidApiLevel(),
                        platform != null ? NumberParser.toIntOrNull(platform) : null, item.getType(), item.getAppId(),
                        item.getPath(), item.getKey(), item.getPriorityLevel()));
            }
        }
        return JumpHelper.jumpService(context, links, b1, b2, b3, request, b4, extra, i, defaultMask);
    }
}
