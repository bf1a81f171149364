package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import com.hihonor.search.appinstaller.entity.ReportUrlConfig;
import com.hihonor.search.feature.mainpage.data.remote.model.TrackingURL;
import com.hihonor.search.utils.LogUtils;

/**
 * View lookups of the binding classes, id first: the child of root with that id (root itself
 * included, the way view binding looks views up), or null; and drawables by resource id.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(int id, View root) {
        return root == null ? null : (T) ViewBindings.findChildViewById(root, id);
    }

    /**
     * The theme a view wraps its context in: for DEFAULT (the only type) the app's theme, as the
     * manifest gives it (0 when it names none).
     */
    public static int getThemeResId(ThemeType type, Context context) {
        return context.getApplicationInfo().theme;
    }

    /**
     * StreamTextView's typewriter steps for text: one character a step (a surrogate pair counts as
     * one), and the whole range of a replacement span (an image, video or rich media block, a pill)
     * as one step, so a block never shows in part.
     */
    public static SegmentSplit splitSegments(CharSequence text) {
        List<Segment> segments = new ArrayList<>();
        int length = text.length();
        Spanned spanned = text instanceof Spanned ? (Spanned) text : null;
        int i = 0;
        while (i < length) {
            int end = i + Character.charCount(Character.codePointAt(text, i));
            if (spanned != null) {
                for (ReplacementSpan span : spanned.getSpans(i, i + 1, ReplacementSpan.class)) {
                    if (spanned.getSpanStart(span) <= i && spanned.getSpanEnd(span) > end) {
                        end = spanned.getSpanEnd(span);
                    }
                }
            }
            end = Math.min(end, length);
            segments.add(new Segment(i, end));
            i = end;
        }
        return new SegmentSplit(segments);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * The advertising-id read's failure reason (AdIdLoader). The tree holds no event id for this report,
     * so the reason goes to the log only.
     */
    public static void reportFailure(String reason) {
        LogUtils.INSTANCE.w("OdMgr", "g failure: " + reason);
    }

    /**
     * The server's hot-search apps as the floor's app clients, in list order, each with the
     * request id and page code of the answer it came in; a null list gives an empty one.
     */
    public static java.util.ArrayList<com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient> toAppInfoClients(
            java.util.List<com.hihonor.search.feature.mainpage.data.remote.model.AppInfo> apps, String reqId, String tpId) {
        java.util.ArrayList<com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient> clients = new java.util.ArrayList<>();
        if (apps == null) {
            return clients;
        }
        for (com.hihonor.search.feature.mainpage.data.remote.model.AppInfo app : apps) {
            com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient client =
                    new com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient();
            client.setAppInfo(app);
            client.setReqId(reqId);
            client.setTpId(tpId);
            clients.add(client);
        }
        return clients;
    }

    /**
     * The installer's report URLs of an app from its tracking URLs (hot search rows, result cards):
     * download start / success, install success and click; the tracking URLs carry no download-fail,
     * install-start or install-fail lists. Null without tracking URLs.
     */
    public static ReportUrlConfig parseReportUrlConfig(TrackingURL trackingURL) {
        if (trackingURL == null) {
            return null;
        }
        return new ReportUrlConfig(trackingURL.getDownloadStarts(), trackingURL.getDownloadSuccess(), null, null,
                trackingURL.getInstallSuccess(), null, trackingURL.getClicks());
    }

    /**
     * A hot-search word's app report for its download button (HomePageActionHandler): the channel
     * info and extra JSON of the word's app.
     */
    public static com.hihonor.search.appinstaller.entity.AdAppReport buildAdAppReport(
            com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient word) {
        com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordAppInfo app = word.getItem().getAppInfo();
        return new com.hihonor.search.appinstaller.entity.AdAppReport(null, null, null, null, null, null,
                app != null ? app.getChannelInfo() : null, app != null ? app.getExtraJson() : null);
    }

    /**
     * A hot-search app as its direct-ad jump reports it: the app's tracking entity with the list's
     * A/B style and link type, and whether the app market is installed (null: not checked).
     */
    public static com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo buildTrackingAppInfo(
            com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient client, String hotAbStyle,
            Integer linkType, Boolean isHonorMarket) {
        com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo info = client.buildExposureParams(hotAbStyle, linkType, null);
        info.setHonorMarket(isHonorMarket);
        return info;
    }
}
