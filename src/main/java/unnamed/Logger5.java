package unnamed;

import android.net.Uri;

import com.hihonor.search.feature.mainpage.data.remote.model.DarkWordLinkInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord;

import java.util.List;

/**
 * The dark word jump's state (SearchController): the dark word last jumped
 * from, and the feed deeplink among a dark word's links, the one HiFeedClientHelper.buildJumpIntent
 * accepts ("honorsearch" scheme, path "/router/huoshan").
 */
public final class Logger5 {
    public static SearchDarkWord lastDarkWord;

    private Logger5() {
    }

    /** The first link that is such a feed deeplink, or null (a null list, none there). */
    public static Uri getDeepLinkUri(List<DarkWordLinkInfo> linkInfo) {
        if (linkInfo == null) {
            return null;
        }
        for (DarkWordLinkInfo info : linkInfo) {
            String link = info != null ? info.getLink() : null;
            if (link == null || link.trim().isEmpty()) {
                continue;
            }
            Uri uri = Uri.parse(link);
            if ("honorsearch".equals(uri.getScheme()) && "/router/huoshan".equals(uri.getPath())) {
                return uri;
            }
        }
        return null;
    }
}
