package unnamed;

import android.app.Activity;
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
import com.hihonor.search.appinstaller.entity.AdAppReport;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppInfoClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordAppInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;

/**
 * View lookups of the binding classes, id first: the child of root with that id (root itself
 * included, the way view binding looks views up), or null; and drawables by resource id.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Whether the app holds the location permission (coarse or fine), for a web page that asks for the
     * location (WebGeolocationPromptJob). When it does not, the system is asked for both location
     * permissions on the activity; the answer is not awaited (false), so the page's next request after a
     * grant gets the site's location dialog.
     */
    public static boolean checkLocationPermission(Activity activity) {
        if (LocationPermissionChecker.instance.hasPermission(false)) {
            return true;
        }
        PermissionCompat.requestPermissionsCompat(activity, new String[]{
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"},
                PermissionCompat.DEFAULT_REQUEST_CODE);
        return false;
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
     * The ad report of a hot word's app for its download parameters (HomePageActionHandler): the
     * app's channel info and extra JSON, as the app rows build it from their AppReport.
     */
    public static AdAppReport buildAdAppReport(HotSearchWordClient word) {
        HotSearchWordAppInfo appInfo = word.getItem().getAppInfo();
        if (appInfo == null) {
            return null;
        }
        return new AdAppReport(null, null, null, null, null, null, appInfo.getChannelInfo(), appInfo.getExtraJson());
    }

    /**
     * A hot-list app as its exposure and click events report it: the list's A/B style, the ad link
     * type and the card's place in the list (HomePageActionHandler and HotSearchTracker2 pass 4).
     */
    public static TrackingAppInfo createTrackingAppInfo(HotSearchAppInfoClient app, String hotAbStyle, Integer linkType, int changeIndex) {
        return app.buildExposureParams(hotAbStyle, linkType, changeIndex);
    }

    /**
     * The same with no list place and with whether the app market is supported, as buildAppParams
     * takes it (HomePageActionHandler passes DeviceUtil2.isSupportedApp(ItemKind3.ITEM_3)).
     */
    public static TrackingAppInfo buildTrackingAppInfo(HotSearchAppInfoClient app, String hotAbStyle, Integer linkType, Boolean isHonorMarket) {
        TrackingAppInfo info = app.buildExposureParams(hotAbStyle, linkType, null);
        info.setHonorMarket(isHonorMarket);
        return info;
    }
}
