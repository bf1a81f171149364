package unnamed;

import android.content.Context;

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;

import java.util.Collections;
import java.util.List;

/**
 * The quick-service floor's link checks and jump (QuickServiceHelper). The calls
 * pass Kotlin's default-argument form (the trailing int masks the arguments left at their defaults), so
 * only the list, context and page request are read. A list can jump when one of its links can open
 * (LinkInfoValidator); the jump opens the first link that starts (CoroutineDispatchUtils.openLinks) and
 * answers its link type, -1 when none started.
 */
public final class JumpHelper {
    private JumpHelper() {
    }

    /** The priority a converted smart-service link carries: its link type. */
    public static Integer linkTypeValue(int linkType) {
        return Integer.valueOf(linkType);
    }

    public static boolean canJump(List<LinkInfo> links, boolean unused, int defaultMask) {
        return LinkInfoValidator.INSTANCE.hasValidLink(links, true);
    }

    public static boolean hasJumpableLink(List<LinkInfo> links, boolean checkVersion, boolean unused) {
        return LinkInfoValidator.INSTANCE.hasValidLink(links, checkVersion);
    }

    public static int jumpService(Context context, List<LinkInfo> links, boolean b1, boolean b2, boolean b3,
                                  AdRequest request, boolean b4, Object extra, int i, int defaultMask) {
        if (links != null) {
            for (LinkInfo link : links) {
                if (CoroutineDispatchUtils.openLinks(context, Collections.singletonList(link))) {
                    Integer type = link.getLinkType();
                    return type != null ? type : -1;
                }
            }
        }
        return -1;
    }
}
